/*
 * Lists the FSS API error codes, pairing each with an optional exception class and an optional
 * default message. Constants use one of four private constructors, so either field may be null.
 * getErrorClass(int) prefers the constant's own class and otherwise asks AnywhereExceptionFactory
 * for the class of the HTTP status. AwUnauthorizedException draws its fallback error body from
 * UNAUTHORIZED_REQUEST.
 */
package com.quanoren.hcpaw.fss.api.exception;

/**
 * FSS API custom error codes (error codes exist not only for specific HTTP statuses)
 */
public enum FssApiError {

	/**
	 * Constants with no arguments carry neither a class nor a message, so both getters return null
	 * and the class lookup always goes through the status.
	 */
	NO_VALID_AUTH,
	/**
	 * Several codes share one class, as this invalid-request group does, so the exception class
	 * alone does not identify the code.
	 */
	INVALID_REQUEST(AwInvalidRequestException.class, "Invalid request"),
	INVALID_INPUT(AwInvalidRequestException.class, "Invalid input"),
	SHARING_PERMISSION_INVALID(AwInvalidRequestException.class, "The sharing permissions are invalid"),
	SEARCH_CRITERIA_TOO_SHORT(AwInvalidRequestException.class, "The search criteria is too short"),

	/**
	 * A bad or expired token maps to AwUnauthorizedException, so getErrorClass(401) and
	 * getErrorClass(500) both return that class.
	 */
	INVALID_TOKEN(AwUnauthorizedException.class, "Bad or expired access token"),

	INVALID_PATH(AwInvalidPathException.class, "Invalid path"),
	DIRECTORY_NOT_EMPTY(AwDirectoryNotEmptyException.class, "This operation cannot be performed because the given directory is not empty"),

	FORBIDDEN_REQUEST(AwForbiddenException.class, "Forbidden request"),
	MOBILIZED_PATH(AwForbiddenException.class, "This operation is not permitted on a mobilized share"),
	MOBILIZED_RENAME(AwForbiddenException.class, "Moves into or out of mobilized shares are not allowed"),
	NESTED_SHARE(AwForbiddenException.class, "This operation cannot be performed because it would result in a shared folder inside another shared folder"),
	CONTENT_BLACKLIST(AwForbiddenException.class, "The file has a prohibited extension"),

	NOT_FOUND(AwNotFoundException.class, "The item was not found"),

	ENTRY_VERSION_MISMATCH(AwEntryVersionMismatchException.class, "The entry was modified by another user and is therefore not up to date; please retry the operation"),
	RETRYABLE_ERROR(AwRetryableException.class, "An unexpected error occurred; please retry the operation"),
	DOWNLOAD_CLIENT_DURING_UPGRADE(AwRetryableException.class, "Downloading client binary is not allowed during upgrade"),
	/**
	 * Message-only constants have a null class, so getErrorClass(statusCode) lets the response
	 * status, not this code, decide the exception type.
	 */
	VIRUS_FOUND("A virus was detected"),
	BAD_GATEWAY,

	ENTRY_EXISTS(AwConflictException.class, "An entry already exists at the given path"),
	OWNER_FILES_QUOTA(AwEntryLimitExceededException.class, "The folder owner's file limit has been reached"),
	USER_FILES_QUOTA(AwEntryLimitExceededException.class, "Your file limit has been reached"),
	USER_DIRECTORIES_QUOTA(AwEntryLimitExceededException.class, "You have reached the maximum number of directories you are allowed to have"),
	DIRECTORY_ENTRIES_QUOTA_EXCEEDED(AwEntryLimitExceededException.class, "The directory is full"),
	OWNER_STORAGE_QUOTA(AwOverStorageQuotaException.class, "The folder owner's storage quota has been reached"),
	USER_STORAGE_QUOTA(AwOverStorageQuotaException.class, "Your storage quota has been reached"),
	USER_DIRECTORY_DEPTH_LIMIT_EXCEEDED(AwEntryLimitExceededException.class, "You have reached the maximum number of subdirectories you are allowed to have"),
	PATH_LENGTH_EXCEEDED(AwInvalidPathException.class, "The path is too long"),
	FILE_LENGTH_EXCEEDED(AwFileNameLengthExceededException.class, "The file name is too long"),
	FILE_SIZE_EXCEEDED(AwFileTooLargeException.class, "The file size is too large"),
	TYPE_COLLISION(AwConflictException.class, "An entry of a different type already exists at the path"),
	FILE_IN_USE(AwConflictException.class, "The file is in use"),
	DIRECTORY_NAME_CONFLICT(AwConflictException.class, "A conflicting directory already exists"),
	FEATURE_NOT_ENABLED(AwForbiddenException.class, "The feature is not enabled"),

