/*
 * Models a request to delete several entries in one call, each named by an EntryIdentifier, with
 * an optional recursive flag. Instances come from the static create methods, built from values or
 * read as JSON, and getFssApiClass names the concrete class for binding. All three apply the same
 * version gate, mapping VERSION_303 and later to the private V303 subclass and throwing
 * AwUnsupportedApiVersionException for anything older.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.InputStreamReader;
import java.util.List;

public abstract class MultiDeletePathRequest extends BaseFssApiResource {

  private List<EntryIdentifier> entryList;
  private Boolean recursive;

  public static Class<? extends MultiDeletePathRequest> getFssApiClass(
    FssApiVersion apiVersion)
    throws AwUnsupportedApiVersionException {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303)) {
      return V303.class;
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  public static MultiDeletePathRequest create( FssApiVersion apiVersion, List<EntryIdentifier> entryList, Boolean recursive )
    throws AwUnsupportedApiVersionException {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303)) {
      return new V303(entryList, recursive);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  /**
   * JSON input is passed to fromJson with V303.class as the target, matching the class the
   * value-based create builds.
   */
  public static MultiDeletePathRequest create( FssApiVersion apiVersion, InputStreamReader reader )
    throws AwJsonException, AwUnsupportedApiVersionException {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303)) {
      return fromJson(apiVersion, reader, V303.class);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  private MultiDeletePathRequest() {
  }

  private MultiDeletePathRequest( List<EntryIdentifier> entryList, Boolean recursive ) {
    this.entryList = entryList;
    this.recursive = recursive;
  }

  /**
   * Only entryList is passed to validateFieldNotNull; recursive is not checked here.
   */
  @Override
  public void validate( String fieldName, BaseFssApiResource parent )
    throws AwJsonException {
    validateFieldNotNull("entryList", this.entryList, fieldName );
  }

  private static class V303 extends MultiDeletePathRequest {
    private V303() {super();}
    private V303( List<EntryIdentifier> entryList, Boolean recursive ) {super( entryList, recursive );}
  }

  public List<EntryIdentifier> getEntryList() {
    return entryList;
  }

  /**
   * Returns the boxed Boolean as stored, so it is null when no flag was supplied, and unboxing it
   * directly would throw NullPointerException.
   */
  public Boolean isRecursive() {
    return recursive;
  }
}
