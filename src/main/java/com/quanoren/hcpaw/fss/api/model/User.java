/*
 * Models a user as a set of nineteen optional fields, with one nested subclass per API version
 * range that decides which of those fields can be filled. create walks from the newest range down.
 * 303 and up builds V303 with every field; 300 to 302 builds V300 without uniqueId and providerId;
 * 211 to 299 builds V211 with only username, quota, usage, email and link settings, and the rest
 * stay null. The getters return each field as stored, and validate requires nothing, so any field
 * may be null.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class User extends BaseFssApiResource {
	private String username;
	private String displayName;
	private String userId;
	private String uniqueId;
	private Long quotaBytes;
	private Long usageBytes;
	private Boolean hasAuthProviderEmail;
	private String email;
	private LinkSettings linkSettings;
	private AccountSettings accountSettings;
	private TeamFolderSettings teamFolderSettings;
	private Long fileCount;
	private Long directoryCount;
	private Long conflicts;
	private Boolean sharingEnabled;
	private Boolean registered;
	private ConfigSettings configSettings;
	private Boolean inUpgrade;
	private String providerId;
	
	/**
	 * Checks 300 before 211 so newer versions do not fall into the older branch. Versions 303 and
	 * up also get V300.class here, not V303. Below 211, it throws the unchecked
	 * UnsupportedOperationException rather than the checked exception that create uses.
	 */
	public static Class<? extends User> getFssApiClass(FssApiVersion apiVersion) {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
			return V211.class;
		} else
			throw new UnsupportedOperationException("Unsupported API version");
	}

	public static User create(FssApiVersion apiVersion, 
			String username, 
			Long quotaBytes, 
			Long usageBytes, 
			String email, 
			LinkSettings linkSettings, 
			AccountSettings accountSettings,
			Long fileCount,
			Boolean hasAuthProviderEmail,
			Long directoryCount,
			Long conflicts,
			String displayName,
			String userId,
			String uniqueId,
			Boolean sharingEnabled,
			Boolean registered,
			TeamFolderSettings teamFolderSettings,
			ConfigSettings configSettings,
			Boolean inUpgrade,
			String providerId) throws AwUnsupportedApiVersionException {
		// The order of tests matters because each is an at-least comparison, and checking 211
		// first would send every newer version to V211. Example: version 301 fails the 303 test
		// and passes the 300 test, so it returns a V300 whose getUniqueId and getProviderId yield
		// null even if values were passed in.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303)) {
			return new V303(apiVersion, username, quotaBytes, usageBytes, email, linkSettings, accountSettings, fileCount, hasAuthProviderEmail, directoryCount, conflicts, displayName, userId, uniqueId, sharingEnabled, registered, teamFolderSettings, configSettings, inUpgrade, providerId);
		} else if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(apiVersion, username, quotaBytes, usageBytes, email, linkSettings, accountSettings, fileCount, hasAuthProviderEmail, directoryCount, conflicts, displayName, userId, sharingEnabled, registered, teamFolderSettings, configSettings, inUpgrade);
		} else if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
			return new V211(apiVersion, username, quotaBytes, usageBytes, email, linkSettings);	
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}
	
	/**
	 * Parameter order differs from field order: uniqueId sits after userId and before
	 * sharingEnabled, and providerId comes last. Subclasses that pass positional nulls must match
	 * this list, not the field declarations.
	 */
	private User(String username, 
			Long quotaBytes, 
			Long usageBytes, 
			String email, 
			LinkSettings linkSettings, 
			AccountSettings accountSettings, 
			Long fileCount,
			Boolean hasAuthProviderEmail,
			Long directoryCount,
			Long conflicts,
			String displayName,
			String userId,
			String uniqueId,
			Boolean sharingEnabled,
			Boolean registered,
			TeamFolderSettings teamFolderSettings,
			ConfigSettings configSettings,
			Boolean inUpgrade,
			String providerId) {
		this.username = username;
		this.displayName = displayName;
		this.userId = userId;
		this.quotaBytes = quotaBytes;
		this.usageBytes = usageBytes;
		this.email = email;
		this.linkSettings = linkSettings;
		this.accountSettings = accountSettings;
		this.fileCount = fileCount;
		this.hasAuthProviderEmail = hasAuthProviderEmail;
		this.directoryCount = directoryCount;
		this.conflicts = conflicts;
		this.sharingEnabled = sharingEnabled;
		this.registered = registered;
		this.teamFolderSettings = teamFolderSettings;
		this.configSettings = configSettings;
		this.inUpgrade = inUpgrade;
		this.uniqueId = uniqueId;
		this.providerId = providerId;
	}

	/**
	 * Leaves every field null; each nested class keeps a matching no-argument constructor that
	 * calls this one.
	 */
	private User() { }
	
	public String getUsername() {
		return username;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getUserId() {
		return userId;
	}
	
	public String getUniqueId() {
		return uniqueId;
	}

	public Long getQuotaBytes() {
		return quotaBytes;
	}

	public Long getUsageBytes() {
		return usageBytes;
	}

	public String getEmail() {
		return email;
	}

	public LinkSettings getLinkSettings() {
		return linkSettings;
	}

	public AccountSettings getAccountSettings() {
		return accountSettings;
	}
	
	public Long getFileCount() {
		return fileCount;
	}

	public Boolean getHasAuthProviderEmail() {
		return hasAuthProviderEmail;
	}

	public Long getDirectoryCount() {
		return directoryCount;
	}

	public Long getConflicts() {
		return conflicts;
	}

	public Boolean getSharingEnabled() {
		return sharingEnabled;
	}

	public Boolean getRegistered() {
		return registered;
	}
	
	public TeamFolderSettings getTeamFolderSettings() {
		return teamFolderSettings;
	}

	public ConfigSettings getConfigSettings() {
		return configSettings;
	}

	public Boolean getInUpgrade() {
		return inUpgrade;
	}

	public String getProviderId() {
		return providerId;
	}

	/**
	 * Performs no checks, so a User with every field null passes, including one built through the
	 * no-argument constructors.
	 */
	@Override
	protected void validate(String parentFieldName, BaseFssApiResource parent) throws AwJsonException { }
	
	private static class V211 extends User {
		private V211() { super(); }
		private V211(FssApiVersion apiVersion, 
				String username, 
				Long quotaBytes, 
				Long usageBytes, 
				String email, 
				LinkSettings linkSettings) {
			// The fourteen nulls fill accountSettings through providerId, so a V211 only ever
			// carries the five values named above.
			super(username, quotaBytes, usageBytes, email, linkSettings, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		}
	}

	private static class V300 extends User {
		private V300() { super(); }
		private V300(FssApiVersion apiVersion, 
				String username, 
				Long quotaBytes, 
				Long usageBytes, 
				String email, 
				LinkSettings linkSettings, 
				AccountSettings accountSettings,
				Long fileCount,
				Boolean hasAuthProviderEmail,
				Long directoryCount,
				Long conflicts,
				String displayName,
				String userId,
				Boolean sharingEnabled,
				Boolean registered,
				TeamFolderSettings teamFolderSettings,
				ConfigSettings configSettings,
				Boolean inUpgrade) {
			// Passes null in the uniqueId slot, the thirteenth, and in the providerId slot, the
			// last; V303 is the variant that fills these two fields.
			super(username, quotaBytes, usageBytes, email, linkSettings, accountSettings, fileCount, hasAuthProviderEmail, directoryCount, conflicts, displayName, userId, null, sharingEnabled, registered, teamFolderSettings, configSettings, inUpgrade, null);
		}
	}

	private static class V303 extends User {
		private V303() { super(); }
		private V303(FssApiVersion apiVersion, 
				String username, 
				Long quotaBytes, 
				Long usageBytes, 
				String email, 
				LinkSettings linkSettings, 
				AccountSettings accountSettings,
				Long fileCount,
				Boolean hasAuthProviderEmail,
				Long directoryCount,
				Long conflicts,
				String displayName,
				String userId,
				String uniqueId,
				Boolean sharingEnabled,
				Boolean registered,
				TeamFolderSettings teamFolderSettings,
				ConfigSettings configSettings,
				Boolean inUpgrade,
				String providerId) {
			// Forwards every argument in the same order, which makes V303 the only variant that
			// can carry uniqueId and providerId.
			super(username, quotaBytes, usageBytes, email, linkSettings, accountSettings, fileCount, hasAuthProviderEmail, directoryCount, conflicts, displayName, userId, uniqueId, sharingEnabled, registered, teamFolderSettings, configSettings, inUpgrade, providerId);
		}
	}
}
