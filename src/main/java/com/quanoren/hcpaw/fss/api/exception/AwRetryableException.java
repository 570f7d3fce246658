/*
 * Declares the exception that marks a failed operation as one to retry, directly under
 * AnywhereHttpException. Its two constructors differ only in whether an error body is passed.
 */
package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

public class AwRetryableException extends AnywhereHttpException {

    private static final long serialVersionUID = 5430851685317755330L;

    /**
     * Form without an error body, for callers that have only a message and status.
     */
    public AwRetryableException(String message, int statusCode, Set<FssApiVersion> supportedVersions) {
        super(message, statusCode, supportedVersions);
    }

    /**
     * FssApiError maps timeout, I/O, internal server error, download-during-upgrade and generic
     * retryable codes to this class.
     */
    public AwRetryableException(String message, int statusCode, ErrorMessage errorMessage, Set<FssApiVersion> supportedVersions) {
        super(message, statusCode, errorMessage, supportedVersions);
    }
}
