/*
 * Typed HTTP failure that AnywhereExceptionFactory picks for status 400 when the response carries
 * no API error, and the parent of AwInvalidPathException. Both constructors forward their
 * arguments unchanged to AnywhereHttpException.
 */
package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

public class AwBadRequestException extends AnywhereHttpException {
	private static final long serialVersionUID = 5430851685317755330L;

	public AwBadRequestException(String message, int statusCode, Set<FssApiVersion> supportedVersions) {
		super(message, statusCode, supportedVersions);
	}

	public AwBadRequestException(String message, int statusCode, ErrorMessage errorMessage, Set<FssApiVersion> supportedVersions) {
		super(message, statusCode, errorMessage, supportedVersions);
	}
}
