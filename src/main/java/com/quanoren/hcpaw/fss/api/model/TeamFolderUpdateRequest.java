/*
 * Describes a change to one team folder: its path plus a new contact, a new quota in bytes, or
 * both. Versions from 300 up map to the private V300, and lower ones raise
 * AwUnsupportedApiVersionException. validate decides whether the request carries enough to act on.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class TeamFolderUpdateRequest extends BaseFssApiResource {
	private String path;
	private String contact; 
	private Long quotaBytes;

	public static Class<? extends TeamFolderUpdateRequest> getFssApiClass(FssApiVersion apiVersion) 
	throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else
			throw new AwUnsupportedApiVersionException("Unsupported API version");
	}

	/**
	 * Accepts versions from 300 up and always builds V300.
	 */
	public static TeamFolderUpdateRequest create(FssApiVersion apiVersion, String path, String contact, Long quotaBytes) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(apiVersion, path, contact, quotaBytes);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}
	
	/**
	 * This is the only constructor, so the three fields are set once here and never reassigned;
	 * the getters return them as stored.
	 */
	private TeamFolderUpdateRequest(String path, String contact, Long quotaBytes) {
		this.path = path;
		this.contact = contact;
		this.quotaBytes = quotaBytes;
	}

	@Override
	public void validate(String parentFieldName, BaseFssApiResource parent) throws AwJsonException {
		validateFieldNotNull("path", path, parentFieldName);
		try { validateFieldNotNull("contact", contact, parentFieldName); } 
		catch (AwJsonException e) {
			try { validateFieldNotNull("quota", quotaBytes, parentFieldName); } 
			catch (AwJsonException e1) {
				throw new AwJsonException("Missing all optional fields");
			}
		}
	}

	public String getPath() {
		return path;
	}

	public String getContact() {
		return contact;
	}

	public Long getQuotaBytes() {
		return quotaBytes;
	}

	private static class V300 extends TeamFolderUpdateRequest {
		private V300(FssApiVersion apiVersion, String path, String contact, Long quotaBytes) { 
			super(path, contact, quotaBytes);
		}
	}
}
