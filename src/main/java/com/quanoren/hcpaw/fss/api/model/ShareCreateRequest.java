/*
 * Requests a new share from a path and a label. getFssApiClass and create accept VERSION_300 or
 * later and lead to the nested V300 class; older versions get AwUnsupportedApiVersionException.
 * validate requires both path and label, and create itself checks neither.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * ShareCreateRequest JSON Resource
 */
public abstract class ShareCreateRequest extends BaseFssApiResource {
    private String path;
    private String label;

    public static Class<? extends ShareCreateRequest> getFssApiClass(final FssApiVersion apiVersion)
        throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    public static ShareCreateRequest create(final FssApiVersion apiVersion,
                                            final String path,
                                            final String label)
        throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(apiVersion, path, label);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Leaves path and label null, so both would reach validateFieldNotNull as null.
     */
    private ShareCreateRequest() {
    }

    private ShareCreateRequest(final String path, final String label) {
        this.path = path;
        this.label = label;
    }

    public String getPath() {
        return path;
    }

    public String getLabel() {
        return label;
    }

    @Override
    protected void validate(final String fieldName,
                            final BaseFssApiResource parent) throws AwJsonException {
        // path is checked before label, so when both are missing the path check runs first.
        validateFieldNotNull("path", path, fieldName);
        validateFieldNotNull("label", label, fieldName);
    }

    private static class V300 extends ShareCreateRequest {
        private V300() {
        }

        @SuppressWarnings("unused")
        private V300(final FssApiVersion apiVersion, final String path, final String label) {
            // apiVersion is dropped; only path and label reach the parent.
            super(path, label);
        }
    }
}
