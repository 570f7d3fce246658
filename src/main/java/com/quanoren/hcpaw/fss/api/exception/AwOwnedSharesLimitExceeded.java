/*
 * Declares the exception for the owned-shares limit as a subtype of AwLimitExceededException, so
 * catching the limit parent also catches it. Its constructor forwards message, status, error body
 * and versions.
 */
package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

public class AwOwnedSharesLimitExceeded extends AwLimitExceededException {

    private static final long serialVersionUID = 8541042513618019501L;

    /**
     * Only constructor, which requires an error body. OWNED_SHARES_LIMIT_EXCEEDED maps to this
     * class.
     */
    public AwOwnedSharesLimitExceeded(String message, int statusCode, ErrorMessage errorMessage, Set<FssApiVersion> supportedVersions) {
        super(message, statusCode, errorMessage, supportedVersions);
    }

}
