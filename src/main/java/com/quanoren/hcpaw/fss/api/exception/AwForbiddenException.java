/*
 * Typed HTTP failure for status 403. Only the four-argument constructor replaces a null error
 * message with one carrying FssApiError.FORBIDDEN_REQUEST, so getError and the human-readable text
 * follow that error. The three-argument form keeps no error.
 */
package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

public class AwForbiddenException extends AnywhereHttpException {
	private static final long serialVersionUID = 5430851685317755330L;

	public AwForbiddenException(String message, int statusCode, Set<FssApiVersion> supportedVersions) {
		super(message, statusCode, supportedVersions);
	}

	public AwForbiddenException(String message, int statusCode, ErrorMessage errorMessage, Set<FssApiVersion> supportedVersions) {
		super(message, statusCode, errorMessage == null ? ErrorMessage.createLatest(FssApiError.FORBIDDEN_REQUEST, null) : errorMessage, supportedVersions);
	}
}
