/*
 * Requests one page of a file's history, either as a fresh listing by path or as a continuation
 * from a pageToken. Page size and a paging action are optional. create and getFssApiClass use V300
 * for versions 300 and up. validate decides which combinations are acceptable.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.google.common.base.Strings;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class FileHistoryListingRequest extends BaseFssApiResource
{  
  public static Class<? extends FileHistoryListingRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException
  {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
    {
      return V300.class;
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }
  
  public static FileHistoryListingRequest create(FssApiVersion apiVersion, String path, Boolean showPrivate, String pageToken, Integer pageSize, PageAction pageAction) throws AwUnsupportedApiVersionException
  {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
    {
      return new V300(apiVersion, path, showPrivate, pageToken, pageSize, pageAction);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  private String path;
  private Boolean showPrivate;
  private String pageToken;
  private Integer pageSize;
  private PageAction pageAction;
  
  private FileHistoryListingRequest(String path, Boolean showPrivate, String pageToken, Integer pageSize, PageAction pageAction)
  {
    this.path = path;
    this.showPrivate = showPrivate;
    this.pageToken = pageToken;
    this.pageSize = pageSize;
    this.pageAction = pageAction;
  }
  /**
   * Validates this FileHistoryListingRequest object.
   * 
   * @param fieldName the name of the field as known by json
   * @param parent the parent object that contains this field
   * @throws AwJsonException is thrown if any validation fails.
   */
  @Override
  public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
  {
    // A non-empty pageToken is enough to identify the listing, so path is required only when the
    // token is null or empty. For example, pageToken "" with a null path fails, while a non-empty
    // token with a null path passes.
    if (Strings.isNullOrEmpty(pageToken))
    {
      validateFieldNotNull("path", path, fieldName);
    }

    // pageSize is optional. When it is given it must lie between 1 and Integer.MAX_VALUE, so 0 or
    // -5 fails, while null skips the check.
    if (pageSize != null)
    {
      validateFieldInRange("pageSize", pageSize, 1, Integer.MAX_VALUE, null);
    }
  }
  
  public String getPath()
  {
    return path;
  }
 
  public Boolean getShowPrivate()
  {
    return showPrivate;
  }

  public String getPageToken()
  {
    return pageToken;
  }

  public Integer getPageSize()
  {
    return pageSize;
  }

  public PageAction getPageAction()
  {
    return pageAction;
  }

  private static class V300 extends FileHistoryListingRequest
  {
    /**
     * apiVersion is accepted but not passed to the base constructor.
     */
    private V300(FssApiVersion apiVersion, String path, Boolean showPrivate, String pageToken, Integer pageSize, PageAction pageAction)
    {
      super(path, showPrivate, pageToken, pageSize, pageAction);
    }
  }

}
