package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/*** List path links request */
public abstract class ListPathLinksRequest extends BaseFssApiResource {

  /*** path */
  private String path;

  /*** static factory method to retrieve the correct request class based on the passed in version */
  public static Class<? extends ListPathLinksRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
    // Every version at or above 3.0.0 maps to the single V300 subtype, so a later version needs no
    // new branch unless its JSON shape changes.
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
      return V300.class;
    // Versions below 3.0.0 have no model for this request and are rejected rather than mapped to a
    // default.
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  /*** static factory method to create a request based on the passed in version */
  public static ListPathLinksRequest create(FssApiVersion apiVersion, String path) throws AwUnsupportedApiVersionException {
    // This version check must match getFssApiClass so built and deserialized requests share one
    // concrete type.
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
      return new V300(path);
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  /*** hidden constructor for FasterXML */
  private ListPathLinksRequest() {}

  /*** private constructor method to create a request based on the passed in version */
  private ListPathLinksRequest(String path) {
    this.path = path;
  }

  /*** @return path */
  public String getPath() { return path; };

  /*** @see BaseFssApiResource#validate */
  @Override
  protected void validate( String fieldName, BaseFssApiResource parent )
    throws AwJsonException {
    // Path is the only required field, so a request with a null path fails validation.
    validateFieldNotNull("path", path, fieldName);
  }

  /*** Class that actually models the request object */
  private static class V300 extends ListPathLinksRequest {
    /*** hidden constructor used by fasterxml jackson */
    private V300() { super(); }

    /*** private constructor for this class */
    private V300(String path) {
      super(path);
    }
  }
}
