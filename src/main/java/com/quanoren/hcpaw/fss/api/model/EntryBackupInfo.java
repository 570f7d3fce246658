/*
 * Holds an entry's backup attributes: the active flag, the mount-point flag, the operating system,
 * and whether a client is associated. These sit behind version-specific subclasses. Callers get
 * the concrete class from getFssApiClass for JSON decoding, or build an instance with create; both
 * choose by FssApiVersion. Only the V303 path sets hasAssociatedClient, and the V300 path leaves
 * it null. Instances are compared by value through equals and hashCode.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.google.common.base.Objects;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public class EntryBackupInfo extends BaseFssApiResource
{
  /**
   * The newest version is tested first because any version at or above 303 also passes the 300
   * test, so swapping the branches would hand 303 callers the V300 class. A version below 300
   * raises AwUnsupportedApiVersionException.
   */
  public static Class<? extends EntryBackupInfo> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException
  {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303))
    {
      return V303.class;
    }
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
    {
      return V300.class;
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  /**
   * Follows the same version rule as getFssApiClass. At 303 or later all four values are kept.
   * From 300 up to 303, hasAssociatedClient is dropped and reads back as null. Below 300 the call
   * throws.
   */
  public static EntryBackupInfo create(FssApiVersion apiVersion, Boolean isActive, Boolean isMountPoint, String operatingSystem, Boolean hasAssociatedClient) throws AwUnsupportedApiVersionException
  {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303))
    {
      return new V303(apiVersion, isActive, isMountPoint, operatingSystem, hasAssociatedClient);
    }
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
    {
      return new V300(apiVersion, isActive, isMountPoint, operatingSystem);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  private Boolean isActive;
  private Boolean isMountPoint;
  private String operatingSystem;
  /**
   * Null when the object is built through the V300 path.
   */
  private Boolean hasAssociatedClient;

  /**
   * Reached only through the subclasses' deserialization constructors, so every field starts null.
   */
  private EntryBackupInfo()
  {
  }
  
  private EntryBackupInfo(Boolean isActive, Boolean isMountPoint, String operatingSystem, Boolean hasAssociatedClient)
  {
    this.isActive = isActive;
    this.isMountPoint = isMountPoint;
    this.operatingSystem = operatingSystem;
    this.hasAssociatedClient = hasAssociatedClient;
  }

  public Boolean getIsActive()
  {
    return this.isActive;
  }

  public Boolean getIsMountPoint()
  {
    return this.isMountPoint;
  }

  public String getOperatingSystem()
  {
    return this.operatingSystem;
  }
  
  public Boolean hasAssociatedClient()
  {
    return hasAssociatedClient;
  }

  /**
   * Validates this EntryBackupInfo object.  This currently does nothing and is provided for future use.  The 
   * parameters are provided so that derived classes can run additional/more-specific validations.
   * 
   * @param fieldName the name of the field as known by json.  Can be null
   * @param parent the parent object that contains this field
   * @throws AwJsonException is thrown if that types do not match.
   */
  @Override
 protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
  {
    return;  // this function exists for future use
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == null || ((o instanceof EntryBackupInfo) == false))
    {
      return false;
    }
    if (o == this)
    {
      return true;
    }
    EntryBackupInfo e = (EntryBackupInfo)o;
    // Compares all four fields with null-safe Objects.equal. The type test is against the base
    // class, so a V300 and a V303 holding the same values are equal.
    return Objects.equal(getIsActive(), e.getIsActive()) && 
        Objects.equal(getIsMountPoint(), e.getIsMountPoint()) && 
        Objects.equal(getOperatingSystem(), e.getOperatingSystem())&& 
       Objects.equal(hasAssociatedClient(), e.hasAssociatedClient());
  }

  @Override
  public int hashCode()
  {
    // Hashes three of the four fields that equals compares. Equal objects still hash alike, but
    // instances that differ only in hasAssociatedClient share a hash.
    return Objects.hashCode(new Object[]{getIsMountPoint(), getIsActive(), getOperatingSystem()});
  }
  
  private static class V303 extends EntryBackupInfo
  {
    // Purely for json deserializer
    private V303()
    {
      super();
    }

    /**
     * The apiVersion argument is not passed on; which subclass is built already fixes the version.
     */
    private V303(FssApiVersion apiVersion, Boolean isActive, Boolean isMountPoint, String operatingSystem, Boolean hasAssociatedClient)
    {
      super(isActive, isMountPoint, operatingSystem, hasAssociatedClient);
    }
  }
  
  private static class V300 extends EntryBackupInfo
  {
    // Purely for json deserializer
    private V300()
    {
      super();
    }

    private V300(FssApiVersion apiVersion, Boolean isActive, Boolean isMountPoint, String operatingSystem)
    {
      // Passes null for hasAssociatedClient, since this form takes no such value.
      super(isActive, isMountPoint, operatingSystem, null);
    }
  }

}
