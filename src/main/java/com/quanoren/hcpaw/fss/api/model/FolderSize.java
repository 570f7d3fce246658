package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * API Model class for 'V300' version of Folder Size
 *
 */
public abstract class FolderSize extends BaseFssApiResource {

	private Long size;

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
	public static Class<? extends FolderSize> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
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
	public static FolderSize create(FssApiVersion apiVersion, Long size) throws AwUnsupportedApiVersionException {
		// Any size value, including null or a negative one, is stored as given.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(size);
		}

		// None found
		throw new AwUnsupportedApiVersionException(FssApiConstants.UNSUPPORTED_API_VERSION_ERROR);
	}

	private FolderSize() {
	}

	private FolderSize(Long size) {
		this.size = size;
	}

	@Override
	protected void validate(String fieldName, BaseFssApiResource parentResource) throws AwJsonException {
		// Nothing to validate
	}

	public Long getSize() {
		return size;
	}

	/**
	 * API Model class for 'V300' version of Folder Size
	 * 
	 */
	private static class V300 extends FolderSize {

		private V300() {
		}

		private V300(Long size) {
			super(size);
		}

	}

}
