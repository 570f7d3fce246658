package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.InputStreamReader;

/*** Model representing a request object for a path metadata request */
public abstract class PathMetadataGetRequest extends BaseFssApiResource {

  /*** Path */
  private String path;

  /*** For getting metadata for deleted entries */
  private Boolean includeDeleted;

  /*** static factory method to retrieve the correct request class based on the passed in version */
  public static Class<? extends PathMetadataGetRequest> getFssApiClass( FssApiVersion apiVersion )
    throws AwUnsupportedApiVersionException {
    // The newest version is checked first; if the order were reversed, 3.0.3 would also match the
    // 2.1.1 test and never reach V303.
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303))
      return V303.class;
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211))
      return V211.class;
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  /*** static factory method to create a request based on the passed in version */
  public static PathMetadataGetRequest create( FssApiVersion apiVersion, String path, Boolean includeDeleted)
    throws AwUnsupportedApiVersionException {

    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303))
      return new V303(path, includeDeleted);
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211))
      return new V211( path );
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  /*** static factory function to retrieve a PathMetadataGetRequest object */
  public static PathMetadataGetRequest create( FssApiVersion apiVersion, InputStreamReader reader )
    throws AwJsonException, AwUnsupportedApiVersionException {

    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
      // Deserialization always targets V211 for any version at or above 2.1.1, unlike the other
      // create method, which picks V303 from 3.0.3.
      return fromJson(apiVersion, reader, V211.class);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  /*** hidden constructor for FasterXML */
  private PathMetadataGetRequest() {}

  /*** private constructor method to create a request based on the passed in version */
  private PathMetadataGetRequest( String path, Boolean includeDeleted ) {
    this.path = path;
    this.includeDeleted = includeDeleted;
  }

  /*** @return path */
  public String getPath() { return path; };

  /*** @return boolean include deleted flag */
  public Boolean getIncludeDeleted() { return this.includeDeleted; };

  /*** @see BaseFssApiResource#validate */
  @Override
  protected void validate( String fieldName, BaseFssApiResource parent )
    throws AwJsonException {
    // Only path is required; includeDeleted may be null, and it is always null in V211.
    validateFieldNotNull("path", path, fieldName);
  }

  /*** Class that actually models the request object */
  private static class V211 extends PathMetadataGetRequest {
    /*** hidden constructor used by fasterxml jackson */
    private V211() { super(); }

    /*** private constructor for this class */
    private V211(String path) {
      // V211 has no includeDeleted field, so it passes null to the base class.
      super(path, null);
    }
  }

  /*** Class that actually models the V303 request object */
  private static class V303 extends PathMetadataGetRequest {
    /*** hidden constructor used by fasterxml jackson */
    private V303() { super(); }

    /*** private constructor for this class */
    private V303(String path, Boolean includeDeleted) {
      super(path, includeDeleted);
    }
  }
}
