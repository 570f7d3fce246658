/*
 * Carries an entry's sharing state: whether the user can manage it, mount-point and sync flags,
 * filesystem type, label, team-folder details, and a team-folder request. All of it lives in a
 * single V300 form. getFssApiClass and create pick that form for versions 300 and up and throw
 * AwUnsupportedApiVersionException below that. The class exposes getters only, so values are fixed
 * at construction or by deserialization, and instances are compared by value.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.google.common.base.Objects;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public class EntrySharingInfo extends BaseFssApiResource
{
  /**
   * Every version at or above 300, including 303, maps to V300.
   */
  public static Class<? extends EntrySharingInfo> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException
  {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
    {
      return V300.class;
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }
  
  /**
   * Arguments pass unchanged through V300 to the private constructor, which stores each under its
   * own field. Reordering parameters in any of the three signatures would silently swap same-typed
   * values, such as the two TeamFolderInfo arguments or the Boolean flags.
   */
  public static EntrySharingInfo create(FssApiVersion apiVersion, 
                                        Boolean canUserManage,
                                        Boolean isMountPoint,
                                        FilesystemType type,
                                        String label,
                                        TeamFolderInfo teamFolderInfo,
                                        Boolean sync,
                                        TeamFolderInfo teamFolderRequest) throws AwUnsupportedApiVersionException
  {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
    {
      return new V300(apiVersion, canUserManage, isMountPoint, type, label, teamFolderInfo, sync, teamFolderRequest);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }
  
  private Boolean canUserManage;
  private Boolean isMountPoint;
  private Boolean sync;
  private String label;
  private FilesystemType type;
  private TeamFolderInfo teamFolderInfo;
  /**
   * Kept separate from teamFolderInfo. equals compares it, but hashCode does not.
   */
  private TeamFolderInfo teamFolderRequest;

  private EntrySharingInfo()
  {
    
  }
  
  private EntrySharingInfo(Boolean canUserManage,
                           Boolean isMountPoint,
                           FilesystemType type,
                           String label,
                           TeamFolderInfo teamFolderInfo,
                           Boolean sync,
                           TeamFolderInfo teamFolderRequest)
  {
    this.canUserManage = canUserManage;
    this.isMountPoint = isMountPoint;
    this.type = type;
    this.teamFolderInfo = teamFolderInfo;
    this.label = label;
    this.sync = sync;
    this.teamFolderRequest = teamFolderRequest;
  }

  public Boolean getCanUserManage()
  {
    return canUserManage;
  }

  public TeamFolderInfo getTeamFolderInfo()
  {
    return teamFolderInfo;
  }

  public Boolean getIsMountPoint()
  {
    return isMountPoint;
  }

  public FilesystemType getType()
  {
    return type;
  }

  public String getLabel()
  {
    return label;
  }

  public Boolean isSyncing()
  {
    return sync;
  }
  
  public TeamFolderInfo getTeamFolderRequest()
  {
    return teamFolderRequest;
  }

  /**
   * Validates this EntrySharingInfo object.  This currently does nothing and is provided for future use.  The 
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
    if (o == null || ((o instanceof EntrySharingInfo) == false))
    {
      return false;
    }
    if (o == this)
    {
      return true;
    }
    EntrySharingInfo e = (EntrySharingInfo)o;
    // All seven fields are compared with null-safe Objects.equal. The TeamFolderInfo values are
    // compared through that class's own equals.
    return Objects.equal(getIsMountPoint(), e.getIsMountPoint()) && 
           Objects.equal(getCanUserManage(), e.getCanUserManage()) &&
           Objects.equal(getType(), e.getType()) &&
           Objects.equal(getLabel(), e.getLabel()) &&
           Objects.equal(getTeamFolderInfo(), e.getTeamFolderInfo()) &&
           Objects.equal(isSyncing(), e.isSyncing()) &&
           Objects.equal(getTeamFolderRequest(), e.getTeamFolderRequest());
  }

  @Override
  public int hashCode()
  {
    // Six fields are hashed and teamFolderRequest is left out. Objects that are equal under equals
    // still hash alike, while objects differing only in the request share a hash.
    return Objects.hashCode(new Object[]{getIsMountPoint(), getCanUserManage(), getType(), getLabel(), getTeamFolderInfo(), isSyncing()});
  }
  
  private static class V300 extends EntrySharingInfo
  {
    // Purely for json deserializer
    private V300()
    {
      super();
    }

    private V300(FssApiVersion apiVersion, 
                 Boolean canUserManage,
                 Boolean isMountPoint,
                 FilesystemType type,
                 String label,
                 TeamFolderInfo teamFolderInfo,
                 Boolean sync,
                 TeamFolderInfo teamFolderRequest)
    {
      // The apiVersion parameter is not forwarded; only the seven values reach the base
      // constructor.
      super(canUserManage, isMountPoint, type, label, teamFolderInfo, sync, teamFolderRequest);
    }
  }

}
