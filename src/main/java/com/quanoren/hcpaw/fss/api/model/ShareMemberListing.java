package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/**
 * One page of members for a share, plus the token for the next page.
 */
public class ShareMemberListing extends BaseFssApiResource {
	private List<ShareMember> members;
	private String pageToken;

	/**
	 * Builds a concrete class appropriate to the given API version.
	 *
	 * @param apiVersion
	 * @return the concrete class
	 */
	public static Class<? extends ShareMemberListing> getFssApiClass(FssApiVersion apiVersion) {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		}  else {
			// Throws the unchecked UnsupportedOperationException, unlike create, which throws a
			// checked exception.
			throw new UnsupportedOperationException("Unsupported API version");
		}
	}

	/**
	 * Builds a concrete object according to the given parameters and api version.
	 *
	 * @param apiVersion
	 * @param members
	 * @param pageToken
	 * @return the concrete object
	 * @throws AwUnsupportedApiVersionException
	 */
	public static ShareMemberListing create(FssApiVersion apiVersion, List<ShareMember> members, String pageToken) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(members, pageToken);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	/**
	 * All-args constructor.
	 *
	 * @param members the list of members stored in the response
	 * @param pageToken the token for the next page, in case of pagination
	 */
	private ShareMemberListing(List<ShareMember> members, String pageToken) {
		this.members = members;
		// pageToken may be null. The list of members is stored by reference without copying.
		this.pageToken = pageToken;
	}

	/**
	 * No-args constructor
	 */
	private ShareMemberListing() {
	}

	/**
	 * This class has no attributes to be validated, so it does nothing.
	 */
	@Override
	protected void validate(String name, BaseFssApiResource parent) throws AwJsonException {
	}
	
	public List<ShareMember> getMembers() {
		return this.members;
	}

	public String getPageToken() {
		return this.pageToken;
	}

	private static class V300 extends ShareMemberListing {
		private V300(List<ShareMember> members, String pageToken) {
			super(members, pageToken);
		}
	}
}
