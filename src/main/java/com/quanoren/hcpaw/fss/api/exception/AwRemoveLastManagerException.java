/*
 * Declares the exception for removing a share's last manager as a subtype of
 * AwLimitExceededException. Catching the limit parent also catches it, and its single constructor
 * passes everything to that parent.
 */
package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

public class AwRemoveLastManagerException extends AwLimitExceededException {

    private static final long serialVersionUID = 3377670001608379974L;

    /**
     * Only constructor, taking an error body. FssApiError's REMOVE_LAST_MANAGER code resolves to
     * this class for any status.
     */
    public AwRemoveLastManagerException(String message, int statusCode, ErrorMessage errorMessage,
                                           Set<FssApiVersion> supportedVersions) {
        super(message, statusCode, errorMessage, supportedVersions);
    }

}
