package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * A member of a share. Version 303 adds groupInfo, and under 300 groupInfo is always null.
 */
public abstract class ShareMember extends BaseFssApiResource {
	private String name;
	private String uniqueId;
	private String providerId;
	private ShareRole role;
	private ShareState state;
	private String domain;
	private AccountType accountType;
	private ShareUserInfo userInfo;
	private ShareGroupInfo groupInfo;

	/**
	 * Builds a concrete class appropriate to the given API version.
	 *
	 * @param apiVersion
	 * @return the concrete class
	 * @throws com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException
	 */
	public static Class<? extends ShareMember> getFssApiClass(FssApiVersion apiVersion)
	throws AwUnsupportedApiVersionException {
		// Check the newest version first. Testing 300 first would also match 303 and later and
		// hide V303.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303)) {
			return V303.class;
		} else if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}
	
	/**
	 * Builds a concrete object according to the given parameters and api version.
	 *
	 * @param apiVersion
	 * @param userName
	 * @param uniqueId
	 * @param providerId
	 * @param role
	 * @param state
	 * @param domain
	 * @param accountType
	 * @param userInfo
	 * @param groupInfo
	 * @return the concrete object
	 * @throws com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException
	 */
	public static ShareMember create(FssApiVersion apiVersion, String userName, String uniqueId, String providerId, ShareRole role, ShareState state, String domain, AccountType accountType, ShareUserInfo userInfo, ShareGroupInfo groupInfo)
	throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303)) {
			// Versions at or above 303 keep the caller's groupInfo.
			return new V303(userName, uniqueId, providerId, role, state, domain, accountType, userInfo, groupInfo);
		} else if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			// Versions 300 up to below 303 silently discard the groupInfo argument.
			return new V300(userName, uniqueId, providerId, role, state, domain, accountType, userInfo);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	/**
	 * All args constructor.
	 *
	 * @param userName
	 * @param uniqueId
	 * @param providerId
	 * @param role
	 * @param state
	 * @param domain
	 * @param accountType
	 * @param userInfo
	 * @param groupInfo
	 */
	private ShareMember(String userName, String uniqueId, String providerId, ShareRole role, ShareState state, String domain, AccountType accountType, ShareUserInfo userInfo, ShareGroupInfo groupInfo) {
		// userName is stored in the field name and returned by getName.
		this.name = userName;
		this.uniqueId = uniqueId;
		this.providerId = providerId;
		this.role = role;
		this.state = state;
		this.domain = domain;
		this.accountType = accountType;
		this.userInfo = userInfo;
		this.groupInfo = groupInfo;
	}
	
	private ShareMember() {
	}
	
	/**
	 * Returns the userName.
	 *
	 * @return userName
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the uniqueId.
	 *
	 * @return uniqueId
	 */
	public String getUniqueId() {
		return uniqueId;
	}

	/**
	 * Returns the providerId.
	 *
	 * @return providerId
	 */
	public String getProviderId() {
		return providerId;
	}

	/**
	 * Returns the role.
	 *
	 * @return role
	 */
	public ShareRole getRole() {
		return role;
	}
	
	
	/**
	 * Returns the state.
	 *
	 * @return state
	 */
	public ShareState getState() {
		return state;
	}

	/**
	 * Returns the domain.
	 *
	 * @return domain
	 */
	public String getDomain() {
		return domain;
	}

	/**
	 * Returns the accountType.
	 *
	 * @return accountType
	 */
	public AccountType getAccountType() {
		return accountType;
	}
	
	/**
	 * Returns the userInfo.
	 *
	 * @return userInfo
	 */
	public ShareUserInfo getUserInfo() { return userInfo; }

	/**
	 * Returns the groupInfo.
	 *
	 * @return groupInfo
	 */
	public ShareGroupInfo getGroupInfo() { return groupInfo; }

	@Override
	protected void validate(String name, BaseFssApiResource parent) throws AwJsonException {
		// Only uniqueId and providerId are checked. userInfo and groupInfo may be null, and so may
		// every other field.
		validateFieldNotNull("uniqueId", uniqueId, name);
		validateFieldNotNull("providerId", providerId, name);
	}

	private static class V300 extends ShareMember {
		private V300() {
			super();
		}

		private V300(String userName, String uniqueId, String providerId, ShareRole role, ShareState state, String domain, AccountType accountType, ShareUserInfo userInfo) {
			// Passes null explicitly so that a V300 member never carries groupInfo.
			super(userName, uniqueId, providerId, role, state, domain, accountType, userInfo, null);
		}
	}
    
    private static class V303 extends ShareMember {
    	private V303() {
    		super();
    	}
    	
    	private V303(String userName, String uniqueId, String providerId, ShareRole role, ShareState state, String domain, AccountType accountType, ShareUserInfo userInfo, ShareGroupInfo groupInfo) {
    		super(userName, uniqueId, providerId, role, state, domain, accountType, userInfo, groupInfo);
    	}
    }
}
