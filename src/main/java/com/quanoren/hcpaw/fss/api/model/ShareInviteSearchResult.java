package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/**
 * Wrapper around the list of search entries returned for an invitee search.
 */
public class ShareInviteSearchResult extends BaseFssApiResource {
	private List<ShareInviteSearchEntry> results;

	/**
	 * Builds a concrete class appropriate to the given API version.
	 *
	 * @param apiVersion
	 * @return the concrete class
	 */
	public static Class<? extends ShareInviteSearchResult> getFssApiClass(FssApiVersion apiVersion) {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		}  else {
			// This method throws the unchecked UnsupportedOperationException, whereas create
			// throws the checked AwUnsupportedApiVersionException for the same condition.
			throw new UnsupportedOperationException("Unsupported API version");
		}
	}

	/**
	 * Builds a concrete object according to the given parameters and api version.
	 *
	 * @param apiVersion
	 * @param members
	 * @return the concrete object
	 * @throws AwUnsupportedApiVersionException
	 */
	public static ShareInviteSearchResult create(FssApiVersion apiVersion, List<ShareInviteSearchEntry> members) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(members);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	/**
	 * No-args constructor
	 */
	private ShareInviteSearchResult() {
	}

	/**
	 * All-arg constructor.
	 *
	 * @param results the list of entries returned by the search
	 */
	private ShareInviteSearchResult(List<ShareInviteSearchEntry> results) {
		// The caller's list reference is stored as given, and getResults returns that same
		// reference.
		this.results = results;
	}

	private static class V300 extends ShareInviteSearchResult {
		private V300(List<ShareInviteSearchEntry> results) {
			super(results);
		}
	}
	
	/**
	 * This class has no attributes to be validated, so it does nothing.
	 */
	@Override
	protected void validate(String name, BaseFssApiResource parent) throws AwJsonException {
	}
	
	public List<ShareInviteSearchEntry> getResults() {
		return this.results;
	}
}
