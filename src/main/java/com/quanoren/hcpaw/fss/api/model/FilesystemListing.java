package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/**
 * List of filesystems. The class is concrete, but its private constructors mean only this class
 * and V300 create instances.
 */
public class FilesystemListing extends BaseFssApiResource {

	private List<FilesystemInfo> filesystems;
	
	/**
	 * Static method to produce the appropriate FssApi implementation class to use during the current
	 * runtime.
	 * @param apiVersion
	 * @return implementation class
	 */
	public static Class<? extends FilesystemListing> getFssApiClass(FssApiVersion apiVersion) {
		// This throws the unchecked UnsupportedOperationException, while create throws the checked
		// AwUnsupportedApiVersionException for the same versions.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else {
			throw new UnsupportedOperationException("Unsupported API version");
		}
	}
	
	/**
	 * Static factory used to create version-specific implementation.
	 * @param apiVersion
	 * @param filesystems
	 * @return
	 * @throws AwUnsupportedApiVersionException
	 */
	public static FilesystemListing create(FssApiVersion apiVersion, List<FilesystemInfo> filesystems) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(filesystems);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}
	
	/**
	 * Constructor available for classes implementing this resource's fields.
	 * @param filesystems
	 */
	private FilesystemListing(List<FilesystemInfo> filesystems) {
		// The list is kept as given, so later changes by the caller show through getFilesystems. A
		// null list passes validation.
		this.filesystems = filesystems;
	}
	
	/**
	 * Constructor available for classes implementing this resource's fields.
	 */
	private FilesystemListing() {}
	
	@Override
	public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
		// no validation necessary
	}

	public List<FilesystemInfo> getFilesystems() {
		return filesystems;
	}

	private static class V300 extends FilesystemListing {
		private V300() {}
		
		private V300(List<FilesystemInfo> filesystems) {
			super(filesystems);
		}
	}
}
