package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.InputStreamReader;

public abstract class DeletePathRequest extends BaseFssApiResource {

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
  public static Class<? extends DeletePathRequest> getFssApiClass(FssApiVersion apiVersion)
      throws AwUnsupportedApiVersionException {
    // The same 2.1.1 threshold is used by both create methods, so JSON parsing and direct
    // construction always yield V211.
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
      return V211.class;
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

  }

  /**
   * Creates a new instance of this class based on the specified SDK API
   * version.
   * 
   * @param apiVersion
   *          SDK API version
   * @param path
   *          target path
   * @param recursive
   *          whether to recursively remove all the files under a directory
   * @param etag
   *          entity tag
   * @return new instance
   * @throws AwUnsupportedApiVersionException
   *           unsupported API version
   */
  public static DeletePathRequest create(FssApiVersion apiVersion, String path, Boolean recursive, String etag)
      throws AwUnsupportedApiVersionException {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
      return new V211(path, recursive, etag);
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }

  /**
   * Creates a new instance of this class from the specified input stream
   * reader, based on the specified SDK API version.
   * 
   * @param apiVersion
   *          SDK API version
   * @param reader
   *          reader
   * @return new instance
   * @throws AwJsonException
   *           JSON exception
   * @throws AwUnsupportedApiVersionException
   *           unsupported API version
   */
  public static DeletePathRequest create(FssApiVersion apiVersion, InputStreamReader reader) throws AwJsonException,
      AwUnsupportedApiVersionException {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
      // Parsing goes through fromJson with V211 as the target type, so the result has the same
      // fields as direct construction.
      return fromJson(apiVersion, reader, V211.class);
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }

  private String path;
  private Boolean recursive;
  private String etag;

  // Prevent instantiation
  private DeletePathRequest() {
  }

  private DeletePathRequest(String path, Boolean recursive, String etag) {
    this.path = path;
    this.recursive = recursive;
    this.etag = etag;
  }

  @Override
  public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
    // Path and etag are both required; recursive may be null and is not checked.
    validateFieldNotNull("path", path, fieldName);
    validateFieldNotNull("etag", etag, fieldName);
  }

  // Non-abstract implementations per API version

  private static class V211 extends DeletePathRequest {

    private V211() {
    }

    private V211(String path, Boolean recursive, String etag) {
      super(path, recursive, etag);
    }
  }

  /**
   * @return the path
   */
  public String getPath() {
    return path;
  }

  /**
   * @return the recursive
   */
  public Boolean isRecursive() {
    // Returns a Boolean wrapper that may be null, so unboxing it directly can throw
    // NullPointerException.
    return recursive;
  }

  /**
   * @return the etag
   */
  public String getEtag() {
    return etag;
  }
}
