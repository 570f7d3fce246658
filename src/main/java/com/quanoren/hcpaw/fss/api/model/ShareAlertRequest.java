/*
 * Carries a single Boolean, dismiss, for a request about a share alert. getFssApiClass and create
 * accept VERSION_300 or later and both lead to the nested V300 class; older versions get
 * AwUnsupportedApiVersionException. validate requires dismiss to be set.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * ShareAlertRequest JSON Resource
 */
public abstract class ShareAlertRequest extends BaseFssApiResource {
    private Boolean dismiss;

    public static Class<? extends ShareAlertRequest> getFssApiClass(final FssApiVersion apiVersion)
        throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    public static ShareAlertRequest create(final FssApiVersion apiVersion,
                                           final Boolean dismiss)
        throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(dismiss);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Takes a Boolean rather than a boolean, so create can be given null; validate is where that
     * gets checked.
     */
    private ShareAlertRequest(final Boolean dismiss) {
        this.dismiss = dismiss;
    }

    public Boolean getDismiss() {
        return dismiss;
    }

    @Override
    protected void validate(final String fieldName,
                            final BaseFssApiResource parent) throws AwJsonException {
        // dismiss is the only field, so this is the whole check; false passes just as true does.
        validateFieldNotNull("dismiss", dismiss, fieldName);
    }

    private static class V300 extends ShareAlertRequest {
        @SuppressWarnings("unused")
        private V300(final Boolean dismiss) {
            super(dismiss);
        }
    }
}
