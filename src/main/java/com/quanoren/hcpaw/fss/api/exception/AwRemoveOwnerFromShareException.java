/*
 * Declares the exception for removing the owner of a shared folder as a subtype of
 * AwLimitExceededException. Catching the limit parent covers it, and its only constructor forwards
 * all four arguments unchanged.
 */
package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

public class AwRemoveOwnerFromShareException extends AwLimitExceededException {

    private static final long serialVersionUID = -8690411763007910957L;

    /**
     * FssApiError's REMOVE_OWNER_FROM_SHARE code maps to this class regardless of HTTP status.
     */
    public AwRemoveOwnerFromShareException(String message, int statusCode, ErrorMessage errorMessage,
                                           Set<FssApiVersion> supportedVersions) {
        super(message, statusCode, errorMessage, supportedVersions);
    }

}
