/*
 * Typed HTTP failure that AnywhereExceptionFactory picks for status 468 when the response carries
 * no API error. Both constructors pass everything unchanged to AnywhereHttpException, which builds
 * the technical and human-readable messages.
 */
package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

public class AwAdditionalAuthenticationNeededException extends AnywhereHttpException {
	private static final long serialVersionUID = 3670662385707556808L;

	public AwAdditionalAuthenticationNeededException(String message, int statusCode, Set<FssApiVersion> supportedVersions) {
		super(message, statusCode, supportedVersions);
	}

	public AwAdditionalAuthenticationNeededException(String message, int statusCode, ErrorMessage errorMessage, Set<FssApiVersion> supportedVersions) {
		super(message, statusCode, errorMessage, supportedVersions);
	}
}
