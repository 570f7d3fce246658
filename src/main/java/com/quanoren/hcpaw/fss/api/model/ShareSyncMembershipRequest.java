/*
 * Models a request on a shared path with two required flags, increaseRole and inviteDeclined. The
 * class is not abstract, but its only constructor is private, so instances come from create.
 * create returns the nested V300 subclass for API version 300 or later and throws
 * AwUnsupportedApiVersionException for earlier versions.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public class ShareSyncMembershipRequest extends BaseFssApiResource {

    private String path;
    private Boolean increaseRole;
    private Boolean inviteDeclined;

    private ShareSyncMembershipRequest(String path, Boolean increaseRole, Boolean inviteDeclined) {
        this.path = path;
        this.increaseRole = increaseRole;
        this.inviteDeclined = inviteDeclined;
    }

    @Override
    public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
        // All three fields are mandatory. A flag set to false passes; only a null value is checked
        // for, and it is named along with the caller's fieldName.
        this.validateFieldNotNull("path", path, fieldName);
        this.validateFieldNotNull("increaseRole", increaseRole, fieldName);
        this.validateFieldNotNull("inviteDeclined", inviteDeclined, fieldName);
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns the boxed value as stored, so it can be null on an instance that has not passed
     * validate. Unboxing that null directly throws a NullPointerException.
     */
    public Boolean isIncreaseRole() {
        return increaseRole;
    }

    public Boolean isInviteDeclined() {
        return inviteDeclined;
    }

    public static Class<? extends ShareSyncMembershipRequest> getFssApiClass(FssApiVersion apiVersion) throws  AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    public static ShareSyncMembershipRequest create(FssApiVersion apiVersion, String path, Boolean increaseRole, Boolean inviteDeclined) throws  AwUnsupportedApiVersionException {
        // create accepts the same versions as getFssApiClass.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(apiVersion, path, increaseRole, inviteDeclined);
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }


    // concrete implementations

    private static class V300 extends ShareSyncMembershipRequest {

        private V300(FssApiVersion apiVersion, String path, Boolean increaseRole, Boolean inviteDeclined) {
            super(path, increaseRole, inviteDeclined);
        }


    }
}
