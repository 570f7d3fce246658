package com.quanoren.hcpaw.fss.api.exception;

/**
 * Base class for HCP Anywhere API exceptions.
 * <p>
 * {@link #getMessage()} returns a human-readable message which may be suitable for an end user.
 * Technical details useful for debugging are available through {@link #getTechnicalMessage()}.
 */
public class AnywhereException extends Exception {
	private static final long serialVersionUID = 1731035115298066527L;

	private String technicalMessage;

	public AnywhereException() {
		super(AnywhereExceptionFactory.getDefaultHumanReadableErrorMessage());
	}

	public AnywhereException(String technicalMessage) {
		this();

		this.technicalMessage = technicalMessage;
	}

	public AnywhereException(String technicalMessage, String humanReadableMessage) {
		super(humanReadableMessage);

		this.technicalMessage = technicalMessage;
	}

	public AnywhereException(String technicalMessage, String humanReadableMessage, Throwable cause) {
		super(humanReadableMessage, cause);

		this.technicalMessage = technicalMessage;
	}

	/**
	 * Delegates to the cause constructor so the message is the localized default rather than the
	 * cause's text.
	 */
	public AnywhereException(String technicalMessage, Throwable cause) {
		this(cause);

		this.technicalMessage = technicalMessage;
	}

	public AnywhereException(Throwable cause) {
		super(AnywhereExceptionFactory.getDefaultHumanReadableErrorMessage(), cause);
	}

	/**
	 * Returns technical debug information for this exception.
	 * <p>
	 * This is expected to be used by developers and not normal end users.
	 *
	 * @return technical details message.
	 */
	public String getTechnicalMessage() {
		return technicalMessage;
	}
}
