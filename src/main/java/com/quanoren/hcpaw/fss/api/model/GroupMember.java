/*
 * Carries one group member's name, display name and domain as a versioned API resource. For
 * VERSION_300 and later, getFssApiClass returns the private V300 subclass and create builds one
 * from the three strings. Both throw AwUnsupportedApiVersionException for older versions.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * API Class for group member information 
 *
 */
public abstract class GroupMember extends BaseFssApiResource{
	
	private String name;
	private String displayName;
	private String domain;
	
	/**
	 * Get the class to use for actual instances of this class.
	 * 
	 * @param apiVersion
	 * 		API version
	 * @return
	 * 		implementation of this class to use
	 * @throws AwUnsupportedApiVersionException
	 */
	public static Class<? extends GroupMember> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		}
		throw new AwUnsupportedApiVersionException(FssApiConstants.UNSUPPORTED_API_VERSION_ERROR);
	}
	
	public static GroupMember create(FssApiVersion apiVersion, String name, String displayName, String domain) throws AwUnsupportedApiVersionException{
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			// The version only selects the subclass; the V300 constructor passes just the three
			// strings up, so the instance keeps no version.
			return new V300(apiVersion, name, displayName, domain);
		}
		throw new AwUnsupportedApiVersionException(FssApiConstants.UNSUPPORTED_API_VERSION_ERROR);
	}
	
	/**
	 * This constructor leaves every field null, and V300's no-argument constructor calls it.
	 */
	private GroupMember() {
		
	}
	
	private GroupMember(String name, String displayName, String domain){
		this.name = name;
		this.displayName = displayName;
		this.domain = domain;
	}
	
	public String getName(){
		return name;
	}
	
	public String getDisplayName(){
		return displayName;
	}
	
	public String getDomain(){
		return domain;
	}
	
	@Override
	protected void validate(String fieldName, BaseFssApiResource parentResource) throws AwJsonException {
		// Checks name first, then displayName; domain is never checked, so it may be null.
		validateFieldNotNull(FssApiConstants.PARAM_NAME, name, fieldName);
		validateFieldNotNull(FssApiConstants.PARAM_DISPLAY_NAME, displayName, fieldName);
	}

	
	/**
	 * Because V300 is private, callers obtain instances only through create or through the Class
	 * that getFssApiClass returns.
	 */
	private static class V300 extends GroupMember{
		private V300() {
		}
		
		private V300(FssApiVersion apiVersion, String name, String displayName, String domain) {
			super(name, displayName, domain);
		}
	}
}
