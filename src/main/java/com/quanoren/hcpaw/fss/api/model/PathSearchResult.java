package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/*** Model representing a listing of file names found in a search */
public class PathSearchResult extends BaseFssApiResource {

  /*** List of the Entries (File information) returned from the search */
  private List<Entry> entries;

  /*** Static factory method to get the correct class based on the passed in API version */
  public static Class<? extends PathSearchResult> getFssApiClass( FssApiVersion apiVersion ) {
    // Versions at or above 2.1.1 map to V211, and older ones throw the unchecked
    // UnsupportedOperationException.
    if (apiVersion.isGreaterThanOrEqualTo( FssApiVersion.VERSION_211 ))
      return V211.class;
    throw new UnsupportedOperationException( "Unsupported API version" );
  }

  /*** static factory method to create a search result based on the passed in API version */
  public static PathSearchResult create( FssApiVersion apiVersion, List<Entry> entries )
    throws AwUnsupportedApiVersionException {
    // Create throws the checked exception for the same cutoff, so the two methods reject versions
    // differently.
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211))
      return new V211(entries);
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }

  /*** private constructor for this class */
  private PathSearchResult(List<Entry> entries) { this.entries = entries; }

  /*** hidden constructor for fasterxml jackson */
  private PathSearchResult() {}

  /*** @see BaseFssApiResource#validate */
  @Override
  public void validate( String fieldName, BaseFssApiResource parent )
    throws AwJsonException {
    // All fields of the PathSearchResult class are optional so nothing is validated
  }

  /*** @return list of entries */
  public List<Entry> getEntries() { return entries; }

  /*** Concrete class to model the search result JSON document */
  private static class V211 extends PathSearchResult {
    /*** hidden constructor used by fasterxml jackson */
    private V211() { super(); }

    /*** private constructor for this class */
    private V211(List<Entry> entries) { super(entries); }
  }
}
