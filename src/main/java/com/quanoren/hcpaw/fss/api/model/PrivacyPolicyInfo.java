/*
 * Holds the privacy policy settings of a resource: whether a policy is shown, its name and its
 * URL. Outside code gets instances from create and the concrete class from getFssApiClass. Both
 * resolve to the private V420 subclass when the version is VERSION_420 or later, and throw
 * AwUnsupportedApiVersionException otherwise. The fields are set only by the private constructor,
 * and equality and hashing are both based on all three.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.google.common.base.Objects;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * Corresponds to the PrivacyPolicyInfo JSON object
 *
 */
public class PrivacyPolicyInfo extends BaseFssApiResource {
	
	/*
	 * These class, representing the resource at different API versions, are
	 * private. If users of the API want to see if a particular version
	 * supports a field, they should call the accessor and check for null. This
	 * approach keeps users from having to interact directly with the different
	 * API’s.
	 */

	public static Class<? extends PrivacyPolicyInfo> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
		// Versions below VERSION_420 have no class for this resource, so lookup fails instead of
		// returning a default.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_420)) {
			return V420.class;
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	public static PrivacyPolicyInfo create(final FssApiVersion apiVersion, final Boolean privacyPolicyEnabled,
			final String privacyPolicyName, final String privacyPolicyUrl) throws AwUnsupportedApiVersionException {
		// Uses the same version test as getFssApiClass, so the class returned there and the object
		// built here always agree.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_420)) {
			return new V420(apiVersion, privacyPolicyEnabled, privacyPolicyName, privacyPolicyUrl);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	private PrivacyPolicyInfo(){}

	private static class V420 extends PrivacyPolicyInfo {

		private V420(){}

		private V420(FssApiVersion apiVersion, final Boolean privacyPolicyEnabled, final String privacyPolicyName,
				final String privacyPolicyUrl){
            super(privacyPolicyEnabled, privacyPolicyName, privacyPolicyUrl);
		}
	}

	// - - - - - Actual class definition

	@Schema(
		    description="True if privacy policy is enabled")
	private Boolean privacyPolicyEnabled;

	@Schema(
			description="Name of privacy policy")
	private String privacyPolicyName;

	@Schema(
			description="URL of privacy policy")
	private String privacyPolicyUrl;


	public Boolean isPrivacyPolicyEnabled() { return privacyPolicyEnabled; }
	public String getPrivacyPolicyName() { return privacyPolicyName; }
	public String getPrivacyPolicyUrl() { return privacyPolicyUrl; }

	/**
	 * Fields are assigned directly, with no copying or null checks, so a null name or URL is kept
	 * as null.
	 */
	private PrivacyPolicyInfo(final Boolean privacyPolicyEnabled, final String privacyPolicyName, final String privacyPolicyUrl) {
		this.privacyPolicyEnabled = privacyPolicyEnabled;
		this.privacyPolicyName = privacyPolicyName;
		this.privacyPolicyUrl = privacyPolicyUrl;
	}

	/**
	 * No rules are enforced, so an enabled policy with a null URL is still accepted.
	 */
	@Override
	protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
		// no validation necessary
	}
	
	@Override
	public boolean equals(Object object) {
		// The type test comes before the identity check, and instanceof admits V420, so instances
		// compare by field values rather than by concrete class.
		if ((object == null) || !(object instanceof PrivacyPolicyInfo)) {
			return false;
		} else if (object == this) {
			return true;
		} else {
			PrivacyPolicyInfo e = (PrivacyPolicyInfo)object;
			// Comparison is null-safe through Objects.equal, and the first field that differs ends
			// the check.
			return (Objects.equal(this.isPrivacyPolicyEnabled(), e.isPrivacyPolicyEnabled()) &&
					Objects.equal(this.getPrivacyPolicyName(), e.getPrivacyPolicyName()) &&
					Objects.equal(this.getPrivacyPolicyUrl(), e.getPrivacyPolicyUrl()));
		}
	}

	@Override
	public int hashCode() {
		// Uses the same three values as equals, keeping the hashCode contract for equal objects.
		return Objects.hashCode(isPrivacyPolicyEnabled(), getPrivacyPolicyName(), getPrivacyPolicyUrl());
	}
}
