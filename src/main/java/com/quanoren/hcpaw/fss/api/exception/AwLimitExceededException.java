/*
 * Parent exception for limit and quota errors. The shown share-limit, storage-quota and
 * share-removal exceptions extend it, so one catch covers them all. It adds no state, and both
 * constructors forward to AnywhereHttpException.
 */
package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

public class AwLimitExceededException extends AnywhereHttpException {

    private static final long serialVersionUID = 5430851685317755330L;

    /**
     * Form without an error body, for callers that have only a message and status.
     */
    public AwLimitExceededException(String message, int statusCode, Set<FssApiVersion> supportedVersions) {
        super(message, statusCode, supportedVersions);
    }

    /**
     * Form with an error body, used by every shown subclass.
     */
    public AwLimitExceededException(String message, int statusCode, ErrorMessage errorMessage, Set<FssApiVersion> supportedVersions) {
        super(message, statusCode, errorMessage, supportedVersions);
    }
}
