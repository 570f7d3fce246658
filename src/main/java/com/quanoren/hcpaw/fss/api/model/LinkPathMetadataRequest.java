package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * The LinkPathMetadataRequest object is used to retrieve meta data information
 * for a path under a link.
 *
 */
public class LinkPathMetadataRequest extends LinkRequestBase
{
    /**
     * The path of the resource which should be found under the given link token
     * and object name.
     */
    private String path;

    /**
     * Retrieves the class which implements the {@link LinkPathMetadataRequest} interface
     * for a given API version.
     *
     * @param apiVersion The API version to retrieve the implementing class for.
     * @throws AwUnsupportedApiVersionException if the given API version is not
     *             supported.
     */
    public static Class<? extends LinkPathMetadataRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException
    {
        // Only 3.0.0 and later resolve to a class; older versions fail with the checked exception.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return V300.class;
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Creates an instance of {@link LinkPathMetadataRequest} that can be used for
     * serialization.
     *
     * @param apiVersion Version of the FSS API to create this class at.
     * @param linkToken  Token of the link being used to request the item.
     * @param itemName   Name of the item that we are retrieving metadata about.
     * @param accessCode The access code to be used for retrieving the link.
     * @param path The path of the resource which should be found under the given link token and item name.
     * @throws AwUnsupportedApiVersionException This exception is thrown if the version is not supported.
     */
    public static LinkPathMetadataRequest create(FssApiVersion apiVersion,
                                                 String linkToken,
                                                 String itemName,
                                                 String accessCode,
                                                 String path) throws AwUnsupportedApiVersionException
    {
        // Unlike the other factories, the API version is not passed on to V300 at all.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return new V300(linkToken, itemName, accessCode, path);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Empty private constructor, for deserialization.
     */
    private LinkPathMetadataRequest()
    {
    }

    /**
     * Constructor for this class. This constructor creates an
     * instance of {@link LinkPathMetadataRequest}.
     *
     * @param linkToken    Token of the link that is requested.
     * @param itemName     Name of the item that we are retrieving metadata about.
     * @param accessCode   The access code to be used for retrieving the link.
     * @param path         The path of the resource which should be found under the given link token and item name.
     */
    private LinkPathMetadataRequest(String linkToken, String itemName, String accessCode, String path)
    {
        // Path is not checked by the inherited validate, so only linkToken and itemName are
        // required for this request.
        super(linkToken, itemName, accessCode);
        this.path = path;
    }

    /**
     * V3.0.0 implementation of {@link LinkPathMetadataRequest}.
     *
     */
    private static class V300 extends LinkPathMetadataRequest
    {
        /**
         * Empty private constructor, for deserialization.
         */
        private V300()
        {
            super();
        }

        private V300(String linkToken, String itemName, String accessCode, String path)
        {
            super(linkToken, itemName, accessCode, path);
        }

    }

    /**
     * Gets the path of this {@link LinkPathMetadataRequest}.
     *
     * @return  the path of this {@link LinkPathMetadataRequest}.
     */
    public String getPath()
    {
        return path;
    }
}
