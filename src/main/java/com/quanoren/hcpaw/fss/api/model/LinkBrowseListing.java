package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/**
 * Model for one page of browsed link contents. The listing carries the link's type and a cursor to
 * the next page.
 */
public class LinkBrowseListing extends BaseFssApiResource
{
    /**
     * Returns the {@link Class} object for {@link LinkBrowseListing}s associated with the specified FSS API
     * version.
     *
     * @param apiVersion The FSS API version.
     */
    public static Class<? extends LinkBrowseListing> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException
    {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return V300.class;
        }
        else
        {
            throw new AwUnsupportedApiVersionException("Unsupported API version"); //$NON-NLS-1$
        }
    }

    /**
     * Creates a {@link LinkBrowseListing} with parameters that are tailored for the specified FSS API
     * version.
     *
     * @param apiVersion The targeted FSS API version.
     * @param entries Members of the list
     * @param linkType The {@link LinkType} of this entity
     * @param pageToken The token to be used to get the next page of entries.
     */
    public static LinkBrowseListing create(FssApiVersion apiVersion, List<Entry> entries, LinkType linkType, String pageToken) throws AwUnsupportedApiVersionException
    {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return new V300(entries, linkType, pageToken);
        }
        else
        {
            throw new AwUnsupportedApiVersionException("Unsupported API version"); //$NON-NLS-1$
        }
    }

    private LinkBrowseListing() {
        super();
    }

    private LinkBrowseListing(List<Entry> entries, LinkType linkType, String pageToken) {
        super();
        // The list reference is kept as given; nothing copies it or makes it read-only.
        this.entries = entries;
        this.linkType = linkType;
        this.pageToken = pageToken;
    }

    /**
     * Returns the member entries.
     *
     * @return the list of entries.
     */
    public List<Entry> getEntries()
    {
        return this.entries;
    }

    /**
     * Returns the {@link LinkType}
     * @return The {@link LinkType}
     */
    public LinkType getLinkType()
    {
        return this.linkType;
    }

    /**
     * Returns the token for the next set of {@link Entry} objects for this directory.
     * @return The token to be used to get the next page of entries.
     */
    public String getPageToken()
    {
        return this.pageToken;
    }

    @Override
    protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
    {
        // No checks are made, so entries, linkType and pageToken may be null.
        return;
    }

    /**
     * Model class for the V3.0.0 API.
     */
    private static class V300 extends LinkBrowseListing
    {
        private V300() {}

        private V300(List<Entry> entries, LinkType linkType, String pageToken)
        {
            super(entries, linkType, pageToken);
        }
    }

    private List<Entry> entries;
    private LinkType linkType;
    private String pageToken;
}
