package com.quanoren.hcpaw.fss.api.model;

import com.google.common.base.Strings;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * Query for file activity, paged by token. Both constructors are private, so only the nested V300
 * and V303 can extend it.
 */
public abstract class FilesActivityRequest extends BaseFssApiResource {

	public enum FilesActivityType {MODIFY, READ_LINK, READ}

	private FilesActivityType activityType;
	private String fsId;
	private String pageToken;
	private Integer pageSize;
	private PageAction pageAction;
	private String language;
	
	/**
	 * Static method used to produce the basis for FssApi version-specific implementations.
	 * @param apiVersion
	 * @return Class<? extends FilesActivityRequest>
	 * @throws AwUnsupportedApiVersionException
	 */
	public static Class<? extends FilesActivityRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
		// The newest version is tested first, so a VERSION_303 or later caller gets V303 rather
		// than V300.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303)) {
			return V303.class;
		} else if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	/**
	 * Static method used to create the appropriate implementation class to use during the current
	 * runtime.
	 * @param apiVersion
	 * @param activityType
	 * @param fsId
	 * @param pageToken
	 * @param pageSize
	 * @param pageAction
	 * @param language
	 * @return FilesActivityRequest
	 * @throws AwUnsupportedApiVersionException
	 */
	public static FilesActivityRequest create(FssApiVersion apiVersion, FilesActivityType activityType, String fsId, String pageToken,
												Integer pageSize, PageAction pageAction, String language) throws AwUnsupportedApiVersionException {
		// Below VERSION_303 the language argument is dropped.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303)) {
			return new V303(apiVersion, activityType, fsId, pageToken, pageSize, pageAction, language);
		} else if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(apiVersion, activityType, fsId, pageToken, pageSize, pageAction);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	/**
	 * Constructor available for classes implementing this resource's fields.
	 */
	private FilesActivityRequest() {}
	
	/**
	 * Constructor available for classes implementing this resource's fields.
	 * @param activityType
	 * @param fsId
	 * @param pageToken
	 * @param pageSize
	 * @param pageAction
	 * @param language
	 */
	private FilesActivityRequest(FilesActivityType activityType, String fsId, String pageToken, Integer pageSize, PageAction pageAction, String language) {
		this.activityType = activityType;
		this.fsId = fsId;
		this.pageToken = pageToken;
		this.pageSize = pageSize;
		this.pageAction = pageAction;
		this.language = language;
	}

	public FilesActivityType getActivityType() {
		return activityType;
	}

	public String getFsId() {
		return fsId;
	}

	public String getPageToken() {
		return pageToken;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public PageAction getPageAction() {
		return pageAction;
	}

	public String getLanguage() {
		return language;
	}

	@Override
	protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
		// pageSize is optional. When it is set, it must be at least 1, so 0 or -5 fails.
		if (pageSize != null) {
			validateFieldInRange("pageSize", pageSize, 1, Integer.MAX_VALUE, null);
		}
		// Without a page token, activityType and fsId are required. With a non-empty token,
		// neither one is checked.
		if (Strings.isNullOrEmpty(pageToken)) {
			validateFieldNotNull("activityType", activityType, fieldName);
			validateFieldNotNull("fsId", fsId, fieldName);
		}
		// An empty language is treated like null and skips the locale check.
		if (!Strings.isNullOrEmpty(language)) {
			validateLocale("language", language, null);
		}
	}
	
	private static class V303 extends FilesActivityRequest {
		private V303() {}
		
		private V303(FssApiVersion apiVersion, FilesActivityType activityType, String fsId, String pageToken, Integer pageSize, PageAction pageAction, String language) {
			super(activityType, fsId, pageToken, pageSize, pageAction, language);
		}
	}
	
	private static class V300 extends FilesActivityRequest {
		private V300() {}
		
		private V300(FssApiVersion apiVersion, FilesActivityType activityType, String fsId, String pageToken, Integer pageSize, PageAction pageAction) {
			// language is always null for this version.
			super(activityType, fsId, pageToken, pageSize, pageAction, null);
		}
	}
}
