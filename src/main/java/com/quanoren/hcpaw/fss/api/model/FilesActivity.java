package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/**
 * One page of activity entries with the token for the next page. Both constructors are private, so
 * only the nested V300 can extend it.
 */
public abstract class FilesActivity extends BaseFssApiResource {

	private List<FilesActivityEntry> activities;
	private String pageToken;
	
	/**
	 * Static factory for FssApi version implementation classes.
	 * @param apiVersion
	 * @return
	 * @throws AwUnsupportedApiVersionException
	 */
	public static Class<? extends FilesActivity> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
		// Every version from VERSION_300 upward maps to V300.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	/**
	 * Static factory method to instantiate appropriate FssApi version object.
	 * @param apiVersion
	 * @param activities
	 * @param pageToken
	 * @return
	 * @throws AwUnsupportedApiVersionException
	 */
	public static FilesActivity create(FssApiVersion apiVersion, List<FilesActivityEntry> activities, String pageToken) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			// apiVersion reaches V300 but is not stored.
			return new V300(apiVersion, activities, pageToken);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}
	
	/**
	 * Constructor available for classes implementing this resource's fields.
	 */
	private FilesActivity() {}
	
	/**
	 * Constructor available for classes implementing this resource's fields.
	 * @param activities
	 * @param pageToken
	 */
	private FilesActivity(List<FilesActivityEntry> activities, String pageToken) {
		// The list is kept by reference, so later changes by the caller show through
		// getActivities. Null is accepted, since validation checks nothing.
		this.activities = activities;
		this.pageToken = pageToken;
	}

	public List<FilesActivityEntry> getActivities() {
		return activities;
	}

	public String getPageToken() {
		return pageToken;
	}

	@Override
	protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
		// no validation necessary
	}
	
	private static class V300 extends FilesActivity {
		private V300() {}
		
		private V300(FssApiVersion apiVersion, List<FilesActivityEntry> activities, String pageToken) {
			super(activities, pageToken);
		}
	}
}
