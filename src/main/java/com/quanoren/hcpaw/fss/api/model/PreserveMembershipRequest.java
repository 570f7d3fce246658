package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/*** Model representing a preserve membership request object */
public class PreserveMembershipRequest extends BaseFssApiResource {

  /*** Path */
  private String path;

  /*** For removing group membership */
  private Boolean removeGroups;

  /*** static factory method to retrieve the correct request class based on the passed in version */
  public static Class<? extends PreserveMembershipRequest> getFssApiClass( FssApiVersion apiVersion )
    throws AwUnsupportedApiVersionException {
    // Versions at or above 3.0.0 map to V300, and older ones are rejected.
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
      return V300.class;
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  /*** static factory method to create a request based on the passed in version */
  public static PreserveMembershipRequest create( FssApiVersion apiVersion, String path, boolean removeGroups)
    throws AwUnsupportedApiVersionException {

    // The primitive removeGroups is boxed on construction, so a built request never has it null;
    // only deserialized JSON can leave it null.
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
      return new V300(apiVersion, path, removeGroups);
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  /*** hidden constructor for FasterXML */
  private PreserveMembershipRequest() {}

  /*** private constructor method to create a request based on the passed in version */
  private PreserveMembershipRequest( String path, boolean removeGroups ) {
    this.path = path;
    // Autoboxing turns the primitive into a Boolean, for example false becomes Boolean.FALSE.
    this.removeGroups = removeGroups;
  }

  /*** @return path */
  public String getPath() { return path; };

  /*** @return boolean removeGroups flag */
  public boolean isRemoveGroups() { return this.removeGroups; };

  /*** @see BaseFssApiResource#validate */
  @Override
  protected void validate( String fieldName, BaseFssApiResource parent )
    throws AwJsonException {
    validateFieldNotNull("path", path, fieldName);
    // RemoveGroups is checked as well as path, because JSON without it would leave the boxed field
    // null.
    validateFieldNotNull("removeGroups", removeGroups, fieldName);

  }

  /*** Class that actually models the V300 request object */
  private static class V300 extends PreserveMembershipRequest {
    /*** hidden constructor used by fasterxml jackson */
    private V300() { super(); }

    /*** private constructor for this class */
    private V300(FssApiVersion apiVersion, String path, boolean removeGroups) {
      // The version argument is not stored; only path and the flag are kept.
      super(path, removeGroups);
    }
  }
}
