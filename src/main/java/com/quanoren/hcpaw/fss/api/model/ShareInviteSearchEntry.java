package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * One match returned by an invitee search. Unlike the request classes this type is concrete, but
 * the private constructors still limit instances to V300.
 */
public class ShareInviteSearchEntry  extends BaseFssApiResource {
	private String displayName;
	private String name;
	private String uniqueId;
	private String providerId;
	private ShareRole role;
	private ShareState state;
	private AccountType type;
    private Boolean individual;

	private String domain;

	/**
	 * Builds a concrete class appropriate to the given API version.
	 *
	 * @param apiVersion
	 * @return the concrete class
	 * @throws com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException
	 */
	public static Class<? extends ShareInviteSearchEntry> getFssApiClass(FssApiVersion apiVersion)
	throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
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
	 * @param displayName
	 * @param uniqueId
	 * @param providerId
	 * @param role
	 * @param state
	 * @param type
	 * @param individual
	 * @param domain
	 * @return the concrete object
	 * @throws com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException
	 */
	public static ShareInviteSearchEntry create(FssApiVersion apiVersion, String userName, String displayName, String uniqueId, String providerId, ShareRole role, ShareState state, AccountType type, Boolean individual, String domain)
	throws AwUnsupportedApiVersionException {
	    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			// Argument order differs from the field order. userName is stored in the field name
			// and comes back from getUserName.
			return new V300(userName, displayName, uniqueId, providerId, role, state, type, individual, domain);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	/**
	 * All args constructor.
	 *
	 * @param userName
	 * @param displayName
	 * @param uniqueId
	 * @param providerId
	 * @param role
	 * @param state
	 * @param type
	 * @param individual
	 * @param domain
	 */
	private ShareInviteSearchEntry(String userName, String displayName, String uniqueId, String providerId, ShareRole role, ShareState state, AccountType type, Boolean individual, String domain) {
		this.name = userName;
		this.displayName = displayName;
		this.uniqueId = uniqueId;
		this.providerId = providerId;
		this.role = role;
		this.state = state;
		this.type = type;
		this.individual = individual;
		this.domain = domain;
	}
	
	/**
	 * No-args constructor used by V300(). It leaves every field null until the fields are
	 * populated some other way, which is why validate matters.
	 */
	private ShareInviteSearchEntry() {
	}
	
	/**
	 * Returns the displayName.
	 *
	 * @return displayName
	 */
	public String getDisplayName() {
		return displayName;
	}
	
	/**
	 * Returns the userName.
	 *
	 * @return userName
	 */
	public String getUserName() {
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
	 * Returns the type.
	 *
	 * @return type
	 */
	public AccountType getType() {
		return type;
	}
	
	/**
	 * Returns the individual.
	 *
	 * @return individual
	 */
	public Boolean isIndividual() {
		return individual;
	}
	
	/**
	 * Returns the domain.
	 *
	 * @return domain
	 */
	public String getDomain() {
		return domain;
	}
	
	@Override
	protected void validate(String name, BaseFssApiResource parent) throws AwJsonException {
		// Only uniqueId and providerId are required. The display fields, role, state, type,
		// individual and domain may all be null.
		validateFieldNotNull("uniqueId", uniqueId, name);
		validateFieldNotNull("providerId", providerId, name);
	}
    
    /**
     * Keeps a no-args constructor, unlike the invitation request V300 classes, so an empty
     * instance can be created and filled in afterwards.
     */
    private static class V300 extends ShareInviteSearchEntry {
    	private V300() {
    		super();
    	}
    	
    	private V300(String userName, String displayName, String uniqueId, String providerId, ShareRole role, ShareState state, AccountType type, Boolean individual, String domain) {
    		super(userName, displayName, uniqueId, providerId, role, state, type, individual, domain);
    	}
    }
}
