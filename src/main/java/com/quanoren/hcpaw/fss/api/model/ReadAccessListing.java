package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/*** Model representing a paged listing of read access entries */
public class ReadAccessListing extends BaseFssApiResource {

  /*** Token for retrieving the next page */
  private String pageToken;

  /*** A list of file access entries */
  private List<FileAccessEntry> entries;

  /*** static factory method to retrieve the correct Response class based on the passed in version */
  public static Class<? extends ReadAccessListing> getFssApiClass(FssApiVersion apiVersion) {
    // Versions at or above 3.0.0 map to V300, and older ones throw the unchecked
    // UnsupportedOperationException.
    if (apiVersion.isGreaterThanOrEqualTo( FssApiVersion.VERSION_300 )) {
      return V300.class;
    }
    throw new UnsupportedOperationException("Unsupported API version");
  }

  /*** static factory method to create an Response object based on the passed in version */
  public static ReadAccessListing create(FssApiVersion apiVersion, List<FileAccessEntry> members, String pageToken)
    throws AwUnsupportedApiVersionException {
    if (apiVersion.isGreaterThanOrEqualTo( FssApiVersion.VERSION_300 )) {
      // The members argument becomes the entries field; the parameter order here is list first,
      // then token.
      return new V300(members, pageToken);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  /*** private constructor method to create an Response object based on the passed in version */
  private ReadAccessListing(List<FileAccessEntry> entries, String pageToken) {
    // Both fields are optional; a null pageToken means the caller was given no token for a further
    // page.
    this.entries = entries;
    this.pageToken = pageToken;
  }

  /*** hidden constructor for FasterXML */
  private ReadAccessListing() {}

  /*** @see BaseFssApiResource#validate */
  @Override
  protected void validate( String fieldName, BaseFssApiResource parent )
    throws AwJsonException {
    // All fields of the ReadAccessListing class are optional so nothing is validated
  }

  public List<FileAccessEntry> getEntries() {
    return entries;
  }

  public String getPageToken() {
    return pageToken;
  }

  /*** Class that actually models the return object */
  private static class V300 extends ReadAccessListing {
    /*** hidden constructor for deserialization */
    private V300() {}

    /*** private constructor for this class */
    private V300(List<FileAccessEntry> entries, String pageToken) {
      super(entries, pageToken);
    }
  }
}
