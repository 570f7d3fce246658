/*
 * Request holding one PublicClientType, built for VERSION_300 and later through create; both
 * create and getFssApiClass throw AwUnsupportedApiVersionException for earlier versions.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class ClientDownloadRequest extends BaseFssApiResource {
  /**
   * The only field, and the one validate requires.
   */
  private PublicClientType client;
  
  public static Class<? extends ClientDownloadRequest> getFssApiClass(final FssApiVersion theApiVersion) throws AwUnsupportedApiVersionException {
    if (theApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return V300.class;
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }

  public static ClientDownloadRequest create(final FssApiVersion theApiVersion,
                            final PublicClientType theClient) throws AwUnsupportedApiVersionException {
    if (theApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return new V300(theApiVersion, theClient);
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }

  /**
   * Stores the value unchecked; a null client is accepted here and caught only by validate.
   */
  private ClientDownloadRequest(final PublicClientType theClient) {
    super();
    client = theClient;
  }
  
  public PublicClientType getClient() {
    return client;
  }
  
  /**
   * Fails on a null client only; the PublicClientType value itself is not inspected further.
   */
  @Override protected void validate(final String theFieldName, final BaseFssApiResource theParent) throws AwJsonException {
    validateFieldNotNull("client", client, theFieldName);
  }
  
  /**
   * Adds no fields; its class object is what getFssApiClass returns.
   */
  private static class V300 extends ClientDownloadRequest {
    private V300(final FssApiVersion theApiVersion, final PublicClientType theClient) {
      super(theClient);
    }
  }
}
