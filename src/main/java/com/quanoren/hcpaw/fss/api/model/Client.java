/*
 * Describes one client: id, nickname, OS, version, a last-access value, and upgrade and recovery
 * flags, all boxed so any may be null. create builds the private V300 subclass for VERSION_300 and
 * later and throws AwUnsupportedApiVersionException otherwise. getFssApiClass makes the same
 * version test but signals an earlier version with the unchecked UnsupportedOperationException.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class Client extends BaseFssApiResource {
  private String id;
  private String nickname;
  private String os;
  private String version;
  /**
   * Stored as given; this class neither converts nor checks it.
   */
  private Long lastAccess;
  private Boolean needsUpgrade;
  private Boolean inRecovery;
  
  private static class V300 extends Client {
    /**
     * The no-argument form leaves every field null.
     */
    private V300() {
      super();
    }
    private V300(final FssApiVersion theApiVersion,
            final String theId,
            final String theNickname,
            final String theOs,
            final String theVersion,
            final Long theLastAccess,
            final Boolean theNeedsUpgrade,
            final Boolean theInRecovery) {
      super(theId, theNickname, theOs, theVersion, theLastAccess, theNeedsUpgrade, theInRecovery);
    }
  }
  
  /**
   * Throws the unchecked, undeclared UnsupportedOperationException, so code calling both this
   * method and create must handle two different exception types.
   */
  public static Class<? extends Client> getFssApiClass(final FssApiVersion theApiVersion) {
    if (theApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return V300.class;
    } else {
      throw new UnsupportedOperationException("Unsupported API version");
    }
  }

  public static Client create(final FssApiVersion theApiVersion,
                  final String theId,
                  final String theNickname,
                  final String theOs,
                  final String theVersion,
                  final Long theLastAccess,
                  final Boolean theNeedsUpgrade,
                  final Boolean theInRecovery) throws AwUnsupportedApiVersionException {
    if (theApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return new V300(theApiVersion,
              theId, theNickname, theOs, theVersion, theLastAccess, theNeedsUpgrade, theInRecovery);
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
}
  
  /**
   * Copies the seven values straight into the fields with no checks.
   */
  private Client(final String theId,
          final String theNickname,
          final String theOs,
          final String theVersion,
          final Long theLastAccess,
          final Boolean theNeedsUpgrade,
          final Boolean theInRecovery) {
    super();
    id = theId;
    nickname = theNickname;
    os = theOs;
    version = theVersion;
    lastAccess = theLastAccess;
    needsUpgrade = theNeedsUpgrade;
    inRecovery = theInRecovery;
  }
  
  /**
   * Private like the other constructor, so only V300 can extend Client.
   */
  private Client() {
  }
  
  public String getId() {
    return id;
  }
  
  public String getNickname() {
    return nickname;
  }
  
  public String getOs() {
    return os;
  }
  
  public String getVersion() {
    return version;
  }
  
  public Long getLastAccess() {
    return lastAccess;
  }
  
  public Boolean getNeedsUpgrade() {
    return needsUpgrade;
  }
  
  public Boolean getInRecovery() {
    return inRecovery;
  }
  
  /**
   * Nothing is required, so even a Client built by the no-argument constructor passes.
   */
  @Override protected void validate(final String theFieldName, final BaseFssApiResource theParent) throws AwJsonException {
    // All fields in this class are optional.
  }
}
