/*
 * Wraps a list of Client objects for VERSION_300 and later. create throws
 * AwUnsupportedApiVersionException for earlier versions, while getFssApiClass throws the unchecked
 * UnsupportedOperationException.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

public abstract class ClientListing extends BaseFssApiResource {
  /** The clients being returned. */
  private List<Client> clients;
  
  public static Class<? extends ClientListing> getFssApiClass(final FssApiVersion theApiVersion) {
    if (theApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return V300.class;
    } else {
      throw new UnsupportedOperationException("Unsupported API version");
    }
  }

  public static ClientListing create(final FssApiVersion theApiVersion,
                                         final List<Client> theClients) throws AwUnsupportedApiVersionException {
    if (theApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return new V300(theClients);
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }
  
  /**
   * Keeps the caller's list reference, not a copy, so changes the caller later makes to that list
   * show through getClients.
   */
  private ClientListing(final List<Client> theClients) {
    super();
    clients = theClients;
  }
  
  private ClientListing() {
  }
  
  /**
   * Declared public, wider than the protected method it overrides, so callers can invoke it
   * directly; a null or empty list passes.
   */
  @Override public void validate(final String theFieldName, final BaseFssApiResource theParent) throws AwJsonException {
    // All fields in this class are optional.
  }
  
  /**
   * Returns the stored reference, possibly null, and callers can modify the listing through it.
   */
  public List<Client> getClients() {
    return clients;
  }

  private static class V300 extends ClientListing {
    private V300() {
      super();
    }
    private V300(final List<Client> theClients) {
      super(theClients);
    }
  }

}
