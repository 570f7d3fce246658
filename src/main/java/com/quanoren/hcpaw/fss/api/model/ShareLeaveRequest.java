/*
 * Carries the path of a share to leave. create returns V300 for API versions at or above
 * VERSION_300 and throws AwUnsupportedApiVersionException otherwise, and getFssApiClass returns
 * that class under the same test; validate requires path to be non-null.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class ShareLeaveRequest extends BaseFssApiResource {
	private String path;

    public static Class<? extends ShareLeaveRequest> getFssApiClass(FssApiVersion apiVersion)
    throws AwUnsupportedApiVersionException {
    	if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
    }
    
    public static ShareLeaveRequest create(FssApiVersion apiVersion,
            String path) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(apiVersion, path);
        } else {
        	throw new AwUnsupportedApiVersionException("Unsupported API version");
        }        
    }
	
	/**
	 * Private, so only the nested V300 can extend this abstract class and create is the sole way
	 * to build one.
	 */
	private ShareLeaveRequest(final String path) {
		super();
		this.path = path;
	}

    @Override
    public void validate(String name, BaseFssApiResource parent) throws AwJsonException {
        validateFieldNotNull("path", path, name);
    }
	
	public String getPath() {
		return this.path;
	}

    private static class V300 extends ShareLeaveRequest {
		private V300(FssApiVersion apiVersion, String path) {
			super(path);
		}
	}
}
