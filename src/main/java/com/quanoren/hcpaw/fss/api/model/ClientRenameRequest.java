/*
 * Request carrying a client id and a new name, built for VERSION_300 and later by create; both
 * create and getFssApiClass throw AwUnsupportedApiVersionException for earlier versions.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class ClientRenameRequest extends BaseFssApiResource {
  private String id;
  private String name;
  
  public static Class<? extends ClientRenameRequest> getFssApiClass(final FssApiVersion theApiVersion) throws AwUnsupportedApiVersionException {
    if (theApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return V300.class;
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }

  public static ClientRenameRequest create(final FssApiVersion theApiVersion,
                            final String theId,
                            final String theName) throws AwUnsupportedApiVersionException {
    if (theApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return new V300(theApiVersion, theId, theName);
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }

  /**
   * Stores both strings unchecked; nulls are rejected later by validate, not here.
   */
  private ClientRenameRequest(final String theId,
                          final String theName) {
    super();
    id = theId;
    name = theName;
  }
  
  public String getId() {
    return id;
  }
  
  public String getName() {
    return name;
  }
  
  /**
   * Requires both id and name, checked in that order; each is reported under its own field name
   * together with theFieldName.
   */
  @Override protected void validate(final String theFieldName, final BaseFssApiResource theParent) throws AwJsonException {
    validateFieldNotNull("id", id, theFieldName);
    validateFieldNotNull("name", name, theFieldName);
  }
  
  /**
   * Version-specific subclass with nothing of its own; its class object is what getFssApiClass
   * hands out.
   */
  private static class V300 extends ClientRenameRequest {
    private V300(final FssApiVersion theApiVersion, final String theId, final String theName) {
      super(theId, theName);
    }
  }
}
