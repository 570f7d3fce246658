/*
 * Holds one page of file version entries plus a page token, built through create as the private
 * V300 subclass for VERSION_300 and above; lower versions throw. The list given to create is
 * stored by reference, not copied, and getEntries returns that same list, so changes the caller
 * makes to it show through.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

public class FileVersionListing extends BaseFssApiResource {

	private String pageToken;
	private List<FileVersionEntry> entries;

	/**
	 * A lower version throws the unchecked UnsupportedOperationException, while create throws the
	 * checked AwUnsupportedApiVersionException.
	 */
	public static Class<? extends FileVersionListing> getFssApiClass(FssApiVersion apiVersion) {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else {
			throw new UnsupportedOperationException("Unsupported API version");
		}
	}
	
	public static FileVersionListing create(FssApiVersion apiVersion, List<FileVersionEntry> members, String token) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(members, token);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	private FileVersionListing(List<FileVersionEntry> entries, String token) {
		this.entries = entries;
		this.pageToken = token;
	}
	
	private FileVersionListing() {}

	/**
	 * No field is checked, so a null entry list or null token passes.
	 */
	@Override
	protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
		// no validation necessary
	}

	public List<FileVersionEntry> getEntries() {
		return entries;
	}

	public String getPageToken() {
		return pageToken;
	}

	private static class V300 extends FileVersionListing {
		private V300(List<FileVersionEntry> members, String token) {
			super(members, token);
		}
	}
}
