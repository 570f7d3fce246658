/*
 * Holds one page of collaboration activity entries together with a page token for fetching more.
 * create builds the private V300 subclass for VERSION_300 and later, and both create and
 * getFssApiClass throw AwUnsupportedApiVersionException for earlier versions. Neither field is
 * required, so a result with no entries and no token is valid.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

public abstract class CollaborationActivity extends BaseFssApiResource {
  /** The collaboration activities being returned. */
  private List<CollaborationActivityEntry> activities;
  /** The page token, used for paging through the activities. */
  private String pageToken;
  
  public static Class<? extends CollaborationActivity> getFssApiClass(final FssApiVersion theApiVersion) throws AwUnsupportedApiVersionException {
    if (theApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return V300.class;
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }

  public static CollaborationActivity create(final FssApiVersion theApiVersion,
                  final List<CollaborationActivityEntry> theActivities,
                  final String thePageToken) throws AwUnsupportedApiVersionException {
    if (theApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return new V300(theApiVersion, theActivities, thePageToken);
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }
  
  /**
   * Leaves both fields null.
   */
  private CollaborationActivity() {
    super();
  }
  
  /**
   * Keeps the caller's list reference, not a copy, so later changes to that list show through
   * getActivities; the token is stored as given.
   */
  private CollaborationActivity(final List<CollaborationActivityEntry> theActivities, final String thePageToken) {
    super();
    activities = theActivities;
    pageToken = thePageToken;
  }
  
  public List<CollaborationActivityEntry> getActivities() {
    return activities;
  }
  
  /**
   * Returned as stored; this class neither interprets nor checks the token, and it may be null.
   */
  public String getPageToken() {
    return pageToken;
  }
  
  /**
   * Accepts any combination, including a null list and a null token.
   */
  @Override protected void validate(final String theFieldName, final BaseFssApiResource theParent) throws AwJsonException {
    // All fields in this class are optional.
  }
  
  private static class V300 extends CollaborationActivity {
    private V300() {
      super();
    }
    
    private V300(final FssApiVersion theApiVersion, final List<CollaborationActivityEntry> theActivities, final String thePageToken) {
      super(theActivities, thePageToken);
    }
  }
}
