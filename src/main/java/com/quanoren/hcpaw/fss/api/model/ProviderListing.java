package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/*** Model representing a listing of identity providers */
public class ProviderListing extends BaseFssApiResource {

  /*** List of identity providers */
  private List<Provider> providers;

  /*** @return class object for the resource based on a given api version */
  public static Class<? extends ProviderListing> getFssApiClass(FssApiVersion apiVersion) {
    // The unchecked exception here differs from the checked one that create throws for the same
    // cutoff.
    if (apiVersion.isGreaterThanOrEqualTo( FssApiVersion.VERSION_300 )) {
      return V300.class;
    }
    throw new UnsupportedOperationException("Unsupported API version");
  }

  /*** static factory method to create an Response object based on the passed in version */
  public static ProviderListing create(FssApiVersion apiVersion, List<Provider> providers)
    throws AwUnsupportedApiVersionException {
    if (apiVersion.isGreaterThanOrEqualTo( FssApiVersion.VERSION_300 )) {
      // The list is stored as given, with no copy, so changes the caller makes to it later are
      // visible here.
      return new V300(providers);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  /*** private constructor method to create an Response object based on the passed in version */
  private ProviderListing(List<Provider> providers) {
    // A null or empty providers list is accepted, because validate checks nothing.
    this.providers = providers;
  }

  /*** hidden constructor for FasterXML */
  private ProviderListing() {}

  /*** @see BaseFssApiResource#validate */
  @Override
  public void validate( String fieldName, BaseFssApiResource parent )
    throws AwJsonException {
    // All fields of the ProviderListing class are optional so nothing is validated
  }

  /*** @return list of providers */
  public List<Provider> getProviders() { return providers; };

  /*** Class that actually models the return object */
  private static class V300 extends ProviderListing {
    /*** hidden constructor used by fasterxml jackson */
    private V300() { super(); }

    /*** private constructor for this class */
    private V300(List<Provider> providers) {
      super(providers);
    }
  }
}
