package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/*** Model representing the Owner of a file */
public abstract class OwnerInfo extends BaseFssApiResource {

  /*** Username of the owner of this file */
  private String username;

  /*** Displayed name of the owner of this file */
  private String displayName;

  /*** User id of the owner of this file */
  private String userId;

  /**
   * This throws the unchecked UnsupportedOperationException, unlike create, so callers need not
   * declare it.
   */
  public static Class<? extends OwnerInfo> getFssApiClass(FssApiVersion apiVersion) {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return V300.class;
    }
    throw new UnsupportedOperationException("Unsupported API version");
  }

  public static OwnerInfo create(FssApiVersion apiVersion, String username, String displayName, String userId)
    throws AwUnsupportedApiVersionException {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      // The version is accepted but not stored; only the three name fields reach the base class.
      return new V300(apiVersion,  username, displayName, userId);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  /**
   * No field is checked here or in validate, so any of them may be null.
   */
  private OwnerInfo(String username, String displayName, String userId) {
    this.username = username;
    this.displayName = displayName;
    this.userId = userId;
  }

  /*** hidden constructor for FasterXML */
  private OwnerInfo() {}

  /*** @return username of the owner of this file */
  public String getUsername() {
    return username;
  }

  /*** @return display name of the owner of this file */
  public String getDisplayName() {
    return displayName;
  }

  /*** @return user id of the owner of this file */
  public String getUserId() {
    return userId;
  }

  /*** @see BaseFssApiResource#validate */
  @Override
  protected void validate( String fieldName, BaseFssApiResource parent )
    throws AwJsonException {
  }

  /**
   * Concrete type used for all versions at or above 3.0.0, both when built and when deserialized.
   */
  private static class V300 extends OwnerInfo {
    private V300() {
      super();
    }

    private V300(FssApiVersion apiVersion, String username, String displayName, String userId) {
      super(username, displayName, userId);
    }
  }
}
