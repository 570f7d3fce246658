package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

/**
 * Exception for a query that timed out or was canceled; FssApiError.QUERY_CANCELED_ERROR maps to
 * this class.
 */
public class AwQueryCanceledException extends AnywhereHttpException
{
    private static final long serialVersionUID = 1L;

    /**
     * Both constructors only forward to AnywhereHttpException; the second one also carries the
     * server's ErrorMessage.
     */
    public AwQueryCanceledException(String message, int apiErrorNo, Set<FssApiVersion> supportedFssVersions)
    {
        super(message, apiErrorNo, supportedFssVersions);
    }

    public AwQueryCanceledException(String message, int apiErrorNo, ErrorMessage errorMessage, Set<FssApiVersion> supportedFssVersions)
    {
        super(message, apiErrorNo, errorMessage, supportedFssVersions);
    }
}
