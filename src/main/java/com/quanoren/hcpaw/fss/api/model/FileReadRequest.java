/*
 * Asks to read a file by path, optionally pinned to an etag, with a forceDownload flag added in
 * V300. getFssApiClass, create from values, and create from a JSON reader all follow one version
 * rule. Versions 300 and up yield V300, versions from 211 up to 300 yield V211, and anything older
 * throws AwUnsupportedApiVersionException. validate requires only the path.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.InputStreamReader;

public abstract class FileReadRequest extends BaseFssApiResource
{
  public static Class<? extends FileReadRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException
  {
    // The newest version is tested first because a version of 300 or more also satisfies the 211
    // test; reversing the checks would return V211 for every supported version.
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
    {
      return FileReadRequest.V300.class;
    }
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211))
    {
      return FileReadRequest.V211.class;
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }
  
  public static FileReadRequest create(FssApiVersion apiVersion, String path, String etag, Boolean forceDownload) throws AwUnsupportedApiVersionException
  {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
    {
      return new FileReadRequest.V300(path, etag, forceDownload);
    }
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211))
    {
      return new FileReadRequest.V211(path, etag);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }
  
  /**
   * Decodes the reader's JSON into V300 or V211 by the same version rule, so the result's concrete
   * class matches what getFssApiClass returns for that version.
   */
  public static FileReadRequest create(FssApiVersion apiVersion, InputStreamReader reader) throws AwJsonException, AwUnsupportedApiVersionException
  {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
    {
      return BaseFssApiResource.fromJson(apiVersion, reader, FileReadRequest.V300.class);
    }
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211))
    {
      return BaseFssApiResource.fromJson(apiVersion, reader, FileReadRequest.V211.class);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");    
  }  
  
  private String path;
  private String etag;
  private Boolean forceDownload;

  private FileReadRequest(String path, String etag, Boolean forceDownload)
  {
    this.path = path;
    this.etag = etag;
    this.forceDownload = forceDownload;
  }
  
  // Purely for JSON deserialization
  private FileReadRequest()
  {
    
  }
    
  /**
   * Validates this FileReadRequest object.
   * 
   * @param fieldName the name of the field as known by json
   * @param parent the parent object that contains this field
   * @throws AwJsonException is thrown if any validation fails.
   */
  @Override
  public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
  {
    // etag and forceDownload may be null; only path is required.
    validateFieldNotNull("path", path, fieldName);
  }

  public String getPath()
  {
    return path;
  }

  public String getEtag()
  {
    return etag;
  }

  public Boolean getForceDownload()
  {
    return forceDownload;
  }

  private static class V211 extends FileReadRequest
  {
    // Purely for json deserializer
    private V211()
    {
      super();
    }

    private V211(String path, String etag)
    {
      // This form has no forceDownload input, so instances built here always carry false rather
      // than null.
      super(path, etag, false);
    }
  }
  
  private static class V300 extends FileReadRequest
  {
    // Purely for json deserializer
    private V300()
    {
      super();
    }

    private V300(String path, String etag, Boolean forceDownload)
    {
      super(path, etag, forceDownload);
    }
  }  
}
