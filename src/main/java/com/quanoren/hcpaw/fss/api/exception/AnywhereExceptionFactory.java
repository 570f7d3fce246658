package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Maps HTTP failures to exception subclasses and supplies localized user messages from an English
 * resource bundle.
 */
public class AnywhereExceptionFactory {
	private static final Logger LOGGER = Logger.getLogger(AnywhereExceptionFactory.class.getName());
	private static final String RESOURCE_BUNDLE_NAME = "com.quanoren.hcpaw.fss.api.exception.errorMessages";
	private static final String DEFAULT_ERROR_MESSAGE = "An unexpected error occurred";
	private static final String DEFAULT_ERROR_MESSAGE_KEY = "default_error_message";
	private static final String FSS_API_ERROR_KEY_PREFIX = "fssapierror.";

	private static ResourceBundle errorsBundle;

	private static String localizedDefaultErrorMessage = DEFAULT_ERROR_MESSAGE;

	static {
		try {
			errorsBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME, Locale.ENGLISH);

			localizedDefaultErrorMessage = errorsBundle.getString(DEFAULT_ERROR_MESSAGE_KEY);
		} catch(Exception e) {
			LOGGER.log(Level.WARNING, "An error occurred getting the resource bundle " + RESOURCE_BUNDLE_NAME);
		}
	}

	/**
	 * Create and throw an {@link AnywhereException} with the specified parameters.
	 *
	 * @param statusMessage brief description of the HTTP status
	 * @param statusCode HTTP status code
	 * @param supportedVersions supported versions (received from HCP Anywhere)
	 * @throws AnywhereException
	 */
	public static void throwHttpException(String statusMessage, int statusCode, Set<FssApiVersion> supportedVersions) throws AnywhereException {
		throwHttpException(statusMessage, statusCode, null, supportedVersions);
	}

	/**
	 * Create and throw an {@link AnywhereException} with the specified parameters.
	 *
	 * @param statusMessage brief description of the HTTP status
	 * @param statusCode HTTP status code
	 * @param errorMessage JSON error returned
	 * @param supportedVersions supported versions (received from HCP Anywhere)
	 * @throws AnywhereException
	 */
	public static void throwHttpException(String statusMessage, int statusCode, ErrorMessage errorMessage, Set<FssApiVersion> supportedVersions) throws AnywhereException {
		FssApiError apiError = errorMessage != null ? errorMessage.getError() : null;
		Class<? extends AnywhereHttpException> errorClass;

		// A parsed API error decides the class; otherwise the class is chosen from the status code
		// alone.
		if(apiError != null)
			errorClass = apiError.getErrorClass(statusCode);
		else
			errorClass = getErrorClass(statusCode);

		try {
			// Every class returned must expose a public (String, int, ErrorMessage, Set)
			// constructor; reflection failures surface as a plain AnywhereException.
			Constructor<? extends AnywhereHttpException> constructor = errorClass.getConstructor(String.class, int.class, ErrorMessage.class, Set.class);
			throw constructor.newInstance(statusMessage, statusCode, errorMessage, supportedVersions);
		} catch(NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			throw new AnywhereException(localizedDefaultErrorMessage, e);
		}
	}

	static Class<? extends AnywhereHttpException> getErrorClass(int statusCode) {
		if(statusCode == 400)
			return AwBadRequestException.class;
		if(statusCode == 401)
			return AwUnauthorizedException.class;
		if(statusCode == 403)
			return AwForbiddenException.class;
		if(statusCode == 404)
			return AwNotFoundException.class;
		if(statusCode == 409)
			return AwConflictException.class;
		if(statusCode == 413)
			return AwLimitExceededException.class;
		if(statusCode == 468)
			return AwAdditionalAuthenticationNeededException.class;
		// Any status from 501 upward is treated as retryable; 500 and unlisted codes fall through
		// to the base class.
		if(statusCode >= 501)
			return AwRetryableException.class;

		return AnywhereHttpException.class;
	}

	/**
	 * Return a human-readable error message that may be appropriate for a normal user.
	 * <p>
	 * This will <b>not</b> include technical debug information that would otherwise be included in
	 * {@link AnywhereException#getTechnicalMessage()}
	 *
	 * @param error error message to get description from
	 * @return human-readable error message
	 */
	public static String getHumanReadableErrorMessage(ErrorMessage error) {
		// Precedence: bundle entry for the error name, then the error's own default message, then
		// the localized default.
		String errorMsg = localizedDefaultErrorMessage;

		if(error != null && error.getError() != null) {
			if(error.getError().getDefaultErrorMsg() != null)
				errorMsg = error.getError().getDefaultErrorMsg();

			if(errorsBundle != null) {
				try {
					errorMsg = errorsBundle.getString(FSS_API_ERROR_KEY_PREFIX + error.getError().name());
				} catch(Exception e) {
					// no localized message for this error; keep the previous one
				}
			}
		}
		return errorMsg;
	}

	/**
	 * Returns localized default human-readable error message.
	 *
	 * @return human-readable error message
	 */
	public static String getDefaultHumanReadableErrorMessage() {
		return localizedDefaultErrorMessage;
	}
}
