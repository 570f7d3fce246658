package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * Request to list a folder reached through a link. Identification of the link is held by
 * LinkRequestBase, and this class adds paging, sorting and the path.
 */
public abstract class LinkBrowseRequest extends LinkRequestBase
{
    /**
     * Returns the {@link Class} object for {@link LinkBrowseRequest}s associated with the specified FSS
     * API version.
     *
     * @param apiVersion The FSS API version.
     */
    public static Class<? extends LinkBrowseRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException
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
     * Creates a {@link LinkBrowseRequest} with parameters that are tailored for the specified FSS API
     * version.
     *
     * @param apiVersion The targeted FSS API version.
     * @param linkToken The link token.
     * @param itemName The item name.
     * @param accessCode The access code.
     * @param path The path to list.
     * @param pageSize The maximum number of entries to return.
     * @param pageToken The token for the next set of entries.
     * @param sortingCriterion The criterion for sorting entries.
     * @param sortingDirection The direction for sorting entries.
     */
    public static LinkBrowseRequest create(FssApiVersion apiVersion, String linkToken, String itemName,
            String accessCode, String path, Integer pageSize, String pageToken, FolderListingRequest.SortingCriterion sortingCriterion,
            FolderListingRequest.SortingDirection sortingDirection) throws AwUnsupportedApiVersionException
    {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return new V300(linkToken, itemName, accessCode, path, pageSize, pageToken, sortingCriterion, sortingDirection);
        }
        else
        {
            throw new AwUnsupportedApiVersionException("Unsupported API version"); //$NON-NLS-1$
        }
    }

    private LinkBrowseRequest() {
        super();
    }

    /**
     * The itemName from create arrives here as linkName and is passed to the base class as the
     * link name.
     */
    private LinkBrowseRequest(String linkToken, String linkName, String accessCode, String path, Integer pageSize,
            String pageToken, FolderListingRequest.SortingCriterion sortingCriterion, FolderListingRequest.SortingDirection sortingDirection)
    {
        super(linkToken, linkName, accessCode);
        this.path = path;
        this.pageSize = pageSize;
        this.pageToken = pageToken;
        this.sortingCriterion = sortingCriterion;
        this.sortingDirection = sortingDirection;
    }

    @Override
    protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
    {
        // The base checks run first, so a base failure is reported before the page size is
        // examined.
        super.validate(fieldName, parent);
        // A null page size skips the check and is allowed. A value given explicitly must be at
        // least 1, so 0 and negative values fail validation.
        if (this.pageSize != null)
        {
            // Unlike the other checks, this passes null as the parent field name rather than
            // fieldName.
            validateFieldInRange("pageSize", this.pageSize, 1, Integer.MAX_VALUE, null); //$NON-NLS-1$
        }
    }

    /**
     * Model class for the V3.0.0 API.
     */
    private static class V300 extends LinkBrowseRequest
    {
        private V300() {}

        private V300(String token, String itemName, String accessCode, String path, Integer pageSize, String pageToken,
                FolderListingRequest.SortingCriterion sortingCriterion, FolderListingRequest.SortingDirection sortingDirection)
        {
            super(token, itemName, accessCode, path, pageSize, pageToken, sortingCriterion, sortingDirection);
        }
    }

    /**
     * None of these fields is checked by validate except pageSize, so path, pageToken and the
     * sorting settings may all be null.
     */
    private String path;
    private Integer pageSize;
    private String pageToken;
    private FolderListingRequest.SortingCriterion sortingCriterion;
    private FolderListingRequest.SortingDirection sortingDirection;

    /**
     * Returns the path of the item to get contents of.
     * <p>
     * This path must start with /.
     */
    public String getPath()
    {
        return this.path;
    }

    /**
     * Return page token, this is token that should be set from a previous request to get the next set of entries after the previous set limited by page size.
     * @return The token for the next set of entries.
     */
    public String getPageToken()
    {
        return this.pageToken;
    }

    /**
     * Returns the page size, this is the maximum entries to return in the request. If more exist the page token can be used to get the next set.
     * @return The max entries to return in the request.
     */
    public Integer getPageSize()
    {
        return this.pageSize;
    }

    /**
     * Returns {@link FolderListingRequest.SortingCriterion} requested by the user for sorting entries.
     * @return the criteria for sorting entries.
     */
    public FolderListingRequest.SortingCriterion getSortingCriterion()
    {
        return this.sortingCriterion;
    }

    /**
     * Returns {@link FolderListingRequest.SortingDirection} requested by the user for sorting entries.
     * @return the direction for sorting entries.
     */
    public FolderListingRequest.SortingDirection getSortingDirection()
    {
        return this.sortingDirection;
    }
}
