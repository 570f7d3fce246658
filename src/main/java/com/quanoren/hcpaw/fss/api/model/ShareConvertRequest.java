/*
 * Asks to convert a path into a share, with a contact and a quota in bytes. getFssApiClass and
 * create accept VERSION_300 or later, throw AwUnsupportedApiVersionException otherwise, and both
 * lead to the nested V300 class. validate requires all three fields; create does not reject null
 * arguments, so only validate looks at them.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * ShareConvertRequest JSON Resource
 */
public abstract class ShareConvertRequest extends BaseFssApiResource {
    private String path;
    private String contact;
    private Long quotaBytes;

    public static Class<? extends ShareConvertRequest> getFssApiClass(final FssApiVersion apiVersion)
        throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Like getFssApiClass, builds V300 only for 3.0.0 and later.
     */
    public static ShareConvertRequest create(final FssApiVersion apiVersion,
                                             final String path,
                                             final String contact,
                                             final Long quotaBytes)
        throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(apiVersion, path, contact, quotaBytes);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * No checks here; a null path, contact or quotaBytes is stored as is.
     */
    private ShareConvertRequest(final String path, final String contact, final Long quotaBytes) {
        this.path = path;
        this.contact = contact;
        this.quotaBytes = quotaBytes;
    }

    @Override
    public void validate(final String fieldName,
                         final BaseFssApiResource parent) throws AwJsonException {
        validateFieldNotNull("path", path, fieldName);
        validateFieldNotNull("contact", contact, fieldName);
        // Passes the label "quota" rather than the field name quotaBytes. Only presence is tested,
        // so a zero or negative quota is not looked at here.
        validateFieldNotNull("quota", quotaBytes, fieldName);
    }

    public String getPath() {
        return path;
    }

    public String getContact() {
        return contact;
    }

    public Long getQuotaBytes() {
        return quotaBytes;
    }

    private static class V300 extends ShareConvertRequest {
        @SuppressWarnings("unused")
        private V300(final FssApiVersion apiVersion, final String path, final String contact, final Long quotaBytes) {
            // apiVersion is accepted but not stored.
            super(path, contact, quotaBytes);
        }
    }
}
