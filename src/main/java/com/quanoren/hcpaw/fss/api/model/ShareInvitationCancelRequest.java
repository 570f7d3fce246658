/*
 * Carries a path, a uniqueId and a providerId for cancelling a share invitation. create returns
 * the V300 subclass for any API version at or above VERSION_300 and throws
 * AwUnsupportedApiVersionException for older ones, and getFssApiClass returns that same class
 * under the same test. validate requires all three fields to be non-null.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class ShareInvitationCancelRequest extends BaseFssApiResource {
	private String path;
	private String uniqueId;
    private String providerId;

    public static Class<? extends ShareInvitationCancelRequest> getFssApiClass(FssApiVersion apiVersion)
    throws AwUnsupportedApiVersionException {
    	if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
    }
    
    public static ShareInvitationCancelRequest create(FssApiVersion apiVersion,
            String path, String uniqueId, String providerId) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(apiVersion, path, uniqueId, providerId);
        } else {
        	throw new AwUnsupportedApiVersionException("Unsupported API version");
        }        
    }
	
	/**
	 * Private, so only the nested V300 can extend this abstract class and create is the only way
	 * to obtain an instance.
	 */
	private ShareInvitationCancelRequest(
			final String path, final String uniqueId, final String providerId) {
		super();
		this.path = path;
		this.uniqueId = uniqueId;
        this.providerId = providerId;
	}

    /**
     * Checks run in the order path, uniqueId, providerId; if validateFieldNotNull throws on a
     * null, the first null in that order is the one reported. Only null is rejected, so empty
     * strings pass.
     */
    @Override
    public void validate(String name, BaseFssApiResource parent) throws AwJsonException {
        validateFieldNotNull("path", path, name);
        validateFieldNotNull("uniqueId", uniqueId, name);
        validateFieldNotNull("providerId", providerId, name);
    }
	
	public String getPath() {
		return this.path;
	}

	public String getUniqueId() {
		return this.uniqueId;
	}

	public String getProviderId() {
        return providerId;
    }
    
    private static class V300 extends ShareInvitationCancelRequest {
		private V300(FssApiVersion apiVersion, String path, String uniqueId, String providerId) {
			super(path, uniqueId, providerId);
		}
	}
}
