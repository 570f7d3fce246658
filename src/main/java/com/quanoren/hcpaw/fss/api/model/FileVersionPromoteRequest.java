package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * Request naming a file path and the etag of one of its versions. Both constructors are private,
 * so only the nested V300 can extend it.
 */
public abstract class FileVersionPromoteRequest extends BaseFssApiResource {

	private String path;
	private String etag;

	/**
	 * Static factory method to get specific implementation of FssApi.
	 * @param apiVersion
	 * @return
	 * @throws AwUnsupportedApiVersionException
	 */
	public static Class<? extends FileVersionPromoteRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
		// Only VERSION_300 and later map to V300.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	/**
	 * Static factory used to create appropriate FssApi version object.
	 * @param apiVersion
	 * @param path
	 * @param etag
	 * @return
	 * @throws AwUnsupportedApiVersionException
	 */
	public static FileVersionPromoteRequest create(FssApiVersion apiVersion, String path, String etag) throws AwUnsupportedApiVersionException {
		// Any version from VERSION_300 upward yields a V300 instance; apiVersion is passed on but
		// not stored.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(apiVersion, path, etag);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}
	
	private FileVersionPromoteRequest(String path, String etag) {
		this.path = path;
		this.etag = etag;
	}
	
	@Override
	public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
		// Both path and etag are required; either one being null fails validation.
		validateFieldNotNull("path", path, fieldName);
		validateFieldNotNull("etag", etag, fieldName);
	}

	public String getPath() {
		return path;
	}

	public String getEtag() {
		return etag;
	}

	private static class V300 extends FileVersionPromoteRequest {
		private V300(FssApiVersion apiVersion, String path, String etag) {
			super(path, etag);
		}
	}
}
