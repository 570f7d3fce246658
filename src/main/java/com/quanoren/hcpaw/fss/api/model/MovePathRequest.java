/*
 * Models a request to move a path from a source to a destination, carrying an etag and an optional
 * createParents flag. Instances come only from the static create methods, either from explicit
 * values or by reading JSON from a reader, and getFssApiClass reports the concrete class to bind
 * for a given API version. All three apply the same version check: any version from VERSION_211
 * upward maps to the private V211 subclass, and anything older throws
 * AwUnsupportedApiVersionException.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.InputStreamReader;

public abstract class MovePathRequest extends BaseFssApiResource {

  private String sourcePath;
  private String destinationPath;
  private String etag;
  private Boolean createParents;

  /**
   * Returns V211.class for every version at or above VERSION_211; since V211 is private, callers
   * can use the result only as a Class token.
   */
  public static Class<? extends MovePathRequest> getFssApiClass( FssApiVersion apiVersion )
    throws AwUnsupportedApiVersionException {

    if (apiVersion.isGreaterThanOrEqualTo( FssApiVersion.VERSION_211)) {
      return V211.class;
    }
    throw new AwUnsupportedApiVersionException( "Unsupported API version" );
  }

  public static MovePathRequest create(FssApiVersion apiVersion, String sourcePath, String destinationPath, String etag, Boolean createParents)
    throws AwUnsupportedApiVersionException {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
      return new V211(sourcePath, destinationPath, etag, createParents);
    }
    throw new AwUnsupportedApiVersionException( "Unsupported API version" );
  }

  /**
   * JSON input is handed to fromJson with V211.class as the target type, so the result is the same
   * concrete class the value-based create builds.
   */
  public static MovePathRequest create( FssApiVersion apiVersion, InputStreamReader reader )
    throws AwJsonException, AwUnsupportedApiVersionException {

    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
      return fromJson(apiVersion, reader, V211.class);
    }
    throw new AwUnsupportedApiVersionException( "Unsupported API version" );
  }

  /**
   * No-argument constructor leaves every field null.
   */
  private MovePathRequest() {
  }

  private MovePathRequest(String sourcePath, String destPath, String etag, Boolean createParents) {
    this.sourcePath = sourcePath;
    this.destinationPath = destPath;
    this.etag = etag;
    this.createParents = createParents;
  }

  /**
   * Only sourcePath, destinationPath and etag are passed to validateFieldNotNull, in that order;
   * createParents is never checked, so a null Boolean gets through here.
   */
  @Override
  public void validate( String fieldName, BaseFssApiResource parent )
    throws AwJsonException {
    validateFieldNotNull( "sourcePath", this.sourcePath, fieldName );
    validateFieldNotNull( "destinationPath", this.destinationPath, fieldName );
    validateFieldNotNull( "etag", this.etag, fieldName );
  }

  public String getSourcePath() {
    return this.sourcePath;
  }
  public String getDestinationPath() {
    return this.destinationPath;
  }
  public String getEtag() {
    return this.etag;
  }
  public Boolean getCreateParents() {
    return this.createParents;
  }

  private static class V211 extends MovePathRequest {
    private V211() {super();}
    private V211(String sourcePath, String destPath, String etag, Boolean createParents) {
      super(sourcePath, destPath, etag, createParents);
    }
  }
}
