package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * Search request scoped to a link. The link is identified by LinkRequestBase, and this class adds
 * the path and the filter.
 */
public abstract class LinkBrowseSearchRequest extends LinkRequestBase
{
    /**
     * Returns the {@link Class} object for {@link LinkBrowseSearchRequest}s associated with
     * the specified FSS API version.
     *
     * @param apiVersion The FSS API version.
     */
    public static Class<? extends LinkBrowseSearchRequest> getFssApiClass(FssApiVersion apiVersion)
        throws AwUnsupportedApiVersionException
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
     * Creates a {@link LinkBrowseSearchRequest} with parameters that are tailored for the specified
     * FSS API version.
     *
     * @param apiVersion
     *            The targeted FSS API version.
     * @param linkToken
     *            The link token.
     * @param itemName
     *            The item name.
     * @param accessCode
     *            The access code.
     * @param path
     *            The path to search in.
     * @param filter
     *            The filter as either a unix regexp (default) of strings starting with 'maxSize:' or 'minSize:'
     */
    public static LinkBrowseSearchRequest create(FssApiVersion apiVersion, String linkToken, String itemName,
            String accessCode, String path, String filter) throws AwUnsupportedApiVersionException
    {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return new V300(linkToken, itemName, accessCode, path, filter);
        }
        else
        {
            throw new AwUnsupportedApiVersionException("Unsupported API version"); //$NON-NLS-1$
        }
    }

    /**
     * No-argument constructor for deserialization; path and filter stay null until parsed.
     */
    private LinkBrowseSearchRequest()
    {
    }

    private LinkBrowseSearchRequest(String linkToken, String linkName, String accessCode, String path,
            String filter)
    {
        super(linkToken, linkName, accessCode);
        this.path = path;
        this.filter = filter;
    }

    @Override
    protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
    {
        // Base checks run before the filter check.
        super.validate(fieldName, parent);
        // filter is required, but path is not checked here and may be null.
        validateFieldNotNull("filter", this.filter, fieldName); //$NON-NLS-1$
    }

    /**
     * Model class for the V3.0.0 API.
     */
    private static class V300 extends LinkBrowseSearchRequest
    {
        private V300() {}

        private V300(String linkToken, String linkName, String accessCode, String path, String filter)
        {
            super(linkToken, linkName, accessCode, path, filter);
        }
    }

    private String path;
    private String filter;

    /**
     * Returns the path of the item to get contents of.
     * <p>
     * This path must start with /.
     *
     * @return the path.
     */
    public String getPath()
    {
        return this.path;
    }

    /**
     * Returns the filter as a unix regexp or with strings starting as 'maxSize:' or 'minSize:'.
     *
     * @return the filter.
     */
    public String getFilter()
    {
        return this.filter;
    }
}
