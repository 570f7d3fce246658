package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * API Model class for 'V300' version of Folder Restore Request
 *
 */
public abstract class FolderRestoreRequest extends BaseFssApiResource {

	private String path;
	private Integer deltaSeconds;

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
	public static Class<? extends FolderRestoreRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
		// Folder restore exists only from version 3.0.0 on; older versions raise the exception.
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
	public static FolderRestoreRequest create(FssApiVersion apiVersion, String path, Integer deltaSeconds) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(path, deltaSeconds);
		}

		// None found
		throw new AwUnsupportedApiVersionException(FssApiConstants.UNSUPPORTED_API_VERSION_ERROR);
	}

	/**
	 * This is the only constructor and it is private, so instances can only come from create or
	 * from reflection that handles private constructors.
	 */
	private FolderRestoreRequest(String path, Integer deltaSeconds) {
		this.path = path;
		this.deltaSeconds = deltaSeconds;
	}

	public String getPath() {
		return path;
	}

	public Integer getDeltaSeconds() {
		return deltaSeconds;
	}

	@Override
	protected void validate(String fieldName, BaseFssApiResource parentResource) throws AwJsonException {
		// Both fields are required. A restore with no deltaSeconds is rejected rather than given a
		// default, and there is no range check on its sign.
		validateFieldNotNull(FssApiConstants.PARAM_PATH, path, fieldName);
		validateFieldNotNull("deltaSeconds", deltaSeconds, fieldName);
	}


	/**
	 * API Model class for 'V300' version of Folder Restore Request
	 * 
	 */
	private static class V300 extends FolderRestoreRequest {

		/**
		 * V300 declares no no-argument constructor, unlike its sibling models.
		 */
		private V300(String path, Integer deltaSeconds) {
			super(path, deltaSeconds);
		}

	}
}
