/*
 * Carries a team folder enabled flag and a quota threshold, built only as the nested V300 for API
 * versions 300 and up. Below 300, create throws the checked AwUnsupportedApiVersionException, but
 * getFssApiClass throws the unchecked UnsupportedOperationException, so a caller catching only the
 * checked type will not stop the latter. validate accepts any combination, including both fields
 * null.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public class TeamFolderSettings extends BaseFssApiResource {
	private Boolean enabled;
	private Long teamFolderQuotaThreshold;
	
	/**
	 * For example, version 211 fails here with an unchecked exception instead of returning a
	 * class, while create with 211 throws the checked one.
	 */
	public static Class<? extends TeamFolderSettings> getFssApiClass(FssApiVersion apiVersion) {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else
			throw new UnsupportedOperationException("Unsupported API version");
	}

	public static TeamFolderSettings create(FssApiVersion apiVersion, Boolean enabled, Long teamFolderQuotaThreshold) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(apiVersion, enabled, teamFolderQuotaThreshold);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}
	
	private TeamFolderSettings(Boolean enabled, Long teamFolderQuotaThreshold) {
		this.enabled = enabled;
		this.teamFolderQuotaThreshold = teamFolderQuotaThreshold;
	}
	
	public Boolean getEnabled() {
		return enabled;
	}

	public Long getTeamFolderQuotaThreshold() {
		return teamFolderQuotaThreshold;
	}

	private TeamFolderSettings() { }

	@Override
	protected void validate(String parentFieldName, BaseFssApiResource parent) throws AwJsonException {
		// no required fields
	}

	private static class V300 extends TeamFolderSettings {
		private V300() { super(); }
		private V300(FssApiVersion apiVersion, Boolean enabled, Long teamFolderQuotaThreshold) {
			super(enabled, teamFolderQuotaThreshold);
		}
	}
}
