/*
 * Names the folder path to stop sharing, as a version-selected value where only versions 300 and
 * up are accepted and mapped to the nested V300. Anything lower raises
 * AwUnsupportedApiVersionException from both static methods, and validate requires path to be
 * non-null.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class UnshareFolderRequest extends BaseFssApiResource {
	private String path;

	public static Class<? extends UnshareFolderRequest> getFssApiClass(FssApiVersion apiVersion) 
	throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else
			throw new AwUnsupportedApiVersionException("Unsupported API version");
	}

	public static UnshareFolderRequest create(FssApiVersion apiVersion, String path) 
	throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(apiVersion, path);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}
	
	/**
	 * There is no no-argument constructor, so every instance passes through this one with whatever
	 * path create received, null included.
	 */
	private UnshareFolderRequest(String path) {
		this.path = path;
	}

	@Override
	public void validate(String parentFieldName, BaseFssApiResource parent) throws AwJsonException {
		validateFieldNotNull("path", path, parentFieldName);
	}

	public String getPath() {
		return path;
	}

	private static class V300 extends UnshareFolderRequest {
		private V300(FssApiVersion apiVersion, String path) { 
			super(path);
		}
	}
}
