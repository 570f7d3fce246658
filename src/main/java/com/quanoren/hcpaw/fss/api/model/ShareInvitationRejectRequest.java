/*
 * Carries the filesystem id for rejecting a share invitation. create returns the V300 subclass for
 * API versions at or above VERSION_300 and throws AwUnsupportedApiVersionException otherwise;
 * getFssApiClass returns that class under the same test.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class ShareInvitationRejectRequest extends BaseFssApiResource {
    private String fsId;

    public static Class<? extends ShareInvitationRejectRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        } else {
            throw new AwUnsupportedApiVersionException("Unsupported API version");
        }
    }

    public static ShareInvitationRejectRequest create(FssApiVersion apiVersion, String fsId) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(apiVersion, fsId);
        } else {
            throw new AwUnsupportedApiVersionException("Unsupported API version");
        }
    }

	/**
	 * Private, so the nested V300 is the only subclass and create is the only way to build one.
	 */
	private ShareInvitationRejectRequest(String fsId) {
		super();
		this.fsId = fsId;
	}
	
    @Override
    public void validate(String name, BaseFssApiResource parent) throws AwJsonException {
        // fsId is the only field, so a null fsId is the only case validate rejects; an empty
        // string passes.
        validateFieldNotNull("fsId", fsId, name);
    }

    public String getFilesystemId() {
        return fsId;
    }

	private static class V300 extends ShareInvitationRejectRequest {
		private V300(FssApiVersion apiVersion, String fsId) {
			super(fsId);
		}
	}
}
