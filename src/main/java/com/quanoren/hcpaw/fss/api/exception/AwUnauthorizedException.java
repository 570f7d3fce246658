/*
 * Declares the exception for unauthorized requests under AnywhereHttpException. When one
 * constructor is given no error body, it fills one in from FssApiError, so callers of that form
 * always get a body.
 */
package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

public class AwUnauthorizedException extends AnywhereHttpException {

    private static final long serialVersionUID = 5430851685317755330L;

    /**
     * This form passes no error body at all, so the UNAUTHORIZED_REQUEST fallback below does not
     * apply to it.
     */
    public AwUnauthorizedException(final String message, final int statusCode, final Set<FssApiVersion> supportedVersions) {
        super(message, statusCode, supportedVersions);
    }

    /**
     * Without an error message, a latest API version UNAUTHORIZED_REQUEST message is used
     */
    public AwUnauthorizedException(final String message, final int statusCode, final ErrorMessage errorMessage, final Set<FssApiVersion> supportedVersions) {
        // A non-null body passes through untouched. The fallback is built by
        // ErrorMessage.createLatest with the UNAUTHORIZED_REQUEST code and a null second argument.
        super(message, statusCode, errorMessage == null ? ErrorMessage.createLatest(FssApiError.UNAUTHORIZED_REQUEST, null) : errorMessage, supportedVersions);
    }
}
