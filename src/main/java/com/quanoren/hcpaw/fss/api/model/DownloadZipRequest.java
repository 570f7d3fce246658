package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

public abstract class DownloadZipRequest extends BaseFssApiResource {

  /**
   * Returns an implementation of this class corresponding to the specified SDK
   * API version.
   * 
   * @param apiVersion
   *          SDK API version
   * @return implementation
   * @throws AwUnsupportedApiVersionException
   *           unsupported API version
   */
  public static Class<? extends DownloadZipRequest> getFssApiClass(FssApiVersion apiVersion)
      throws AwUnsupportedApiVersionException {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return V300.class;
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }

  /**
   * Creates a new instance of this class based on the specified SDK API
   * version.
   * 
   * @param apiVersion
   *          SDK API version
   * @param pathList
   *          list of entry path strings
   * @param pointInTime
   *          point in time
   * @return new instance
   * @throws AwUnsupportedApiVersionException
   *           unsupported API version
   */
  public static DownloadZipRequest create(FssApiVersion apiVersion, List<String> pathList, Long pointInTime)
      throws AwUnsupportedApiVersionException {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return new V300(pathList, pointInTime);
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }

  private List<String> pathList;
  private Long pointInTime;

  // Prevent instantiation
  private DownloadZipRequest(List<String> pathList, Long pointInTime) {
    this.pathList = pathList;
    this.pointInTime = pointInTime;
  }

  @Override
  protected void validate(String fieldName, BaseFssApiResource parentRes) throws AwJsonException {
    // The JSON field name reported here is "paths", while the emptiness message below names
    // "pathList".
    validateFieldNotNull("paths", pathList, fieldName);
    // This runs only after the null check above, so pathList is non-null here; an empty list is
    // rejected as well.
    if (pathList.isEmpty()) {
      throw new AwJsonException("Field 'pathList' cannot be empty");
    }

    if (pointInTime != null) {
      // A given pointInTime must be zero or greater; null means no point in time was requested.
      validateFieldInRange("pointInTime", pointInTime, 0L, Long.MAX_VALUE, fieldName);
    }
  }

  // Non-abstract implementations per API version

  private static class V300 extends DownloadZipRequest {

    /**
     * V300 has no no-argument constructor, so instances come only from create and not from
     * reflection that needs one.
     */
    private V300(List<String> pathList, Long pointInTime) {
      super(pathList, pointInTime);
    }
  }

  /**
   * @return the pathList
   */
  public List<String> getPathList() {
    return pathList;
  }

  /**
   * @return the pointInTime
   */
  public Long getPointInTime() {
    return pointInTime;
  }
}
