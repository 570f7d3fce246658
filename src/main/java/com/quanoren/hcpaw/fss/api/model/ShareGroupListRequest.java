/*
 * Carries a single path for a share-group listing request. getFssApiClass and create accept
 * VERSION_300 or later and lead to the nested V300 class; older versions get
 * AwUnsupportedApiVersionException. validate requires path.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class ShareGroupListRequest extends BaseFssApiResource {
    private String path;

    public static Class<? extends ShareGroupListRequest> getFssApiClass(final FssApiVersion apiVersion)
        throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    public static ShareGroupListRequest create(final FssApiVersion apiVersion,
                                               final String path)
        throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(path);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Leaves path null.
     */
    private ShareGroupListRequest() {
    }

    private ShareGroupListRequest(final String path) {
        this.path = path;
    }

    @Override
    protected void validate(final String fieldName,
                            final BaseFssApiResource parent) throws AwJsonException {
        // path is the only field, so this is the whole check.
        validateFieldNotNull("path", path, fieldName);
    }

    /**
     * V300 is public here, so other code can name the type, but its constructors are private,
     * leaving create as the way to build one from outside this class.
     */
    public static class V300 extends ShareGroupListRequest {
        private V300() {
        }

        @SuppressWarnings("unused")
        private V300(final String path) {
            super(path);
        }
    }

    public String getPath() {
        return path;
    }
}
