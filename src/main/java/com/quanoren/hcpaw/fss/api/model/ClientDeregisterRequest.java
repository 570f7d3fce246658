/*
 * Request naming a client id and a wipe flag, built for VERSION_300 and later by create; both
 * create and getFssApiClass throw AwUnsupportedApiVersionException for earlier versions.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class ClientDeregisterRequest extends BaseFssApiResource {
  private String id;
  /**
   * Boxed, so it can be null at construction; validate, not the constructor, is where null is
   * rejected.
   */
  private Boolean wipe;
  
  public static Class<? extends ClientDeregisterRequest> getFssApiClass(final FssApiVersion theApiVersion) throws AwUnsupportedApiVersionException {
    if (theApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return V300.class;
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }

  public static ClientDeregisterRequest create(final FssApiVersion theApiVersion,
                            final String theId,
                            final Boolean theWipe) throws AwUnsupportedApiVersionException {
    if (theApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return new V300(theApiVersion, theId, theWipe);
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }

  /**
   * Stores both values unchecked; create passes nulls through, so a request is only known to be
   * complete after validate.
   */
  private ClientDeregisterRequest(final String theId,
                          final Boolean theWipe) {
    super();
    id = theId;
    wipe = theWipe;
  }
  
  public String getId() {
    return id;
  }
  
  public Boolean isWipe() {
    return wipe;
  }
  
  /**
   * Both fields are required and are checked id first, then wipe. A wipe value of false is
   * non-null and passes.
   */
  @Override protected void validate(final String theFieldName, final BaseFssApiResource theParent) throws AwJsonException {
    validateFieldNotNull("id", id, theFieldName);
    validateFieldNotNull("wipe", wipe, theFieldName);
  }
  
  private static class V300 extends ClientDeregisterRequest {
    private V300(final FssApiVersion theApiVersion, final String theId, final Boolean theWipe) {
      super(theId, theWipe);
    }
  }
}
