package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * An empty result from API, placeholder for responses having no message body.
 */
public class EmptyFssApiResult extends BaseFssApiResource {

  /**
   * Returns an implementation of this class corresponding to the specified SDK
   * API version.
   * 
   * @param apiVersion
   *          SDK API version
   * @return Implementation class
   */
  public static Class<? extends EmptyFssApiResult> getFssApiClass(FssApiVersion apiVersion) {
    // The same class is used for all API versions
    return V300.class;
  }

  /**
   * Returns the shared instance of this class for the specified SDK API
   * version.
   * 
   * @param apiVersion
   *          SDK API version
   * @return shared instance
   */
  public static EmptyFssApiResult create(FssApiVersion apiVersion) {
    // The version is ignored; every call returns the same shared V300 instance, so it must never
    // hold state.
    return INSTANCE;
  }

  /**
   * Built once when the class loads; create hands out this single object.
   */
  private static final EmptyFssApiResult INSTANCE = new V300();

  // Prevent instantiation
  private EmptyFssApiResult() {
  }

  @Override
  protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
  }

  // Non-abstract implementations per API version

  private static class V300 extends EmptyFssApiResult {

    private V300() {
    }
  }
}
