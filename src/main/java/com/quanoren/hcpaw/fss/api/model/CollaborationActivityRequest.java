package com.quanoren.hcpaw.fss.api.model;

import com.google.common.base.Strings;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * Collaboration request query parameter JSON object.
 */
public abstract class CollaborationActivityRequest extends BaseFssApiResource {

  /**
   * Collaboration activity type.
   */
  public enum CollaborationActivityType {
    /** Share */
    SHARE("share"), 
    /** Link */
    LINK("link"), 
    /** Team management */
    TEAM_MANAGEMENT("team_mgmt");

    private final String type;

    private CollaborationActivityType(String type) {
      this.type = type;
    }

    /**
     * Returns the activity type.
     * 
     * @return collaboration activity type
     */
    public String getType() {
      return type;
    }
  }

  /**
   * Returns an implementation of this class corresponding to the specified SDK
   * API version.
   * 
   * @param apiVersion
   *          SDK API version
   * @return implementation
   * @throws AwUnsupportedApiVersionException
   *           unsupported API version
   */
  public static Class<? extends CollaborationActivityRequest> getFssApiClass(FssApiVersion apiVersion)
      throws AwUnsupportedApiVersionException {
    // Versions are checked newest first, so 3.0.3 and later resolve to V303 before the 3.0.0 check
    // can claim them; reordering these tests would hide V303.
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303)) {
      return V303.class;
    }
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return V300.class;
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  /**
   * Creates a new instance of this class based on the specified SDK API
   * version.
   * 
   * @param apiVersion
   *          SDK API version
   * @param activityType
   *          activity type
   * @param pageToken
   *          page token for continuation
   * @param pageSize
   *          page size
   * @param pageAction
   *          pagination action
   * @param language
   *          language for this activity
   * @return new instance
   * @throws AwUnsupportedApiVersionException
   *           unsupported API version
   */
  public static CollaborationActivityRequest create(FssApiVersion apiVersion, CollaborationActivityType activityType,
      String pageToken, Integer pageSize, PageAction pageAction, String language)
      throws AwUnsupportedApiVersionException {
    // Same newest-first order as getFssApiClass, so the class returned there matches the instance
    // built here.
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303)) {
      return new V303(apiVersion, activityType, pageToken, pageSize, pageAction, language);
    }
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      // The language argument is dropped for 3.0.0 through 3.0.2, so getLanguage always returns
      // null on these instances.
      return new V300(apiVersion, activityType, pageToken, pageSize, pageAction);
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }

  private CollaborationActivityType activityType;
  private String pageToken;
  private Integer pageSize;
  private PageAction pageAction;
  private String language;

  // Prevent instantiation
  private CollaborationActivityRequest() {
  }

  /**
   * Fields are set only here or by JSON deserialization through the no-argument constructors;
   * there are no setters, so values are fixed once created.
   */
  private CollaborationActivityRequest(CollaborationActivityType activityType, String pageToken, Integer pageSize,
      PageAction pageAction, String language) {
    this.activityType = activityType;
    this.pageToken = pageToken;
    this.pageSize = pageSize;
    this.pageAction = pageAction;
    this.language = language;
  }

  /**
   * Returns the collaboration activity type.
   * 
   * @return activity type; <code>null</code> if not specified
   */
  public CollaborationActivityType getActivityType() {
    return activityType;
  }

  /**
   * Returns the page token for continuation.
   * 
   * @return page token; <code>null</code> if not specified
   */
  public String getPageToken() {
    return pageToken;
  }

  /**
   * Returns the page size.
   * 
   * @return page size; <code>null</code> if not specified
   */
  public Integer getPageSize() {
    return pageSize;
  }

  /**
   * Returns the pagination action.
   * 
   * @return pagination action; <code>null</code> if not specified
   */
  public PageAction getPageAction() {
    return pageAction;
  }

  /**
   * Returns the language for this activity.
   * 
   * @return language; <code>null</code> if not specified
   */
  public String getLanguage() {
    return language;
  }

  @Override
  protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {

    // A null page size is allowed and skips the check; any given value must be at least 1, so zero
    // or a negative size fails validation.
    if (pageSize != null) {
      validateFieldInRange("pageSize", pageSize, 1, Integer.MAX_VALUE, null);
    }

    // Activity type is only required when no page token is given
    if (Strings.isNullOrEmpty(pageToken)) {
      // Without a page token the request starts a new listing and must name its activity type;
      // with a non-empty token the type may be null.
      validateFieldNotNull("activityType", activityType, fieldName);
    }

    // Both null and empty language are treated as absent, so an empty string never reaches the
    // locale check.
    if (!Strings.isNullOrEmpty(language)) {
      validateLocale("language", language, null);
    }
  }

  // Non-abstract implementations per API version

  private static class V300 extends CollaborationActivityRequest {

    private V300() {
    }

    private V300(FssApiVersion apiVersion, CollaborationActivityType activityType, String pageToken, Integer pageSize,
        PageAction pageAction) {
      // V300 always passes null for language, whatever the caller supplied.
      super(activityType, pageToken, pageSize, pageAction, null);
    }
  }

  /**
   * V303 is the only implementation that carries the language field.
   */
  private static class V303 extends CollaborationActivityRequest {

    private V303() {
    }

    private V303(FssApiVersion apiVersion, CollaborationActivityType activityType, String pageToken, Integer pageSize,
        PageAction pageAction, String language) {
      super(activityType, pageToken, pageSize, pageAction, language);
    }
  }

}
