package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/**
 * The class is concrete, but both constructors are private, so instances come only from create or
 * from deserializing into V300.
 */
public class ConflictListing extends BaseFssApiResource {

  /**
   * Returns an implementation of this class corresponding to the specified SDK
   * API version.
   * 
   * @param apiVersion
   *          SDK API version
   * @return implementation
   * @throws UnsupportedOperationException
   *           unsupported API version
   */
  public static Class<? extends ConflictListing> getFssApiClass(FssApiVersion apiVersion) {
    // V300 is returned for every version from 2.1.1 onward, despite its name.
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
      return V300.class;
    }
    // Unlike create, this throws the unchecked UnsupportedOperationException for older versions.
    throw new UnsupportedOperationException("Unsupported API version");
  }

  /**
   * Creates a new instance of this class based on the specified SDK API
   * version.
   * 
   * @param apiVersion
   *          SDK API version
   * @param entries
   *          entries
   * @return new instance
   * @throws AwUnsupportedApiVersionException
   *           unsupported API version
   */
  public static ConflictListing create(FssApiVersion apiVersion, List<Entry> entries)
      throws AwUnsupportedApiVersionException {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
      return new V300(entries);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  private List<Entry> entries;

  // Prevent instantiation
  private ConflictListing(List<Entry> entries) {
    this.entries = entries;
  }

  // Prevent instantiation
  private ConflictListing() {
  }

  /**
   * No checks are made, so a null or empty entries list passes validation and getEntries may
   * return null.
   */
  @Override
  public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
  }

  /**
   * Returns the list of entries&apos; metadata.
   * 
   * @return entry metadata list
   */
  public List<Entry> getEntries() {
    return entries;
  }

  // Non-abstract implementations per API version

  private static class V300 extends ConflictListing {

    private V300() {
    }

    private V300(List<Entry> entries) {
      super(entries);
    }
  }
}