	// Retryable by the client
	SOCKET_TIMEOUT(AwRetryableException.class, "The operation timed out"),
	/**
	 * Class-only constants keep a null default message, so getDefaultErrorMsg returns null here
	 * and for the mismatch codes below.
	 */
	IO_EXCEPTION(AwRetryableException.class),

	SIZE_MISMATCH(AwInvalidRequestException.class),
	HASH_MISMATCH(AwInvalidRequestException.class),

	VERSION_MISMATCH(AwEntryVersionMismatchException.class),
	/**
	 * AwUnauthorizedException builds its fallback body from this code. Being message-only, its own
	 * class lookup still goes through the status.
	 */
	UNAUTHORIZED_REQUEST("Unauthorized request"),

	DIRECTORY_ALREADY_SHARED(AwInvalidRequestException.class, "Directory already shared"),
	DUPLICATE_LABEL(AwInvalidRequestException.class, "The label is already used"),
	INVALID_LABEL(AwInvalidRequestException.class, "The label is invalid"),
	CHILD_SHARE_EXISTS(AwInvalidRequestException.class, "You are not allowed to create a share containing a child share"),
	EDP_CHILD_SHARE_EXISTS(AwInvalidRequestException.class, "You are not allowed to create a share containing a backup folder"),
	MOBILIZED_SHARE_EXISTS(AwInvalidRequestException.class, "You are not allowed to create a share containing a mobilized share"),

	DIRECTORY_NOT_SHARED(AwInvalidRequestException.class, "The directory is not shared"),

	/**
	 * An unexpected server error maps to the same retryable class as the timeout and I/O codes
	 * above.
	 */
	INTERNAL_SERVER_ERROR(AwRetryableException.class, "An unexpected error occurred"),

	INVALID_CLIENT,
	INVALID_USER,

	INVALID_EMAIL("The provided email address is invalid"),

	EMAIL_CHANGE_NOT_ALLOWED(AwForbiddenException.class, "You are not allowed to change your email, please dismiss email field in your request"),

	LINK_DISABLED(AwForbiddenException.class, "The link is disabled due to system configuration or owner's profile settings"),
	LINK_READ_NOT_ALLOWED(AwForbiddenException.class, "The link doesn't grant read permission"),
	LINK_WRITE_NOT_ALLOWED(AwForbiddenException.class, "The link doesn't grant write permission"),
	INVALID_ACCESS_CODE(AwForbiddenException.class, "The provided access code or link cookie is invalid"),

	QUOTA_ERROR(AwOverStorageQuotaException.class, ""),
	USER_CLIENT_QUOTA(AwLimitExceededException.class, ""),
	BAD_PARAMETER(AwInvalidRequestException.class, ""),
	PARAMETER_REQUIRED(AwInvalidRequestException.class, ""),

	RSYNC_BASIS_VERSION_NOT_FOUND(""),
	CLIENT_NOT_FOUND(""),
	
	CONFLICT(AwConflictException.class, "A conflict occurred"),
	RSYNC_ERROR,
	RSYNC_DISABLED,
	RSYNC_BUSY,
	RSYNC_NOT_ALLOWED,
	
	SHARING_NOT_ENABLED("Link sharing is not enabled"),
	UPLOAD_SHARING_NOT_ENABLED("Upload link sharing is not enabled"),
	STORAGE_QUOTA(AwOverStorageQuotaException.class, ""),
	PUBLIC_SHARING_DISABLED("Public link sharing is not enabled"), 
	PUBLIC_UPLOAD_SHARING_DISABLED("Public upload link sharing is not enabled"),
	SHARING_LIFETIME_INVALID(AwInvalidRequestException.class, "The length of time to share the link is invalid"),
	USER_LIMIT_EXCEEDED(AwLimitExceededException.class, "The maximum number of users has been reached"),
	/**
	 * This run of bare codes relies entirely on the status-based class lookup and has no default
	 * message.
	 */
	OPTIMISTIC_CREATE_FAILED,
	CHUNKED_CREATE_FAILED,
	CLIENT_TOO_OLD,
	CLIENT_TOO_NEW,
	PATH_NOT_SHARE
	,
	CLIENT_NOT_ALLOWED("The specified client is not allowed.")
	,
	NON_SYNCING_SHARE
	,
	PERMISSION_DENIED("Permission denied"),
	// team folder specific errors
	TEAM_FOLDER_SIZE_EXCEEDS_QUOTA("The team folder's size is too large for the requested quota."),
	TEAM_FOLDER_STORAGE_POOL_CAPACITY_EXCEEDED("Team folder storage pool capacity exceeded."),

