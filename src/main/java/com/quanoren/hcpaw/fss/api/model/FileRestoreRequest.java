package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * Request naming one path to restore. Both constructors are private, so only the nested version
 * classes can extend it, and create is the way to obtain an instance.
 */
public abstract class FileRestoreRequest extends BaseFssApiResource {

	private String path;
	
	/**
	 * Static factory to get FssApi implementation class.
	 * @param apiVersion
	 * @return
	 * @throws AwUnsupportedApiVersionException
	 */
	public static Class<? extends FileRestoreRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
		// Versions from VERSION_300 upward map to V300; any older version is rejected.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	/**
	 * Static factory used to create appropriate FssApi version object.
	 * @param apiVersion
	 * @param path
	 * @return
	 * @throws AwUnsupportedApiVersionException
	 */
	public static FileRestoreRequest create(FssApiVersion apiVersion, String path) throws AwUnsupportedApiVersionException {
		// Any version at or above VERSION_300 yields a V300 instance.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(apiVersion, path);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}
	
	private FileRestoreRequest(String path) {
		this.path = path;
	}

	@Override
	public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
		// path is the only required field; a null path fails validation.
		validateFieldNotNull("path", path, fieldName);
	}

	public String getPath() {
		return path;
	}

	private static class V300 extends FileRestoreRequest {
		private V300(FssApiVersion apiVersion, String path) {
			super(path);
		}
	}
}
