/*
 * Describes an upload: the target path, optional size and hash, whether missing parent folders
 * should be created, and the InputStream that supplies the content. It is built through create for
 * versions 211 and up as the single V211 form. validate then requires the path and the stream.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.InputStream;

public abstract class FileCreateRequest extends BaseFssApiResource
{
  /**
   * Returns V211 for every version at or above 211; older versions raise
   * AwUnsupportedApiVersionException.
   */
  public static Class<? extends FileCreateRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException
  {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211))
    {
      return V211.class;
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }
  
  /**
   * The stream is stored as given; nothing here reads or closes it.
   */
  public static FileCreateRequest create(FssApiVersion apiVersion, String path, Long size, String hash, Boolean createParents, InputStream input) throws AwUnsupportedApiVersionException
  {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211))
    {
      return new V211(path, size, hash, createParents, input);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }
  
  private String path;
  private Long size;
  private String hash;
  private Boolean createParents;
  private InputStream input;
  
  private FileCreateRequest(String path, Long size, String hash, Boolean createParents, InputStream input)
  {
    this.path = path;
    this.size = size;
    this.hash = hash;
    this.createParents = createParents;
    this.input = input;
  }
  /**
   * Validates this FileCreateRequest object.
   * 
   * @param fieldName the name of the field as known by json
   * @param parent the parent object that contains this field
   * @throws AwJsonException is thrown if any validation fails.
   */
  @Override
  public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
  {
    // size, hash and createParents are optional and unchecked; only path and the content stream
    // must be present, and each failure is reported under the given fieldName.
    validateFieldNotNull("path", path, fieldName);
    validateFieldNotNull("input", input, fieldName);
  }
  
  public String getPath()
  {
    return path;
  }
  
  public Boolean getCreateParents()
  {
    return createParents;
  }
  
  public Long getSize()
  {
    return size;
  }

  public String getHash()
  {
    return hash;
  }

  public InputStream getInput()
  {
    return input;
  }

  private static class V211 extends FileCreateRequest
  {
    private V211(String path, Long size, String hash, Boolean createParents, InputStream input)
    {
      super(path, size, hash, createParents, input);
    }
  }

}
