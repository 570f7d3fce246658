package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * Search request for possible invitees of a share. It pairs a share path with a filter string.
 */
public abstract class ShareInviteSearchRequest  extends BaseFssApiResource {
	private String path;
	private String filter;

	/**
	 * Builds a concrete class appropriate to the given API version.
	 *
	 * @param apiVersion
	 * @return the concrete class
	 * @throws AwUnsupportedApiVersionException
	 */
	public static Class<? extends ShareInviteSearchRequest> getFssApiClass(FssApiVersion apiVersion)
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
	 * @param filter
	 * @return the concrete object
	 * @throws AwUnsupportedApiVersionException
	 */
	public static ShareInviteSearchRequest create(FssApiVersion apiVersion, String path, String filter) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			// Unlike some sibling factories, this one does not pass apiVersion to V300.
			return new V300(path, filter);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	/**
	 * No args constructor.
	 */
	private ShareInviteSearchRequest() {
		
	}
	
	/**
	 * All args constructor.
	 *
	 * @param path
	 * @param filter
	 */
	private ShareInviteSearchRequest(String path, String filter) {
		this.path = path;
		this.filter = filter;
	}
	
	@Override
	protected void validate(String name, BaseFssApiResource parent) throws AwJsonException {
        // Both path and filter are required, so a search with a null filter is rejected rather
        // than treated as match-all.
        validateFieldNotNull("path", path, name);
        validateFieldNotNull("filter", filter, name);		
	}
	
    private static class V300 extends ShareInviteSearchRequest {
    	private V300() {
    		super();
    	}
    	
    	private V300(String path, String filter) {
    		super(path, filter);
    	}
    }

	public String getPath() {
		return this.path;
	}

	public String getFilter() {
		return this.filter;
	}
}
