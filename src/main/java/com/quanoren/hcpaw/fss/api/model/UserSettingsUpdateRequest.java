/*
 * Carries a settings change for a user: an email address, six Boolean email flags and a language,
 * each optional. Only versions 300 and up are accepted, and both static methods map them to the
 * nested V300; lower versions raise AwUnsupportedApiVersionException. validate checks only the
 * language, and only when it is set, so a request with every field null passes.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.google.common.base.Strings;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class UserSettingsUpdateRequest extends BaseFssApiResource {
	private String email;
	private Boolean emailQuota;
	private Boolean emailDevices;
	private Boolean emailAuth;
	private Boolean emailShareFile;
	private Boolean emailUpload;
	private Boolean emailShareFolder;
	private String language;

	public static Class<? extends UserSettingsUpdateRequest> getFssApiClass(FssApiVersion apiVersion) 
	throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else
			throw new AwUnsupportedApiVersionException("Unsupported API version");
	}

	public static UserSettingsUpdateRequest create(
			FssApiVersion apiVersion,
			String email,
			Boolean emailQuota,
			Boolean emailDevices,
			Boolean emailAuth,
			Boolean emailShareFile,
			Boolean emailUpload,
			Boolean emailShareFolder,
			String language) 
		throws AwUnsupportedApiVersionException {
		
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			// Unlike the V300 classes in the other models, this V300 constructor takes no version
			// argument, so the version is used here only to pick the class.
			return new V300(email, emailQuota, emailDevices, emailAuth, emailShareFile, emailUpload, emailShareFolder, language);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}
	
	private UserSettingsUpdateRequest(String email, Boolean emailQuota, Boolean emailDevices, Boolean emailAuth, Boolean emailShareFile, Boolean emailUpload, Boolean emailShareFolder, String language) {
		this.email = email;
		this.emailQuota = emailQuota;
		this.emailDevices = emailDevices;
		this.emailAuth = emailAuth;
		this.emailShareFile = emailShareFile;
		this.emailUpload = emailUpload;
		this.emailShareFolder = emailShareFolder;
		this.language = language;
	}

	/**
	 * Leaves all eight fields null, which validate accepts because the language check is then
	 * skipped.
	 */
	private UserSettingsUpdateRequest() { }

	public String getEmail() {
		return email;
	}

	public Boolean getEmailQuota() {
		return emailQuota;
	}

	public Boolean getEmailDevices() {
		return emailDevices;
	}

	public Boolean getEmailAuth() {
		return emailAuth;
	}

	public Boolean getEmailShareFile() {
		return emailShareFile;
	}

	public Boolean getEmailUpload() {
		return emailUpload;
	}

	public Boolean getEmailShareFolder() {
		return emailShareFolder;
	}

	public String getLanguage() {
		return language;
	}

	@Override
	protected void validate(String parentFieldName, BaseFssApiResource parent) throws AwJsonException { 
		// Guava's isNullOrEmpty makes both null and "" skip the locale check; for example,
		// language "" passes. Any non-empty string goes to validateLocale under the field name
		// "language", with null as the parent name.
		if (!Strings.isNullOrEmpty(language))
			validateLocale("language", language, null);
	}
	
	private static class V300 extends UserSettingsUpdateRequest {
		private V300() { super(); }
		private V300(String email, Boolean emailQuota, Boolean emailDevices, Boolean emailAuth, Boolean emailShareFile, Boolean emailUpload, Boolean emailShareFolder, String language) {
			super(email, emailQuota, emailDevices, emailAuth, emailShareFile, emailUpload, emailShareFolder, language);
		}
	}

}
