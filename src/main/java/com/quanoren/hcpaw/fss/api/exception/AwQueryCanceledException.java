/*
 * Signals a canceled or timed-out query as an AnywhereHttpException subtype, adding no state and
 * passing every argument straight to the parent constructors.
 */
package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

/**
 * Exception for a query that timed out or was canceled.
 */
public class AwQueryCanceledException extends AnywhereHttpException
{
    private static final long serialVersionUID = 1L;

    public AwQueryCanceledException(String message, int statusCode, Set<FssApiVersion> supportedVersions)
    {
        super(message, statusCode, supportedVersions);
    }

    /**
     * Same as the other constructor, but also forwards a parsed ErrorMessage body to the parent.
     */
    public AwQueryCanceledException(String message, int statusCode, ErrorMessage errorMessage, Set<FssApiVersion> supportedVersions)
    {
        super(message, statusCode, errorMessage, supportedVersions);
    }
}
