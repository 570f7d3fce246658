/*
 * Declares the not-found exception directly under AnywhereHttpException, with no state of its own.
 * Its two constructors differ only in whether an error body is passed along with message, status
 * and supported versions.
 */
package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

public class AwNotFoundException  extends AnywhereHttpException {

    private static final long serialVersionUID = 5430851685317755330L;

    /**
     * Form without an error body, for callers that have only a message and status.
     */
    public AwNotFoundException(String message, int statusCode, Set<FssApiVersion> supportedVersions) {
        super(message, statusCode, supportedVersions);
    }

    /**
     * FssApiError maps NOT_FOUND to this class, so that code yields it for any status.
     */
    public AwNotFoundException(String message, int statusCode, ErrorMessage errorMessage, Set<FssApiVersion> supportedVersions) {
        super(message, statusCode, errorMessage, supportedVersions);
    }
}
