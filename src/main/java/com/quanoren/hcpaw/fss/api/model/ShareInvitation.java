/*
 * Describes an invitation to a share: who sent it, the filesystem id, a size, the ShareRole
 * offered and a label. getFssApiClass and create both accept VERSION_300 or later and lead to the
 * nested V300 class. For older versions, getFssApiClass throws the unchecked
 * UnsupportedOperationException, while create throws the checked AwUnsupportedApiVersionException.
 * validate requires all five fields, and nothing before it checks them.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * ShareInvitation JSON Resource
 */
public abstract class ShareInvitation extends BaseFssApiResource {
    private String inviter;
    private String fsId;
    private Long size;
    private ShareRole role;
    private String label;

    public static Class<? extends ShareInvitation> getFssApiClass(final FssApiVersion apiVersion) {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }
        throw new UnsupportedOperationException("Unsupported API version");
    }

    public static ShareInvitation create(final FssApiVersion apiVersion,
                                         final String inviter,
                                         final String fsId,
                                         final Long size,
                                         final ShareRole role,
                                         final String label)
        throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(apiVersion, inviter, fsId, size, role, label);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Stores the five values unchecked; the no-arg constructor below leaves all of them null.
     */
    private ShareInvitation(final String inviter, final String fsId,
                            final Long size, final ShareRole role, final String label) {
        this.inviter = inviter;
        this.fsId = fsId;
        this.size = size;
        this.role = role;
        this.label = label;
    }

    private ShareInvitation() {
    }

    public String getInviter() {
        return inviter;
    }

    /**
     * Exposes the fsId field under the name getFilesystemId.
     */
    public String getFilesystemId() {
        return fsId;
    }

    public Long getSize() {
        return size;
    }

    public ShareRole getRole() {
        return role;
    }

    public String getLabel() {
        return label;
    }

    @Override
    protected void validate(final String fieldName,
                            final BaseFssApiResource parent) throws AwJsonException {
        // Fields are checked in declaration order, each under its own name, with the caller's
        // fieldName passed as context.
        validateFieldNotNull("inviter", inviter, fieldName);
        validateFieldNotNull("fsId", fsId, fieldName);
        validateFieldNotNull("size", size, fieldName);
        validateFieldNotNull("role", role, fieldName);
        validateFieldNotNull("label", label, fieldName);
    }

    private static class V300 extends ShareInvitation {
        private V300() {
        }

        @SuppressWarnings("unused")
        private V300(final FssApiVersion apiVersion, final String inviter, final String fsId,
                     final Long size, final ShareRole role, final String label) {
            // apiVersion is not kept; only the five values go to the parent.
            super(inviter, fsId, size, role, label);
        }
    }
}
