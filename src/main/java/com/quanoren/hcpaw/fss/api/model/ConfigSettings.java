package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * Server configuration settings; unlike most resources here, every field has a public setter, so
 * instances stay mutable after creation.
 */
public abstract class ConfigSettings extends BaseFssApiResource {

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
  public static Class<? extends ConfigSettings> getFssApiClass(FssApiVersion apiVersion) {
    // Every version from 3.0.0 onward maps to V300. Unlike create, older versions raise the
    // unchecked UnsupportedOperationException instead of AwUnsupportedApiVersionException.
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return V300.class;
    }
    throw new UnsupportedOperationException("Unsupported API version");
  }

  /**
   * Creates a new instance of this class based on the specified SDK API
   * version.
   * 
   * @param apiVersion
   *          SDK API version
   * @param maxFileUploadSize
   *          maximum allowed file upload size
   * @param iOSAppURL
   *          AnyWhere app URL on iOS
   * @param androidAppURL
   *          AnyWhere app URL on Andriod
   * @param windowsPhoneMobileAppLinkURL
   *          URL for Windows Phone Window Store
   * @param enableiOSDownloadLink
   *          enable download link for iOS
   * @param enableAndroidDownloadLink
   *          enable download link for Andriod
   * @param enableWindowsPhoneDownloadLink
   *          enable download link for Windows Phone
   * @param enableWindowsDownloadLink
   *          enable download link for Windows
   * @param enableMacDownloadLink
   *          enable download link for Mac
   * @param enableOutlookDownloadLink
   *          enable download link for Outlook app
   * @return new instance
   * @throws AwUnsupportedApiVersionException
   *           unsupported API version
   */
  public static ConfigSettings create(FssApiVersion apiVersion, Long maxFileUploadSize, String iOSAppURL,
      String androidAppURL, String windowsPhoneMobileAppLinkURL, Boolean enableiOSDownloadLink,
      Boolean enableAndroidDownloadLink, Boolean enableWindowsPhoneDownloadLink, Boolean enableWindowsDownloadLink,
      Boolean enableMacDownloadLink, Boolean enableOutlookDownloadLink) throws AwUnsupportedApiVersionException {
    // The version check matches getFssApiClass, but a failure here raises the checked
    // AwUnsupportedApiVersionException.
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return new V300(apiVersion, maxFileUploadSize, iOSAppURL, androidAppURL, windowsPhoneMobileAppLinkURL,
          enableiOSDownloadLink, enableAndroidDownloadLink, enableWindowsPhoneDownloadLink, enableWindowsDownloadLink,
          enableMacDownloadLink, enableOutlookDownloadLink);
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }

  private Long maxFileUploadSize;
  private String iOSAppURL;
  private String androidAppURL;
  private String windowsPhoneMobileAppLinkURL;
  private Boolean enableiOSDownloadLink;
  private Boolean enableAndroidDownloadLink;
  private Boolean enableWindowsPhoneDownloadLink;
  private Boolean enableWindowsDownloadLink;
  private Boolean enableMacDownloadLink;
  private Boolean enableOutlookDownloadLink;

  // Prevent instantiation
  private ConfigSettings() {
  }

  /**
   * Fields are assigned through the public setters, so any behaviour later added to a setter also
   * runs during construction.
   */
  private ConfigSettings(Long maxFileUploadSize, String iOSAppURL, String androidAppURL,
      String windowsPhoneMobileAppLinkURL, Boolean enableiOSDownloadLink, Boolean enableAndroidDownloadLink,
      Boolean enableWindowsPhoneDownloadLink, Boolean enableWindowsDownloadLink, Boolean enableMacDownloadLink,
      Boolean enableOutlookDownloadLink) {
    setMaxFileUploadSize(maxFileUploadSize);
    setiOSAppURL(iOSAppURL);
    setAndroidAppURL(androidAppURL);
    setWindowsPhoneMobileAppLinkURL(windowsPhoneMobileAppLinkURL);
    setEnableiOSDownloadLink(enableiOSDownloadLink);
    setEnableAndroidDownloadLink(enableAndroidDownloadLink);
    setEnableWindowsPhoneDownloadLink(enableWindowsPhoneDownloadLink);
    setEnableWindowsDownloadLink(enableWindowsDownloadLink);
    setEnableMacDownloadLink(enableMacDownloadLink);
    setEnableOutlookDownloadLink(enableOutlookDownloadLink);
  }

  /**
   * Every field may be null, including maxFileUploadSize; callers must handle absent values
   * themselves.
   */
  @Override
  protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {

    // No validation to perform on this object
  }

  /**
   * @return the maxFileUploadSize
   */
  public Long getMaxFileUploadSize() {
    return maxFileUploadSize;
  }

  /**
   * @param maxFileUploadSize
   *          the maxFileUploadSize to set
   */
  public void setMaxFileUploadSize(Long maxFileUploadSize) {
    this.maxFileUploadSize = maxFileUploadSize;
  }

  /**
   * @return the iOSAppURL
   */
  public String getiOSAppURL() {
    return iOSAppURL;
  }

  /**
   * @param iOSAppURL
   *          the iOSAppURL to set
   */
  public void setiOSAppURL(String iOSAppURL) {
    this.iOSAppURL = iOSAppURL;
  }

  /**
   * @return the androidAppURL
   */
  public String getAndroidAppURL() {
    return androidAppURL;
  }

  /**
   * @param androidAppURL
   *          the androidAppURL to set
   */
  public void setAndroidAppURL(String androidAppURL) {
    this.androidAppURL = androidAppURL;
  }

  /**
   * @return the windowsPhoneMobileAppLinkURL
   */
  public String getWindowsPhoneMobileAppLinkURL() {
    return windowsPhoneMobileAppLinkURL;
  }

  /**
   * @param windowsPhoneMobileAppLinkURL
   *          the windowsPhoneMobileAppLinkURL to set
   */
  public void setWindowsPhoneMobileAppLinkURL(String windowsPhoneMobileAppLinkURL) {
    this.windowsPhoneMobileAppLinkURL = windowsPhoneMobileAppLinkURL;
  }

  /**
   * @return the enableiOSDownloadLink
   */
  public Boolean getEnableiOSDownloadLink() {
    return enableiOSDownloadLink;
  }

  /**
   * @param enableiOSDownloadLink
   *          the enableiOSDownloadLink to set
   */
  public void setEnableiOSDownloadLink(Boolean enableiOSDownloadLink) {
    this.enableiOSDownloadLink = enableiOSDownloadLink;
  }

  /**
   * @return the enableAndroidDownloadLink
   */
  public Boolean getEnableAndroidDownloadLink() {
    return enableAndroidDownloadLink;
  }

  /**
   * @param enableAndroidDownloadLink
   *          the enableAndroidDownloadLink to set
   */
  public void setEnableAndroidDownloadLink(Boolean enableAndroidDownloadLink) {
    this.enableAndroidDownloadLink = enableAndroidDownloadLink;
  }

  /**
   * @return the enableWindowsPhoneDownloadLink
   */
  public Boolean getEnableWindowsPhoneDownloadLink() {
    return enableWindowsPhoneDownloadLink;
  }

  /**
   * @param enableWindowsPhoneDownloadLink
   *          the enableWindowsPhoneDownloadLink to set
   */
  public void setEnableWindowsPhoneDownloadLink(Boolean enableWindowsPhoneDownloadLink) {
    this.enableWindowsPhoneDownloadLink = enableWindowsPhoneDownloadLink;
  }

  /**
   * @return the enableWindowsDownloadLink
   */
  public Boolean getEnableWindowsDownloadLink() {
    return enableWindowsDownloadLink;
  }

  /**
   * @param enableWindowsDownloadLink
   *          the enableWindowsDownloadLink to set
   */
  public void setEnableWindowsDownloadLink(Boolean enableWindowsDownloadLink) {
    this.enableWindowsDownloadLink = enableWindowsDownloadLink;
  }

  /**
   * @return the enableMacDownloadLink
   */
  public Boolean getEnableMacDownloadLink() {
    return enableMacDownloadLink;
  }

  /**
   * @param enableMacDownloadLink
   *          the enableMacDownloadLink to set
   */
  public void setEnableMacDownloadLink(Boolean enableMacDownloadLink) {
    this.enableMacDownloadLink = enableMacDownloadLink;
  }

  /**
   * @return the enableOutlookDownloadLink
   */
  public Boolean getEnableOutlookDownloadLink() {
    return enableOutlookDownloadLink;
  }

  /**
   * @param enableOutlookDownloadLink
   *          the enableOutlookDownloadLink to set
   */
  public void setEnableOutlookDownloadLink(Boolean enableOutlookDownloadLink) {
    this.enableOutlookDownloadLink = enableOutlookDownloadLink;
  }

  // Non-abstract implementations per API version

  private static class V300 extends ConfigSettings {

    private V300() {
    }

    private V300(FssApiVersion apiVersion, Long maxFileUploadSize, String iOSAppURL, String androidAppURL,
        String windowsPhoneMobileAppLinkURL, Boolean enableiOSDownloadLink, Boolean enableAndroidDownloadLink,
        Boolean enableWindowsPhoneDownloadLink, Boolean enableWindowsDownloadLink, Boolean enableMacDownloadLink,
        Boolean enableOutlookDownloadLink) {
      // The apiVersion argument is accepted but not passed on; only the field values reach the
      // base class.
      super(maxFileUploadSize, iOSAppURL, androidAppURL, windowsPhoneMobileAppLinkURL, enableiOSDownloadLink,
          enableAndroidDownloadLink, enableWindowsPhoneDownloadLink, enableWindowsDownloadLink, enableMacDownloadLink,
          enableOutlookDownloadLink);
    }
  }
}
