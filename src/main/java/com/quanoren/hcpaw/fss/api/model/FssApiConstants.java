/*
 * Holds the shared constants that the model classes use: query parameter names, which the validate
 * methods also pass as field names; HTTP header names; the unsupported-version error text; an auth
 * scheme name; a search result cap; and the supported locale list. Validation calls such as
 * validateFieldNotNull, validateFieldInRange and validateFieldIsNull receive these strings, so
 * changing a value changes the name those checks are given.
 */
package com.quanoren.hcpaw.fss.api.model;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Every member is public static final and the class keeps no instance state.
 */
public class FssApiConstants {
	// Default value of createParents parameter in folder requests.
	public static final boolean DEFAULT_CREATE_PARENTS = false;
	
	// Query param names.
	public static final String PARAM_PATH = "path";
	public static final String PARAM_SOURCE_PATH = "sourcePath";
	public static final String PARAM_DESTINATION_PATH = "destinationPath";
	public static final String PARAM_ETAG = "etag";
	/**
	 * FolderListingRequest checks this field in the range 1 to Integer.MAX_VALUE when it is set,
	 * so a page size of 0 or -5 fails validation.
	 */
	public static final String PARAM_PAGE_SIZE = "pageSize";
	public static final String PARAM_SIZE = "size";
	public static final String PARAM_HASH = "hash";
	public static final String PARAM_INPUT = "input";
	public static final String PARAM_CREATE_PARENTS = "createParents";
	/**
	 * This is the name a listing request reports when it has no path, because the page token must
	 * then be present.
	 */
	public static final String PARAM_PAGE_TOKEN = "pageToken";
	public static final String PARAM_PERMISSIONS = "permissions";
	public static final String PARAM_ACCESS_CODE = "accessCode";
	
	public static final String PARAM_URL = "url";
	public static final String PARAM_EXPIRATION = "expirationDate";
	
	/**
	 * FolderListingRequest passes this name to validateFieldIsNull when viewAtTime is set, so a
	 * point-in-time listing cannot also carry includeDeleted.
	 */
	public static final String PARAM_INCLUDE_DELETED = "includeDeleted";
	
	public static final String PARAM_LANGUAGE = "language";
	public static final String PARAM_LABEL = "label";
	public static final String PARAM_INVITEE = "invitee";
	
	public static final String PARAM_UNIQUE_ID = "uniqueId";
	public static final String PARAM_PROVIDER_ID = "providerId";
	public static final String PARAM_FS_ID = "fsId";
	
	public static final String PARAM_ROLE = "role";
	public static final String PARAM_TYPE = "type";
	public static final String PARAM_TOKEN = "token";
	public static final String PARAM_FILTER = "filter";
	public static final String PARAM_ID = "id";
	public static final String PARAM_NAME = "name";
	public static final String PARAM_DISPLAY_NAME = "displayName";
	public static final String PARAM_PARENT = "parent";
	public static final String PARAM_PATHS= "paths";
	/**
	 * FolderSizeRequest checks this value in the range 0 to Long.MAX_VALUE only when it is not
	 * null.
	 */
	public static final String PARAM_POINT_IN_TIME= "pointInTime";
	public static final String PARAM_INVITER = "inviter";
	public static final String PARAM_SYNC ="sync";
	public static final String PARAM_PATH_LIST = "pathList";
	public static final String PARAM_ENTRY_LIST = "entryList";
	public static final String PARAM_LINK_TOKEN = "linkToken";
	public static final String PARAM_ITEM_NAME = "itemName";
	public static final String PARAM_CONTACT = "contact";
	public static final String PARAM_QUOTA = "quota";
	public static final String PARAM_PAGE_ACTION = "pageAction";
	public static final String PARAM_ACTIVITY_TYPE = "activityType";
	public static final String PARAM_LOCATION = "location";
	public static final String PARAM_INCREASE_ROLE = "increaseRole";
	public static final String PARAM_INVITE_DECLINED = "inviteDeclined";
	public static final String PARAM_REMOVE_GROUPS = "removeGroups";
	public static final String PARAM_CLIENT = "client";
	public static final String PARAM_DISMISS = "dismiss";
	
	/**
	 * Every AwUnsupportedApiVersionException in these model classes carries this text, and the
	 * UnsupportedOperationException in some getFssApiClass methods uses the same literal.
	 */
	public static final String UNSUPPORTED_API_VERSION_ERROR = "Unsupported API version";
	
	// Http Headers
	public static final String HTTP_HEADER_HCP_AW_FSS_API_VERSION = "X-HCPAW-FSS-API-VERSION";
	public static final String HTTP_HEADER_SUPPORTED_FSS_API_VERSIONS = "X-HCPAW-SUPPORTED-FSS-API-VERSIONS";
	public static final String HTTP_HEADER_ENTRY = "X-HCPAW-FSS-API-ENTRY";
	public static final String HTTP_HEADER_CONTENT_TYPE = "Content-Type";
	
	// Auth type
	public static final String AUTH_TYPE_BASIC = "Basic";

	// Max number of search results allowed
	public static final int DEFAULT_MAX_SEARCH_RESULTS = 100;

	/**
	 * Arrays.asList returns a fixed-size list over its array, so add or remove throws
	 * UnsupportedOperationException while set still writes through. Tags with no region, such as
	 * "de" or "ja", give locales with only a language.
	 */
	public static final List<Locale> SUPPORTED_LOCALE_LIST = Arrays.asList(Locale.forLanguageTag("zh-CN"), Locale.forLanguageTag("en-US"),
			Locale.forLanguageTag("de"), Locale.forLanguageTag("fr-CA"), Locale.forLanguageTag("ja"), Locale.forLanguageTag("ko"),
			Locale.forLanguageTag("es"));
}
