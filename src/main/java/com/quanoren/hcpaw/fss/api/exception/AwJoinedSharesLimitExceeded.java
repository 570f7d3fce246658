/*
 * Declares the exception for the joined-shares limit as a subtype of AwLimitExceededException.
 * Catching the limit parent also catches it, and its one constructor passes message, status, error
 * body and versions through unchanged.
 */
package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

public class AwJoinedSharesLimitExceeded extends AwLimitExceededException {

    private static final long serialVersionUID = 1231545240027668692L;

    /**
     * FssApiError maps JOINED_SHARES_LIMIT_EXCEEDED to this class, whatever the HTTP status.
     */
    public AwJoinedSharesLimitExceeded(String message, int statusCode, ErrorMessage errorMessage, Set<FssApiVersion> supportedVersions) {
        super(message, statusCode, errorMessage, supportedVersions);
    }

}
