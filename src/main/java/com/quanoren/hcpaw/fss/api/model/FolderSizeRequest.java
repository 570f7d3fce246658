package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * API Model class for 'V300' version of Folder Size Request
 *
 */
public abstract class FolderSizeRequest extends BaseFssApiResource {

	private String path;
	private Long pointInTime;

	/**
	 * Get the Model class for this API
	 * 
	 * @param apiVersion
	 *            desired api version
	 * 
	 * @return Model class for this API
	 * 
	 * @throws AwUnsupportedApiVersionException
	 *             if this API version is not supported
	 */
	public static Class<? extends FolderSizeRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		}

		// None found
		throw new AwUnsupportedApiVersionException(FssApiConstants.UNSUPPORTED_API_VERSION_ERROR);
	}

	/**
	 * Create a new instance of this API
	 * 
	 * @param apiVersion
	 *            desired api version
	 * 
	 * @return new instance of this API model
	 * 
	 * @throws AwUnsupportedApiVersionException
	 *             if this API version is not supported
	 */
	public static FolderSizeRequest create(FssApiVersion apiVersion, String path, Long pointInTime) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(path, pointInTime);
		}

		// None found
		throw new AwUnsupportedApiVersionException(FssApiConstants.UNSUPPORTED_API_VERSION_ERROR);
	}

	private FolderSizeRequest() {
	}

	private FolderSizeRequest(String path, Long pointInTime) {
		this.path = path;
		this.pointInTime = pointInTime;
	}

	@Override
	public void validate(String fieldName, BaseFssApiResource parentResource) throws AwJsonException {
		// The path is mandatory. pointInTime is optional, and a null value skips the range check
		// below.
		validateFieldNotNull(FssApiConstants.PARAM_PATH, path, fieldName);

		if (pointInTime != null) {
			// Only non-negative times are accepted; for example, -1 fails, while 0 and
			// Long.MAX_VALUE pass.
			validateFieldInRange(FssApiConstants.PARAM_POINT_IN_TIME, pointInTime, 0L, Long.MAX_VALUE, fieldName);
		}
	}

	public String getPath() {
		return path;
	}

	public Long getPointInTime() {
		return pointInTime;
	}

	/**
	 * API Model class for 'V300' version of Folder Size Request
	 * 
	 */
	private static class V300 extends FolderSizeRequest {

		private V300() {
		}

		private V300(String path, Long pointInTime) {
			super(path, pointInTime);
		}

	}
}
