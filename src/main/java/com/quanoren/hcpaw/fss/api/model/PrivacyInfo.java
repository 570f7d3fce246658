/*
 * Holds the privacy policy settings of a cookie-notice resource: whether the notice is on, its
 * message and a change time. Code outside this class builds instances through create, and
 * getFssApiClass gives the concrete class for a version. Both pick the private V410 subclass for
 * versions at or above VERSION_410, and throw AwUnsupportedApiVersionException below it. The
 * private constructor sets the three fields once, getters expose them, and equals and hashCode use
 * the same three values.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.google.common.base.Objects;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * Corresponds to the PrivacyInfo JSON object
 *
 */
public class PrivacyInfo extends BaseFssApiResource {
	
	/*
	 * These class, representing the resource at different API versions, are
	 * private. If users of the API want to see if a particular version
	 * supports a field, they should call the accessor and check for null. This
	 * approach keeps users from having to interact directly with the different
	 * API’s.
	 */

	public static Class<? extends PrivacyInfo> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
		// Every version from VERSION_410 upward maps to the one V410 class, so any newer version
		// gets the same shape.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_410)) {
			return V410.class;
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	public static PrivacyInfo create(final FssApiVersion apiVersion, final Boolean cookieNoticeEnabled, final String cookieNoticeMessage,
			final Long cookieNoticeChangeTime) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_410)) {
			// The three values reach the private constructor unchanged, and no check is made, so
			// null arguments are stored as given.
			return new V410(apiVersion, cookieNoticeEnabled, cookieNoticeMessage, cookieNoticeChangeTime);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	private PrivacyInfo(){}

	private static class V410 extends PrivacyInfo {

		private V410(){}

		private V410(FssApiVersion apiVersion, final Boolean cookieNoticeEnabled, final String cookieNoticeMessage,
				final Long cookieNoticeChangeTime){
            super(cookieNoticeEnabled, cookieNoticeMessage, cookieNoticeChangeTime);
		}
	}

	// - - - - - Actual class definition

	@Schema(
		    description="True if cookie notice is enabled")
	private Boolean cookieNoticeEnabled;
	
	@Schema(
			description="Message for cookie to be prompted")
	private String cookieNoticeMessage;
	
	@Schema(
			description="Last time cookie message was changed")
	private Long cookieNoticeChangeTime;

	public Boolean isCookieNoticeEnabled() { return cookieNoticeEnabled; }
	public String getCookieNoticeMessage() { return cookieNoticeMessage; }
	public Long getCookieNoticeChangeTime() { return cookieNoticeChangeTime; }

	private PrivacyInfo(final Boolean cookieNoticeEnabled, final String cookieNoticeMessage, Long cookieNoticeChangeTime) {
		this.cookieNoticeEnabled = cookieNoticeEnabled;
		this.cookieNoticeMessage = cookieNoticeMessage;
		this.cookieNoticeChangeTime = cookieNoticeChangeTime;
	}

	/**
	 * With an empty validate, null or empty fields pass as they are.
	 */
	@Override
	protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
		// no validation necessary
	}

	@Override
	public boolean equals(Object object) {
		// Because instanceof also matches subclasses, a V410 equals any other PrivacyInfo holding
		// the same three values.
		if ((object == null) || !(object instanceof PrivacyInfo)) {
			return false;
		} else if (object == this) {
			return true;
		} else {
			PrivacyInfo e = (PrivacyInfo)object;
			// Objects.equal counts two nulls as equal, so two instances with every field unset are
			// equal.
			return (Objects.equal(this.isCookieNoticeEnabled(), e.isCookieNoticeEnabled()) &&
					Objects.equal(this.getCookieNoticeMessage(), e.getCookieNoticeMessage()) &&
					Objects.equal(this.getCookieNoticeChangeTime(), e.getCookieNoticeChangeTime()));
		}
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields equals compares, so equal instances share a hash code.
		return Objects.hashCode(isCookieNoticeEnabled(), getCookieNoticeMessage(), getCookieNoticeChangeTime());
	}

}
