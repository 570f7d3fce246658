package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/**
 * Provides information about the objects in a folder.
 *
 */
public class FolderListing extends BaseFssApiResource {
	/**
	 * Get the class to use for actual instances of this class.
	 * @param apiVersion
	 *    api version
	 * @return
	 *    implementation of this class to use
	 */
	public static Class<? extends FolderListing> getFssApiClass(FssApiVersion apiVersion) {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
			return V211.class;
		}
		// Unlike the other factories, this one throws an unchecked UnsupportedOperationException,
		// so callers get no compile-time hint that it can fail.
		throw new UnsupportedOperationException("Unsupported API version");
	}
	
	/**
	 * Create new instance of this class.
	 */
	public static FolderListing create(FssApiVersion apiVersion, String pageToken, List<Entry> entryList) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
			return new V211(pageToken, entryList);
		}
		throw new AwUnsupportedApiVersionException(FssApiConstants.UNSUPPORTED_API_VERSION_ERROR);
	}

	private String pageToken;
	private List<Entry> entries;
	
	private FolderListing() {
	}
	
	private FolderListing(String pageToken, List<Entry> entryList) {
		this.pageToken = pageToken;
		this.entries = entryList;
	}

	@Override
	public void validate(String fieldName, BaseFssApiResource parentResource) throws AwJsonException {
		//nothing to do here
	}

	public String getPageToken() {
		return pageToken;
	}

	public List<Entry> getEntries() {
		return entries;
	}
	
	/**
	 * V211 is the only concrete shape for now, so every supported version builds the same listing.
	 */
	private static class V211 extends FolderListing {
		private V211() {
		}
		
		private V211(String pageToken, List<Entry> entryList) {
			super(pageToken, entryList);
		}
	}

}
