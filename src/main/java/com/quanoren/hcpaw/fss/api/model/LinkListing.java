package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/**
 * The LinkListing object is the response object for a shared link list.
 * 
 */
public class LinkListing extends BaseFssApiResource
{
    /**
     * The list of links.
     */
    private List<Link> links;

    /**
     * The token to continue fetching the next page of links.
     */
    private String pageToken;

    /**
     * Retrieves the class which implements the {@link LinkListing} interface
     * for a given API version.
     * 
     * @param apiVersion
     *            The API version to retrieve the implementing class for.
     * @return The class which implements the {@link LinkListing} interface for
     *         the given API version.
     */
    public static Class<? extends LinkListing> getFssApiClass(FssApiVersion apiVersion)
    {
        // Unlike the create path, an unsupported version here throws the unchecked
        // UnsupportedOperationException, so callers need not declare
        // AwUnsupportedApiVersionException.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return V300.class;
        }
        throw new UnsupportedOperationException("Unsupported API version");
    }

    /**
     * Creates a {@link LinkListing} for the given API version.
     * 
     * @param apiVersion
     *            The API version to create this class at.
     * @param links
     *            The list of links to return.
     * @param pageToken
     *            The token used to continue fetching the next page of links.
     * @return A {@link LinkListing} for the given API version.
     * @throws AwUnsupportedApiVersionException
     *             Thrown if the API version is not supported.
     */
    public static LinkListing create(FssApiVersion apiVersion, List<Link> links, String pageToken) throws AwUnsupportedApiVersionException
    {
        // Listings for 3.0.0 and later all share the V300 shape; older versions are refused with
        // the checked exception.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return new V300(links, pageToken);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Constructor for the class.
     * 
     * @param links
     *            The list of links to return.
     * @param pageToken
     *            The token used to continue fetching the next page of links.
     */
    private LinkListing(List<Link> links, String pageToken)
    {
        // The list is stored as given, so a caller who later changes that list also changes this
        // listing.
        this.links = links;
        this.pageToken = pageToken;
    }

    /**
     * Constructor for this class
     */
    private LinkListing()
    {
    }

    /**
     * Validate that all the required fields are present.
     * 
     * @param fieldName
     *            The name of the field this object represents.
     * @param parent
     *            The parent object if the field is nested. Will be null if this
     *            is not a nested field, or if the parent object is the JSON
     *            root.
     */
    @Override
    public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
    {
        // Do nothing as the listing does not have required fields
    }

    /**
     * Gets the links of the listing.
     * 
     * @return the links of the listing.
     */
    public List<Link> getLinks()
    {
        return links;
    }

    /**
     * Gets the page token of the listing.
     * 
     * @return The page token of the listing.
     */
    public String getPageToken()
    {
        return pageToken;
    }
    /**
     * V3.0.0 implementation of {@link LinkListing}.
     * 
     */
    private static class V300 extends LinkListing
    {
        /**
         * Constructor for this class.
         */
        private V300()
        {
            // The no-argument path leaves links and pageToken null until deserialization fills
            // them, and validate accepts that.
            super();
        }

        /**
         * Constructor for this class.
         * 
         * @param links
         *            The list of links to return.
         * @param pageToken
         *            The token used to continue fetching the next page of
         *            links.
         */
        private V300(List<Link> links, String pageToken)
        {
            super(links, pageToken);
        }
    }
}
