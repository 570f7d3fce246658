/*
 * Identifies an entry by its path and etag. The only concrete form is V303, chosen by API version
 * through getFssApiClass or create.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * Identifier object used to uniquely identify an Entry
 */
public abstract class EntryIdentifier extends BaseFssApiResource
{
  /**
   * Unlike create, an unsupported version (below 303) raises the unchecked
   * UnsupportedOperationException rather than AwUnsupportedApiVersionException, so callers need
   * not declare it.
   */
  public static Class<? extends EntryIdentifier> getFssApiClass(FssApiVersion apiVersion)
  {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303))
    {
      return V303.class;
    }
    throw new UnsupportedOperationException("Unsupported API version");
  }

  public static EntryIdentifier create(FssApiVersion apiVersion, String path, String etag) throws AwUnsupportedApiVersionException
  {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303))
    {
      return new V303(path, etag);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  /**
   * The only way to set path and etag outside deserialization. Either value may be null, since
   * neither this constructor nor validate checks them.
   */
  private EntryIdentifier(String path, String etag)
  {
    this.path = path;
    this.etag = etag;
  }    

  // Purely for JSON deserialization
  private EntryIdentifier()
  {
    
  }

  private String path;
  private String etag;

  public String getPath()
  {
    return path;
  }

  public String getEtag()
  {
    return etag;
  }

  @Override
  public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
  {
    return;  // this function exists for future use
  }

  private static class V303 extends EntryIdentifier
  {
    // Purely for json deserializer
    private V303()
    {
      super();
    }

    private V303(String path, String etag)
    {
      super(path, etag);
    }
  }  

}
