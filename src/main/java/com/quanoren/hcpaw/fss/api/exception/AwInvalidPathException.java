/*
 * Bad-request subtype with only the four-argument constructor matching the factory's reflective
 * lookup. AwFileNameLengthExceededException narrows it further.
 */
package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

public class AwInvalidPathException extends AwBadRequestException {
	private static final long serialVersionUID = 1254537393447047067L;

	public AwInvalidPathException(String message, int statusCode, ErrorMessage errorMessage, Set<FssApiVersion> supportedVersions) {
		super(message, statusCode, errorMessage, supportedVersions);
	}
}
