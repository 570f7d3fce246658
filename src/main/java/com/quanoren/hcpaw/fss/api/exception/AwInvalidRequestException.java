/*
 * Declares the exception for invalid requests, as a subtype of the bad-request exception. It adds
 * no state and passes the message, status code, error body and supported API versions straight to
 * its parent.
 */
package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

public class AwInvalidRequestException extends AwBadRequestException {

    private static final long serialVersionUID = 1254537393447047067L;

    /**
     * Only constructor, so an error body is always supplied. FssApiError maps the invalid-input,
     * label, share-creation, mismatch and parameter codes to this class.
     */
    public AwInvalidRequestException(String message, int statusCode, ErrorMessage errorMessage, Set<FssApiVersion> supportedVersions)
    {
        super(message, statusCode, errorMessage, supportedVersions);
    }
}
