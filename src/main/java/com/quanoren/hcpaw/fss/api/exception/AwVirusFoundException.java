/*
 * Declares the exception for a detected virus, as a subtype of the bad-request exception. Its only
 * constructor forwards message, status, error body and supported versions.
 */
package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

public class AwVirusFoundException extends AwBadRequestException {

    private static final long serialVersionUID = 1254537393447047067L;

    /**
     * FssApiError's VIRUS_FOUND has no class, so this type is not produced through that code's
     * class lookup.
     */
    public AwVirusFoundException(String message, int statusCode, ErrorMessage errorMessage, Set<FssApiVersion> supportedVersions)
    {
        super(message, statusCode, errorMessage, supportedVersions);
    }

}
