/*
 * Holds the outcome of a multi-path delete as two lists of MultiDeletePathResultEntry, one for
 * deletes that succeeded and one for those that failed. create builds it from those lists and
 * getFssApiClass gives the concrete class for binding. Both accept VERSION_303 and later,
 * returning the private V303 subclass, and throw AwUnsupportedApiVersionException for older
 * versions. The list references are stored and returned as passed in.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

public abstract class MultiDeletePathResult extends BaseFssApiResource {

  private List<MultiDeletePathResultEntry> successfulDeletes;
  private List<MultiDeletePathResultEntry> failedDeletes;

  public static Class<? extends MultiDeletePathResult> getFssApiClass(
    FssApiVersion apiVersion)
    throws AwUnsupportedApiVersionException {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303)) {
      return MultiDeletePathResult.V303.class;
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  public static MultiDeletePathResult create(
    FssApiVersion apiVersion,
    List<MultiDeletePathResultEntry> successfulDeletes,
    List<MultiDeletePathResultEntry> failedDeletes)
    throws AwUnsupportedApiVersionException {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303)) {
      return new MultiDeletePathResult.V303(apiVersion, successfulDeletes, failedDeletes);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  /**
   * No-argument constructor leaves both lists null.
   */
  private MultiDeletePathResult() {
  }

  private MultiDeletePathResult(
    List<MultiDeletePathResultEntry> successfulDeletes,
    List<MultiDeletePathResultEntry> failedDeletes) {
    this.successfulDeletes = successfulDeletes;
    this.failedDeletes = failedDeletes;
  }

  public List<MultiDeletePathResultEntry> getSuccessfulDeletes() {
    return successfulDeletes;
  }

  public List<MultiDeletePathResultEntry> getFailedDeletes() {
    return failedDeletes;
  }

  /**
   * Nothing is checked at this level, so either list may be null.
   */
  @Override
  protected void validate(String fieldName, BaseFssApiResource parent)
    throws AwJsonException {
  }

  private static class V303 extends MultiDeletePathResult {
    private V303() {
      super();
    }

    /**
     * The apiVersion argument is neither stored nor passed on; only the two lists reach the
     * superclass constructor.
     */
    private V303(FssApiVersion apiVersion,
      List<MultiDeletePathResultEntry> successfulDeletes,
      List<MultiDeletePathResultEntry> failedDeletes) {
      super(successfulDeletes, failedDeletes);
    }
  }
}