	SHARE_WHITELISTING_ERROR("This operation is against owner's share whitelisting settings."),
	TOO_MANY_RESULTS("Too many results"),
	/**
	 * The two removal codes and the two share-count codes each get their own subclass of
	 * AwLimitExceededException, so catching that parent catches all four.
	 */
	REMOVE_LAST_MANAGER(AwRemoveLastManagerException.class, "The operation was unsuccessful because it would remove the last manager of the share."),
	OWNED_SHARES_LIMIT_EXCEEDED(AwOwnedSharesLimitExceeded.class,"Your owned shared folders limit has been reached."),
	JOINED_SHARES_LIMIT_EXCEEDED(AwJoinedSharesLimitExceeded.class,"Your joined shared folders limit has been reached."),
	REMOVE_OWNER_FROM_SHARE(AwRemoveOwnerFromShareException.class, "The operation was unsuccessful because it would remove the owner of a shared folder."),
	GROUP_RESTRICTED("The group you attempted to add is restricted"),
	CSRF_TOKEN_CHECK_FAILED("The CSRF token check failed. Cannot perform requested action"),

	ADDITIONAL_AUTHENTICATION_NEEDED("Additional authentication needed.")
	,
	INVALID_RENAME_DESTINATION(AwInvalidRequestException.class, "Invalid rename destination.")
	,
	TEAM_FOLDER_STORAGE_QUOTA(AwOverStorageQuotaException.class, "The team folder's quota has been reached.")

	;

	/**
	 * Exception type for this code, or null when the HTTP status decides the type.
	 */
	private final Class<? extends AnywhereHttpException> errorClass;
	/**
	 * Default text for the code, or null for constants built without one.
	 */
	private final String defaultErrorMsg;

	/**
	 * Error code with no specific exception class; the class is then derived from the HTTP status.
	 */
	private FssApiError() {
		// Chains to the two-argument constructor, which is the one place the fields are assigned.
		this(null, null);
	}

	/**
	 * Error code with no specific exception class; the class is then derived from the HTTP status.
	 */
	private FssApiError(final String defaultErrorMsg) {
		this(null, defaultErrorMsg);
	}

	/**
	 * Keeps the given class and leaves the default message null.
	 */
	private FssApiError(final Class<? extends AnywhereHttpException> errorClass) {
		this(errorClass, null);
	}

	/**
	 * Neither argument is checked, so null is accepted for both and later shows up in the getters.
	 */
	private FssApiError(final Class<? extends AnywhereHttpException> errorClass, final String defaultErrorMsg) {
		this.errorClass = errorClass;
		this.defaultErrorMsg = defaultErrorMsg;
	}

	/**
	 * Returns the raw class, null for codes without one. The status-taking overload adds the
	 * fallback.
	 */
	Class<? extends AnywhereHttpException> getErrorClass() {
		return errorClass;
	}

	/**
	 * Example: TEAM_FOLDER_STORAGE_QUOTA returns AwOverStorageQuotaException.class for any status.
	 * TOO_MANY_RESULTS instead passes the status to AnywhereExceptionFactory and returns the class
	 * it gives.
	 */
	Class<? extends AnywhereHttpException> getErrorClass(final int statusCode) {
		return (errorClass != null) ? errorClass : AnywhereExceptionFactory.getErrorClass(statusCode);
	}

	/**
	 * Returns the constant's name, e.g. "INVALID_TOKEN", so renaming a constant changes the code
	 * string it reports.
	 */
	public String getError() {
		return name();
	}

	/**
	 * Returns null for codes without a message, such as NO_VALID_AUTH or IO_EXCEPTION.
	 */
	public String getDefaultErrorMsg() {
		return defaultErrorMsg;
	}
}
