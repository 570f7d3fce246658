/*
 * Wraps a list of ShareInvitation objects as a versioned API resource for VERSION_300 and later.
 * For older versions create throws the checked AwUnsupportedApiVersionException, but
 * getFssApiClass throws the unchecked UnsupportedOperationException, so callers handle the two
 * differently.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

public abstract class InvitationListing extends BaseFssApiResource {
	private List<ShareInvitation> invitations;
	
	public static Class<? extends InvitationListing> getFssApiClass(FssApiVersion apiVersion) {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		}
		throw new UnsupportedOperationException("Unsupported API version");
	}
	
	public static InvitationListing create(FssApiVersion apiVersion, List<ShareInvitation> invitationList) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(invitationList);
		}
		throw new AwUnsupportedApiVersionException(FssApiConstants.UNSUPPORTED_API_VERSION_ERROR);
	}

	/**
	 * The list reference is stored as given and returned by getInvitations.
	 */
	private InvitationListing(List<ShareInvitation> invitationList) {
		this.invitations = invitationList;
	}
	
	private InvitationListing() {
		
	}

	/**
	 * The body is empty, so a null or empty invitation list passes.
	 */
	@Override
	public void validate(String fieldName, BaseFssApiResource parentResource) throws AwJsonException {

	}

	public List<ShareInvitation> getInvitations() {
		return invitations;
	}

	private static class V300 extends InvitationListing {
		private V300() {
		}

		private V300(List<ShareInvitation> shareInvitations) {
			super(shareInvitations);
		}
	}
}
