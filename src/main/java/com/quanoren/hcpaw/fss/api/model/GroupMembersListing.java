/*
 * Wraps a list of GroupMember objects as a versioned API resource. getFssApiClass and create
 * accept VERSION_300 and later, returning or building the private V300 subclass, and throw
 * AwUnsupportedApiVersionException for anything older. The constructor stores the list reference
 * as given and getGroupMembers returns that same reference.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/**
 * API Class for group members listing information
 *
 */
public abstract class GroupMembersListing extends BaseFssApiResource {

	private List<GroupMember> groupMembers;

	/**
	 * Get the class to use for actual instances of this class.
	 * 
	 * @param apiVersion
	 *            API version
	 * @return implementation of this class to use
	 * @throws AwUnsupportedApiVersionException
	 */
	public static Class<? extends GroupMembersListing> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		}
		throw new AwUnsupportedApiVersionException(FssApiConstants.UNSUPPORTED_API_VERSION_ERROR);
	
	}
	
	public static GroupMembersListing create(FssApiVersion apiVersion, List<GroupMember> groupMembers) throws AwUnsupportedApiVersionException{
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			// apiVersion is handed to V300, but only groupMembers reaches the field.
			return new V300(apiVersion, groupMembers);
		}
		throw new AwUnsupportedApiVersionException(FssApiConstants.UNSUPPORTED_API_VERSION_ERROR);
	}
	
	private GroupMembersListing() {
		
	}
	
	private GroupMembersListing(List<GroupMember> groupMembers){
		this.groupMembers = groupMembers;
	}
	
	
	public List<GroupMember> getGroupMembers() {
		return groupMembers;
	}

	/**
	 * Neither the list nor its entries are checked here, so a null or empty list passes this step.
	 */
	@Override
	protected void validate(String fieldName, BaseFssApiResource parentResource) throws AwJsonException {
		// Nothing to validate
	}
	
	private static class V300 extends GroupMembersListing{
		private V300() {
		}
		
		private V300(FssApiVersion apiVersion, List<GroupMember> groupMembers) {
			super(groupMembers);
		}

		
	}

}
