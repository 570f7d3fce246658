package com.quanoren.hcpaw.fss.api.exception;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableSet;
import com.quanoren.commons.strings.Joiners;
import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

/**
 * An exception generated as a result of a HTTP response status failure.
 *
 */
public class AnywhereHttpException extends AnywhereException {
	private static final long serialVersionUID = 8193130484097224363L;

	private final int statusCode;
	private final ErrorMessage errorMessage;
	private final Set<FssApiVersion> supportedVersions;

	public AnywhereHttpException(String message, int statusCode, Set<FssApiVersion> supportedVersions) {
		this(message, statusCode, null, supportedVersions);
	}

	public AnywhereHttpException(String message, int statusCode, ErrorMessage errorMessage, Set<FssApiVersion> supportedVersions) {
		super(createTechnicalMessage(message, statusCode, errorMessage, supportedVersions), AnywhereExceptionFactory.getHumanReadableErrorMessage(errorMessage));

		this.statusCode = statusCode;
		this.errorMessage = errorMessage;
		this.supportedVersions = supportedVersions;
	}

	/**
	 * Get the response HTTP status code.
	 *
	 * @return HTTP status code
	 */
	public int getStatusCode() {
		return statusCode;
	}

	/**
	 * Get the {@link FssApiError} included with this exception.
	 *
	 * @return {@link FssApiError} describing this error
	 */
	public FssApiError getError() {
		return errorMessage != null ? errorMessage.getError() : null;
	}

	/**
	 * Get the human readable description of the failure included with this exception.
	 * This may be appropriate to show to a normal user.
	 *
	 * @return human readable description of this failure
	 */
	public String getDescription() {
		return errorMessage != null ? errorMessage.getDescription() : null;
	}

	/**
	 * Get the supported API versions.
	 * <p>
	 * <b>Note:</b> this may be {@code null} if the server did not return supported versions.
	 *
	 * @return set of supported API versions
	 */
	public Set<FssApiVersion> getSupportedVersions() {
		// Returns a fresh immutable copy so callers cannot change the stored set.
		return supportedVersions == null ? null : ImmutableSet.copyOf(supportedVersions);
	}

	/**
	 * Create the technical message for getTechnicalMessage()
	 * <p>
	 * Message will look like: "Error [status code]: [http status message]: [error message enum]: [error message description]: Supported versions: [supported versions]"
	 * <p>
	 * Note: this will not include the human-readable error message.
	 *
	 * @param message HTTP status message
	 * @return makes a technical human-readable error message (suitable for debugging)
	 */
	private static String createTechnicalMessage(String message, int statusCode, ErrorMessage errorMessage, Set<FssApiVersion> supportedVersions) {
		// Example: status 404, message "Not Found", no error body and no versions gives "Error
		// 404: Not Found".
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(String.format("Error %d", statusCode));

		if(!Strings.isNullOrEmpty(message))
			stringBuilder.append(": ").append(message);
		if(errorMessage != null) {
			if(errorMessage.getError() != null)
				stringBuilder.append(": ").append(errorMessage.getError().name());
			if(!Strings.isNullOrEmpty(errorMessage.getDescription()))
				stringBuilder.append(": ").append(errorMessage.getDescription());
		}
		if(supportedVersions != null)
			stringBuilder.append(": Supported versions: ").append(Joiners.comma().join(supportedVersions));

		return stringBuilder.toString();
	}
}
