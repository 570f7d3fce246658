package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/*** Model representing a identity provider */
public class Provider extends BaseFssApiResource {

  /*** provider id */
  private String id;

  /*** provider's name */
  private String name;

  /*** identity provider type */
  private ProviderType type;

  /*** @return class object for the resource based on a given api version */
  public static Class<? extends Provider> getFssApiClass(FssApiVersion apiVersion) {
    // Versions at or above 3.0.0 map to V300, and older ones throw the unchecked
    // UnsupportedOperationException.
    if (apiVersion.isGreaterThanOrEqualTo( FssApiVersion.VERSION_300 )) {
      return V300.class;
    }
    throw new UnsupportedOperationException("Unsupported API version");
  }

  /*** @return provider instance */
  public static Provider create(FssApiVersion apiVersion, String providerId, String name, ProviderType type)
    throws AwUnsupportedApiVersionException {
    if (apiVersion.isGreaterThanOrEqualTo( FssApiVersion.VERSION_300 )) {
      // The version argument is dropped by V300; the id, name and type are stored as given.
      return new V300(apiVersion, providerId, name, type);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  /*** private constructor for this class */
  private Provider(String providerId, String name, ProviderType type) {
    // The providerId argument is stored in the field named id, so the JSON key is id.
    this.id = providerId;
    this.name = name;
    this.type = type;
  }

  /*** @return provider id */
  public String getId() { return id; }

  /*** @return provider name */
  public String getName() { return name; }

  /*** @return provider type */
  public ProviderType getType() { return type; }

  /*** hidden constructor for fasterxml jackson */
  private Provider() {}

  /*** @see BaseFssApiResource#validate */
  @Override
  protected void validate( String fieldName, BaseFssApiResource parent )
    throws AwJsonException {
    // Nothing is validated
  }

  /*** V300 implementation of this class */
  private static class V300 extends Provider {

    /*** hidden constructor used by fasterxml jackson */
    private V300() { super(); }

    /*** constructor for this class */
    private V300(FssApiVersion apiVersion, String providerId, String name, ProviderType type) {
      // No field is checked here or in validate, so id, name and type may each be null.
      super(providerId, name, type);
    }
  }
}
