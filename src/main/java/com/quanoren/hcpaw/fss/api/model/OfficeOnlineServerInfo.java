package com.quanoren.hcpaw.fss.api.model;

import com.google.common.base.Objects;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/**
 * Corresponds to the OfficeOnlineServerInfo JSON object
 *
 */
public class OfficeOnlineServerInfo extends BaseFssApiResource {

	/*
	 * These class, representing the resource at different API versions, are
	 * private. If users of the API want to see if a particular version
	 * supports a field, they should call the accessor and check for null. This
	 * approach keeps users from having to interact directly with the different
	 * API’s.
	 */

	public static Class<? extends OfficeOnlineServerInfo> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
		// Any version at or above 4.4.0 maps to V440; older versions have no class for this
		// resource and are rejected.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_440)) {
			return V440.class;
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	/**
	 * The apiVersion argument only selects the subclass; V440 does not store it.
	 */
	public static OfficeOnlineServerInfo create(final FssApiVersion apiVersion, final Boolean oosEnabled,
			final List<String> extensions, final List<String> editExtensions) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_440)) {
			return new V440(apiVersion, oosEnabled, extensions, editExtensions);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	private OfficeOnlineServerInfo(){}

	/**
	 * V440 adds no fields; it exists so each API version has its own concrete type, and its no-arg
	 * constructor lets the JSON layer build it.
	 */
	private static class V440 extends OfficeOnlineServerInfo {

		private V440(){}

		private V440(FssApiVersion apiVersion, final Boolean oosEnabled, final List<String> extensions, final List<String> editExtensions){
            super(oosEnabled, extensions, editExtensions);
		}
	}

	// - - - - - Actual class definition

	private Boolean oosEnabled;

	private List<String> extensions;

	private List<String> editExtensions;

	public Boolean isOOSEnabled() { return oosEnabled; }
	public List<String> getExtensions() { return extensions; }
	public List<String> getEditExtensions() { return editExtensions; }

	private OfficeOnlineServerInfo(final Boolean oosEnabled, final List<String> extensions, final List<String> editExtensions) {
		this.oosEnabled = oosEnabled;
		// The lists are stored as passed, so later changes by the caller show through the getters.
		this.extensions = extensions;
		this.editExtensions = editExtensions;
	}

	@Override
	protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
		// no validation necessary
	}

	@Override
	public boolean equals(Object object) {
		// instanceof already rejects null, so the explicit null test only makes that case plain.
		if ((object == null) || !(object instanceof OfficeOnlineServerInfo)) {
			return false;
		} else if (object == this) {
			return true;
		} else {
			OfficeOnlineServerInfo e = (OfficeOnlineServerInfo)object;
			// Subclass type is ignored: any two instances with equal fields compare equal. A null
			// field equals only another null.
			return (Objects.equal(this.isOOSEnabled(), e.isOOSEnabled()) &&
					Objects.equal(this.getExtensions(), e.getExtensions()) &&
					Objects.equal(this.getEditExtensions(), e.getEditExtensions()));
		}
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, so equal objects hash alike.
		return Objects.hashCode(isOOSEnabled(), getExtensions(), getEditExtensions());
	}
}
