/*
 * Holds a share group's display name, gated on VERSION_303 rather than the VERSION_300 that the
 * other resources here use. getFssApiClass names the nested V303 class and create builds one; both
 * throw AwUnsupportedApiVersionException for versions below VERSION_303.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * ShareGroupInfo JSON resource
 */
public class ShareGroupInfo extends BaseFssApiResource {
    private String displayName;

    public static Class<? extends ShareGroupInfo> getFssApiClass(final FssApiVersion apiVersion)
        throws AwUnsupportedApiVersionException {
        // Only versions that meet VERSION_303 get a class; there is no fallback for earlier ones.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303)) {
            return V303.class;
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    public static ShareGroupInfo create(final FssApiVersion apiVersion,
                                        final String displayName)
        throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303)) {
            return new V303(displayName);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    private ShareGroupInfo(final String displayName) {
        this.displayName = displayName;
    }

    private ShareGroupInfo() {
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Nothing is checked, so displayName may be null.
     */
    @Override
    protected void validate(final String fieldName,
                            final BaseFssApiResource parent) throws AwJsonException {
    }

    private static class V303 extends ShareGroupInfo {
        private V303() {
        }

        @SuppressWarnings("unused")
        private V303(final String displayName) {
            super(displayName);
        }
    }
}
