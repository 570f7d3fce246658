/*
 * Subtype of AwConflictException with only the four-argument constructor, the signature
 * AnywhereExceptionFactory requires when it creates error classes by reflection.
 */
package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

public class AwDirectoryNotEmptyException extends AwConflictException {
	private static final long serialVersionUID = 1254537393447047067L;

	public AwDirectoryNotEmptyException(String message, int statusCode, ErrorMessage errorMessage, Set<FssApiVersion> supportedVersions) {
		super(message, statusCode, errorMessage, supportedVersions);
	}
}
