package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/**
 * Provides a read-only view of a link access listing.
 */
public class LinkAccessListing extends BaseFssApiResource
{
    /**
     * Returns the {@link Class} object for {@link LinkAccessListing} models associated with the
     * specified FSS API version.
     *
     * @param apiVersion The FSS API version.
     */
    public static Class<? extends LinkAccessListing> getFssApiClass(final FssApiVersion apiVersion)
    {
        // Versions below 3.0.0 raise an unchecked exception here.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return V300.class;
        }
        else
        {
            throw new UnsupportedOperationException("Unsupported API version"); //$NON-NLS-1$
        }
    }

    /**
     * Creates a {@link LinkAccessListing} with parameters that are tailored for the specified FSS API
     * version.
     *
     * @param apiVersion The targeted FSS API version.
     * @param members Members in the list.
     * @param pageToken token for next page
     * @throws AwUnsupportedApiVersionException
     */
    public static LinkAccessListing create(FssApiVersion apiVersion, List<LinkAccessEntry> members, String pageToken) throws AwUnsupportedApiVersionException
    {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return new V300(members, pageToken);
        }
        else
        {
            throw new AwUnsupportedApiVersionException("Unsupported API version"); //$NON-NLS-1$
        }
    }

    @Override
    protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
    {
        // No checks are made, so entries and pageToken may be null after parsing.
        return;
    }

    /**
     * Returns the link access entries in this listing.
     */
    public List<LinkAccessEntry> getEntries()
    {
    	return this.entries;
    }

    /**
     * Returns the next page token.
     */
    public String getPageToken()
    {
    	return this.pageToken;
    }

    private List<LinkAccessEntry> entries;
    /**
     * Paging cursor for the next page of entries; a null or absent value is left to callers to
     * interpret.
     */
    private String pageToken;

    /**
     * Model class for the V3.0.0 API.
     */
    private static class V300 extends LinkAccessListing
    {
        private V300(List<LinkAccessEntry> members, String pageToken)
        {
            super(members, pageToken);
        }
    }

    @SuppressWarnings("unused")
    private LinkAccessListing(List<LinkAccessEntry> entries, String pageToken) {
        super();
        // Stores the caller's list itself, not a copy, so later changes to that list show through
        // getEntries.
        this.entries = entries;
        this.pageToken = pageToken;
    }

    /**
     * Private default constructor for GSON
     */
    @SuppressWarnings("unused")
    private LinkAccessListing() {
        super();
    }
}
