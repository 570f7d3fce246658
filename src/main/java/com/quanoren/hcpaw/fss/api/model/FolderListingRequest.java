package com.quanoren.hcpaw.fss.api.model;

import com.google.common.base.Strings;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.InputStreamReader;

/**
 * Provides the parameters of a folder listing request.
 *
 */
public abstract class FolderListingRequest extends BaseFssApiResource {
	/**
	 * Get the class to use for actual instances of this class.
	 * @param apiVersion
	 *    api version
	 * @return
	 *    implementation of this class to use
	 */
	public static Class<? extends FolderListingRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
			return V211.class;
		}
		throw new AwUnsupportedApiVersionException(FssApiConstants.UNSUPPORTED_API_VERSION_ERROR);
	}
	
	/**
	 * Create a new instance of this class.
	 * @param apiVersion
	 *    api version
	 * @param path
	 *    path of folder to list
	 * @param pageToken
	 *    token from the previous request which will be issued to continue the listing
	 * @param pageSize
	 *    maximum number of objects to return
	 * @return
	 *    folder listing request
	 * @throws AwUnsupportedApiVersionException
	 */
	public static FolderListingRequest create(FssApiVersion apiVersion, String path, String pageToken, Integer pageSize, Long viewAtTime, Boolean includeDeleted, SortingCriterion sortingCriterion, SortingDirection sortingDirection)
			throws AwUnsupportedApiVersionException {
		// Version 3.0.0 and above gets V300, which keeps the time, deleted and sorting options.
		// Versions 2.1.1 up to 3.0.0 get V211, which drops those arguments silently.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(path, pageToken, pageSize, viewAtTime, includeDeleted, sortingCriterion, sortingDirection);
		}
		else if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
			return new V211(path, pageToken, pageSize);
		}
		throw new AwUnsupportedApiVersionException(FssApiConstants.UNSUPPORTED_API_VERSION_ERROR);
		
	}
	
	/**
	 * Create an instance of this class from an input stream.
	 * @param inputReader
	 *    input reader
	 * @return
	 *    folder listing request
	 * @throws AwJsonException
	 */
	public static FolderListingRequest create(FssApiVersion apiVersion, InputStreamReader inputReader) throws AwJsonException, AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
			// Parsing always targets V211, even for version 3.0.0 and above. As a result,
			// V300-only fields read from JSON are not set by any constructor shown here.
			return fromJson(apiVersion, inputReader, V211.class);
		}
		throw new AwUnsupportedApiVersionException(FssApiConstants.UNSUPPORTED_API_VERSION_ERROR);
	}

	private String path;
	
	// Optional.
	private String pageToken;
	private Integer pageSize;
	private Long viewAtTime;
	private Boolean includeDeleted;
	private SortingCriterion sortingCriterion;
	private SortingDirection sortingDirection;
	
	private FolderListingRequest() {
	}
	
	private FolderListingRequest(String path, String pageToken, Integer pageSize, Long viewAtTime, Boolean includeDeleted, SortingCriterion sortingCriterion, SortingDirection sortingDirection) {
		this.path = path;
		this.pageToken = pageToken;
		this.pageSize = pageSize;
		this.viewAtTime = viewAtTime;
		this.includeDeleted = includeDeleted;
		this.sortingCriterion = sortingCriterion;
		this.sortingDirection = sortingDirection;
	}
	
	@Override
	public void validate(String fieldName, BaseFssApiResource parentResource) throws AwJsonException {
		// A page size that is present must be at least 1; zero or a negative value is rejected.
		if (pageSize != null) {
			validateFieldInRange(FssApiConstants.PARAM_PAGE_SIZE, pageSize, 1, Integer.MAX_VALUE, null);
		}
		// Either a path or a page token must be given. With no path, the token becomes mandatory.
		// With a path, a null or empty token is allowed because the path identifies the folder.
		if (path == null) {
			validateFieldNotNull(FssApiConstants.PARAM_PAGE_TOKEN, pageToken, fieldName);
		}
		else {
			if (Strings.isNullOrEmpty(pageToken)) {
				validateFieldNotNull(FssApiConstants.PARAM_PATH, path, fieldName);
			}
		}
		// viewAtTime and includeDeleted cannot be combined: asking for a point-in-time view
		// forbids the deleted-items flag.
		if (viewAtTime != null) {
			validateFieldIsNull(FssApiConstants.PARAM_INCLUDE_DELETED, includeDeleted, fieldName);
		}
	}
	
	public String getPath() {
		return path;
	}

	public String getPageToken() {
		return pageToken;
	}

	public Integer getPageSize() {
		return pageSize;
	}
	
	public Long getViewAtTime() {
		return viewAtTime;
	}

	public Boolean getIncludeDeleted() {
		return includeDeleted;
	}
	
	public enum SortingCriterion{
		NAME,MODIFY_DATE,SIZE;
	}
	
	public enum SortingDirection{
		ASC,DESC;
	}

	public SortingCriterion getSortingCriterion() {
		return sortingCriterion;
	}
	
	public SortingDirection getSortingDirection() {
		return sortingDirection;
	}
	
	private static class V211 extends FolderListingRequest {
		private V211() {
		}
		
		private V211(String path, String pageToken, Integer pageSize) {
			// The 2.1.1 format has no time, deleted or sorting fields, so they are fixed at null.
			super(path, pageToken, pageSize, null,null,null,null);
		}
	}
	
	private static class V300 extends FolderListingRequest {
		private V300() {
		}
		
		private V300(String path, String pageToken, Integer pageSize, Long viewAtTime, Boolean includeDeleted, SortingCriterion sortingCriterion, SortingDirection sortingDirection) {
			super(path, pageToken, pageSize, viewAtTime,includeDeleted, sortingCriterion, sortingDirection);
		}
	}
	

}
