/*
 * Holds a team folder's contact and quota as an immutable value whose concrete class is chosen by
 * API version. Both static methods accept only versions from 300 up and map them to the nested
 * V300. Lower versions raise AwUnsupportedApiVersionException. Because the constructors are
 * private, V300 is the only subclass, and validate reports a null contact or quota under the given
 * parent field name.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class TeamFolderInfo extends BaseFssApiResource {
	private String contact;
	private Long quota;

	public static Class<? extends TeamFolderInfo> getFssApiClass(FssApiVersion apiVersion)
	throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else
			throw new AwUnsupportedApiVersionException("Unsupported API version");
	}

	public static TeamFolderInfo create(FssApiVersion apiVersion,
			String contact, Long quota) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(apiVersion, contact, quota);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	/**
	 * Leaves both fields null, so validate is the step that catches an instance left empty this
	 * way.
	 */
	private TeamFolderInfo() {}

	private TeamFolderInfo(String contact, Long quota) {
		this.contact = contact;
		this.quota = quota;
	}

	public String getContact() {
		return contact;
	}

	public Long getQuota() {
		return quota;
	}

	@Override
	protected void validate(String parentFieldName, BaseFssApiResource parent) throws AwJsonException {
		validateFieldNotNull("contact", contact, parentFieldName);
		validateFieldNotNull("quota", quota, parentFieldName);
	}

	private static class V300 extends TeamFolderInfo {
		private V300() { super(); }
		private V300(FssApiVersion apiVersion, String contact, Long quota) {
			super(contact, quota);
		}
	}
}
