/*
 * Request carrying a single id, built for VERSION_300 and later through create; both create and
 * getFssApiClass throw AwUnsupportedApiVersionException for earlier versions.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class ClearClientCredentialsRequest extends BaseFssApiResource {
  private String id;
  
  public static Class<? extends ClearClientCredentialsRequest> getFssApiClass(final FssApiVersion theApiVersion) throws AwUnsupportedApiVersionException {
    if (theApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return V300.class;
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }

  public static ClearClientCredentialsRequest create(final FssApiVersion theApiVersion,
                            final String theId) throws AwUnsupportedApiVersionException {
    if (theApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return new V300(theApiVersion, theId);
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }

  /**
   * Private, so the nested V300 is the only subclass. The id is stored unchecked, and only
   * validate requires it.
   */
  private ClearClientCredentialsRequest(final String theId) {
    super();
    id = theId;
  }
  
  public String getId() {
    return id;
  }

  /**
   * The id is the one required field; validateFieldNotNull gets the field's name, its value and
   * the theFieldName this call received.
   */
  @Override protected void validate(final String theFieldName, final BaseFssApiResource theParent) throws AwJsonException {
    validateFieldNotNull("id", id, theFieldName);
  }
  
  private static class V300 extends ClearClientCredentialsRequest {
    private V300(final FssApiVersion theApiVersion, final String theId) {
      super(theId);
    }
  }
}
