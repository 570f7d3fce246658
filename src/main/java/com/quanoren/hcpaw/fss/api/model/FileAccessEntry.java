/*
 * Records one access to a file: the filename, user, size and timestamp, plus sub-second detail in
 * nanos and tsExtra that is kept out of JSON. getFssApiClass and create select V300 for versions
 * 300 and up. Below that, getFssApiClass throws the unchecked UnsupportedOperationException, while
 * create throws AwUnsupportedApiVersionException. Equality and hashing cover all six fields.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.google.common.base.Objects;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public class FileAccessEntry extends BaseFssApiResource
{
  public static Class<? extends FileAccessEntry> getFssApiClass(FssApiVersion apiVersion)
  {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
    {
      return V300.class;
    }
    throw new UnsupportedOperationException("Unsupported API version");
  }
  
  /**
   * nanos is a primitive int, so it cannot be null, unlike the boxed Long and Short arguments.
   */
  public static FileAccessEntry create(FssApiVersion apiVersion, 
                                       String filename,
                                       String username,
                                       Long size,
                                       Long timestamp,
                                       int nanos,
                                       Short tsExtra) throws AwUnsupportedApiVersionException
  {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
    {
      return new V300(filename, username, size, timestamp, nanos, tsExtra);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }
  
  
  private String filename;
  private String username;
  private Long size;
  private Long timestamp;
  // Not serialized to JSON
  private transient int nanos;
  private transient Short tsExtra;
  
  private FileAccessEntry(String filename,
                          String username,
                          Long size,
                          Long timestamp,
                          int nanos,
                          Short tsExtra)
  {
    this.filename = filename;
    this.username = username;
    this.size = size;
    this.timestamp = timestamp;
    this.nanos = nanos;
    this.tsExtra = tsExtra;
  }
  
  // Purely for JSON deserialization
  private FileAccessEntry()
  {
    
  }
  
  public String getFilename()
  {
    return filename;
  }

  public String getUsername()
  {
    return username;
  }

  public Long getSize()
  {
    return size;
  }

  public Long getTimestamp()
  {
    return timestamp;
  }

  public int getNanos()
  {
    return nanos;
  }

  public Short getTsExtra()
  {
    return tsExtra;
  }

  @Override
  public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
  {
    return;  // this function exists for future use
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == null || ((o instanceof FileAccessEntry) == false))
    {
      return false;
    }
    if (o == this)
    {
      return true;
    }
    FileAccessEntry e = (FileAccessEntry)o;
    // nanos and tsExtra take part in the comparison. An entry written to JSON and read back
    // therefore equals the original only if the original had nanos 0 and tsExtra null. The int
    // nanos is boxed for Objects.equal.
    return Objects.equal(getFilename(), e.getFilename()) && 
           Objects.equal(getUsername(), e.getUsername()) &&
           Objects.equal(getSize(), e.getSize()) &&
           Objects.equal(getTimestamp(), e.getTimestamp()) &&
           Objects.equal(getNanos(), e.getNanos()) &&
           Objects.equal(getTsExtra(), e.getTsExtra());
  }

  @Override
  public int hashCode()
  {
    // Hashes the same six fields that equals checks, with nanos boxed to Integer, so the two
    // methods stay consistent.
    return Objects.hashCode(new Object[]{getFilename(), getUsername(), getSize(), getTimestamp(), getNanos(), getTsExtra()});
  }
  
  private static class V300 extends FileAccessEntry
  {
    // Purely for json deserializer
    private V300()
    {
      super();
    }

    private V300(String filename,
                 String username,
                 Long size,
                 Long timestamp,
                 int nanos,
                 Short tsExtra)
    {
      super(filename, username, size, timestamp, nanos, tsExtra);
    }
  }

}
