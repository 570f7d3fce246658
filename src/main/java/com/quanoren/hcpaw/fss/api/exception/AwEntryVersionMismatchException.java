package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

/**
 * Thrown when the version of an FSS entry does not match the expected one.
 */
public class AwEntryVersionMismatchException extends AwConflictException {
	/**
	 * Has only the four-argument constructor, which the factory looks up by reflection.
	 */
	private static final long serialVersionUID = 1254537393447047067L;

	public AwEntryVersionMismatchException(String message, int statusCode, ErrorMessage errorMessage, Set<FssApiVersion> supportedVersions) {
		super(message, statusCode, errorMessage, supportedVersions);
	}
}
