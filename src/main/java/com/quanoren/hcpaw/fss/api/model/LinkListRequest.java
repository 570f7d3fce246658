package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * The LinkListRequest object is used to list shared links.
 * 
 */
public abstract class LinkListRequest extends BaseFssApiResource
{
    /**
     * The sorting criterion.
     * 
     */
    public enum LinkSortingCriterion
    {
        /**
         * The value represents sorting by the File's name.
         * 
         */
        NAME,

        /**
         * The value represents sorting by the File's expiration.
         * 
         */
        EXPIRATION,

        /**
         * The value represents sorting by the File's permissions.
         * 
         */
        PERMISSIONS,

        /**
         * The value represents sorting by the File's public status.
         * 
         */
        PUBLIC,

        /**
         * The value represents sorting by the File's use of access codes.
         * 
         */
        HAS_ACCESS_CODE;
    }

    /**
     * A token to provide flow control during iteration of long lists.
     */
    private String pageToken;

    /**
     * The size of the each page in the response.
     * 
     */
    private Integer pageSize;

    /**
     * The criterion used to sort the returned list of link items.
     */
    private LinkSortingCriterion sortingCriterion;

    /**
     * The direction by which to sort the returned list of link items.
     */
    private FolderListingRequest.SortingDirection sortingDirection;

    /**
     * The {@link LinkType} filter to apply. If this is null then no filter will
     * be applied.
     */
    private String filter;

    /**
     * Retrieves the class which implements the {@link LinkListRequest}
     * interface for a given API version.
     * 
     * @param apiVersion The API version to retrieve the implementing class for.
     * @throws AwUnsupportedApiVersionException if the given API version is not
     *             supported.
     */
    public static Class<? extends LinkListRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException
    {
        // Any version at or above 3.0.0 maps to V300, so a later API version reuses this payload
        // shape until a newer subclass is added above this check.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return V300.class;
        }
        // Versions below 3.0.0 have no implementation, so deserialization cannot pick a class for
        // them and fails here rather than guessing a shape.
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Creates an instance of {@link LinkListRequest}.
     * 
     * @param apiVersion The FSS API version to create this class at.
     * @param pageToken A token to provide flow control during iteration of long
     *            lists.
     * @param pageSize The size of the each page in the response.
     * @param sortingCriterion The criterion used to sort the returned list of
     *            link items.
     * @param sortingDirection The direction by which to sort the returned list
     *            of link items.
     * @param filter The {@link LinkType} filter to apply. If this is null then
     *            no filter will be applied.
     * @throws AwUnsupportedApiVersionException This exception is thrown if the
     *             version is not supported.
     */
    public static LinkListRequest create(FssApiVersion apiVersion,
                                         String pageToken,
                                         Integer pageSize,
                                         LinkSortingCriterion sortingCriterion,
                                         FolderListingRequest.SortingDirection sortingDirection,
                                         String filter) throws AwUnsupportedApiVersionException
    {
        // This check must stay in step with getFssApiClass, so a request built here is always of
        // the same class that the version resolves to when read back.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return new V300(apiVersion, pageToken, pageSize, sortingCriterion, sortingDirection, filter);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Constructor for the class.
     * 
     * @param pageToken A token to provide flow control during iteration of long
     *            lists.
     * @param pageSize The size of the each page in the response.
     * @param sortingCriterion The criterion used to sort the returned list of
     *            link items.
     * @param sortingDirection The direction by which to sort the returned list
     *            of link items.
     * @param filter The {@link LinkType} filter to apply. If this is null then
     *            no filter will be applied.
     */
    private LinkListRequest(String pageToken, Integer pageSize, LinkSortingCriterion sortingCriterion, FolderListingRequest.SortingDirection sortingDirection, String filter)
    {
        this.pageToken = pageToken;
        this.pageSize = pageSize;
        this.sortingCriterion = sortingCriterion;
        this.sortingDirection = sortingDirection;
        this.filter = filter;
    }

    /**
     * Validate that all the required fields are present.
     * 
     * @param fieldName The name of the field this object represents.
     * @param parent The parent object if the field is nested. Will be null if
     *            this is not a nested field, or if the parent object is the
     *            JSON root.
     */
    @Override
    public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
    {
        // Page size is optional; only a supplied value is range checked, so null passes and leaves
        // the page size to the server.
        if (pageSize != null)
        {
            // A page size of zero or a negative number fails validation, while any positive int up
            // to Integer.MAX_VALUE is accepted.
            validateFieldInRange("pageSize", pageSize, 1, Integer.MAX_VALUE, null);
        }
    }

    /**
     * Gets the page token for the request.
     * 
     * @return The page token for the request.
     */
    public String getPageToken()
    {
        return pageToken;
    }

    /**
     * Gets the page size for each returned page.
     * 
     * @return The page size for each returned page.
     */
    public Integer getPageSize()
    {
        return pageSize;
    }

    /**
     * Gets the criteria to sort links by.
     * 
     * @return The criteria to sort links by.
     */
    public LinkSortingCriterion getSortingCriterion()
    {
        return sortingCriterion;
    }

    /**
     * Gets the direction by which to sort the returned list of link items.
     * 
     * @return The direction by which to sort the returned list of link items.
     */
    public FolderListingRequest.SortingDirection getSortingDirection()
    {
        return sortingDirection;
    }

    /**
     * Gets the {@link LinkType} filter to apply. If this is null then no filter
     * will be applied.
     * 
     * @return the {@link LinkType} filter to apply. If this is null then no
     *         filter will be applied.
     */
    public String getFilter()
    {
        return filter;
    }
    /**
     * V3.0.0 implementation of {@link LinkListRequest}.
     * 
     */
    private static class V300 extends LinkListRequest
    {
        /**
         * Constructor for the class
         * 
         * @param apiVersion The FSS API version to create this class at.
         * @param pageToken A token to provide flow control during iteration of
         *            long lists.
         * @param pageSize The size of the each page in the response.
         * @param sortingCriterion The criterion used to sort the returned list
         *            of link items.
         * @param sortingDirection The direction by which to sort the returned
         *            list of link items.
         * @param filter The {@link LinkType} filter to apply. If this is null
         *            then no filter will be applied.
         */
        private V300(FssApiVersion apiVersion,
                     String pageToken,
                     Integer pageSize,
                     LinkSortingCriterion sortingCriterion,
                     FolderListingRequest.SortingDirection sortingDirection,
                     String filter)
        {
            // The API version is not stored; it only selects the subclass, so V300 carries exactly
            // the fields of the base class.
            super(pageToken, pageSize, sortingCriterion, sortingDirection, filter);
        }
    }
}
