/*
 * Represents one path in a multi-path delete result and holds only the path string. create and
 * getFssApiClass share a version gate that maps VERSION_303 and later to the private V303 subclass
 * and throws AwUnsupportedApiVersionException otherwise.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class MultiDeletePathResultEntry extends BaseFssApiResource {

  private String path;

  public static Class<? extends MultiDeletePathResultEntry> getFssApiClass(
    FssApiVersion apiVersion)
    throws AwUnsupportedApiVersionException {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303)) {
      return MultiDeletePathResultEntry.V303.class;
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  public static MultiDeletePathResultEntry create(FssApiVersion apiVersion,
    String path)
    throws AwUnsupportedApiVersionException {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303)) {
      return new MultiDeletePathResultEntry.V303(apiVersion, path);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  private MultiDeletePathResultEntry() {
  }

  private MultiDeletePathResultEntry(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }

  /**
   * path is passed to validateFieldNotNull under the name "path", with fieldName passed through
   * from the caller.
   */
  @Override
  protected void validate(String fieldName, BaseFssApiResource parent)
    throws AwJsonException {
    this.validateFieldNotNull("path", this.path, fieldName);
  }

  private static class V303 extends MultiDeletePathResultEntry {
    private V303() {
      super();
    }

    /**
     * apiVersion is not kept; only path is forwarded to the superclass constructor.
     */
    private V303(FssApiVersion apiVersion, String path) {
      super(path);
    }
  }
}
