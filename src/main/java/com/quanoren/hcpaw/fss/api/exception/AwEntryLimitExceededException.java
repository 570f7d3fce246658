/*
 * Subtype of AwLimitExceededException, so handlers catching that type also receive it. Its single
 * constructor matches the factory's reflective signature and forwards everything unchanged.
 */
package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

public class AwEntryLimitExceededException extends AwLimitExceededException {
	private static final long serialVersionUID = 1254537393447047067L;

	public AwEntryLimitExceededException(String message, int statusCode, ErrorMessage errorMessage, Set<FssApiVersion> supportedVersions) {
		super(message, statusCode, errorMessage, supportedVersions);
	}
}
