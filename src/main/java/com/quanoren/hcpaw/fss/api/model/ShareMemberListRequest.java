package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * Paged request for listing a share's members. pageToken and pageSize are optional.
 */
public abstract class ShareMemberListRequest extends BaseFssApiResource {
	private String path;
	private String pageToken;
	private Integer pageSize;

	/**
	 * Builds a concrete class appropriate to the given API version.
	 *
	 * @param apiVersion
	 * @return the concrete class
	 * @throws AwUnsupportedApiVersionException
	 */
	public static Class<? extends ShareMemberListRequest> getFssApiClass(FssApiVersion apiVersion)
	throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}
	
	/**
	 * Builds a concrete object according to the given parameters and api version.
	 *
	 * @param apiVersion
	 * @param path
	 * @param pageToken
	 * @param pageSize
	 * @return the concrete object
	 * @throws  AwUnsupportedApiVersionException
	 */
	public static ShareMemberListRequest create(FssApiVersion apiVersion, String path, String pageToken, Integer pageSize) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(path, pageToken, pageSize);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	/**
	 * No-args constructor
	 */
	private ShareMemberListRequest() {
		
	}
	
	/**
	 * All-args constructor.
	 *
	 * @param path
	 * @param pageToken
	 * @param pageSize
	 */
	private ShareMemberListRequest(String path, String pageToken, Integer pageSize) {
		this.path = path;
		this.pageToken = pageToken;
		this.pageSize = pageSize;
	}

	@Override
	protected void validate(String name, BaseFssApiResource parent) throws AwJsonException {
		validateFieldNotNull("path", path, name);
		// A null pageSize skips the range check entirely. When it is present it must be between 1
		// and Integer.MAX_VALUE, so 0 or -5 are rejected.
		if (pageSize != null) {
			// Passes null as the last argument rather than name, unlike the path check above.
			validateFieldInRange("pageSize", pageSize, 1, Integer.MAX_VALUE, null);
		}
	}
	
	/**
	 * Unlike the sibling V300 classes this one is public, although its constructors remain
	 * private.
	 */
	public static class V300 extends ShareMemberListRequest {
		private V300() {
			super();
		}
		
		private V300(String path, String pageToken, Integer pageSize) {
			super(path, pageToken, pageSize);
		}
	}

	public String getPath() {
		return this.path;
	}

	public String getPageToken() {
		return this.pageToken;
	}

	public Integer getPageSize() {
		return this.pageSize;
	}
}
