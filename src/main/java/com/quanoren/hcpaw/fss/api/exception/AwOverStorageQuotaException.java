/*
 * Declares the exception for storage quota errors as a subtype of AwLimitExceededException.
 * FssApiError maps its owner, user, team folder and generic quota codes here, and the constructor
 * forwards everything unchanged.
 */
package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

public class AwOverStorageQuotaException extends AwLimitExceededException {

    private static final long serialVersionUID = 1254537393447047067L;

    public AwOverStorageQuotaException(String message, int statusCode, ErrorMessage errorMessage, Set<FssApiVersion> supportedVersions){
        super(message, statusCode, errorMessage, supportedVersions);
    }
}
