package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * The LinkMetadataRequest object is used to retrieve meta data information
 * for a link, identified by its item name and link token.
 * 
 *
 */
public abstract class LinkMetadataRequest extends BaseFssApiResource
{
    /**
     * The name of the item that we are retrieving metadata about.
     */
    private String itemName;

    /**
     * The token of the link being used to request the item.
     */
    private String linkToken;

    /**
     * Retrieves the class which implements the {@link LinkMetadataRequest} interface
     * for a given API version.
     * 
     * @param apiVersion The API version to retrieve the implementing class for.
     * @throws AwUnsupportedApiVersionException if the given API version is not
     *             supported.
     */
    public static Class<? extends LinkMetadataRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException
    {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return V300.class;
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Creates an instance of {@link LinkMetadataRequest}.
     * 
     * @param apiVersion Version of the FSS API to create this class at.
     * @param itemName   Name of the item that we are retrieving metadata about.
     * @param linkToken  Token of the link being used to request the item.
     * @throws AwUnsupportedApiVersionException This exception is thrown if the version is not supported.
     */
    public static LinkMetadataRequest create(FssApiVersion apiVersion,
                                      String itemName,
                                      String linkToken) throws AwUnsupportedApiVersionException
    {
        // As in getFssApiClass, 3.0.0 and later get V300.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return new V300(apiVersion, itemName, linkToken);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Constructor for the class.
     * 
     * @param itemName   Name of the item that we are retrieving metadata about.
     * @param linkToken  Token of the link being used to request the item.
     */
    private LinkMetadataRequest(String itemName, String linkToken)
    {
        this.itemName = itemName;
        this.linkToken = linkToken;
    }

    /**
     * Validate that all the required fields are present.
     * 
     * @param fieldName The name of the field this object represents.
     * @param parent The parent object if the field is nested. Will be null if
     *               this is not a nested field, or if the parent object is the
     *               JSON root.
     */
    @Override
    public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
    {
        // Both itemName and linkToken are required; fieldName is passed so a failure can name the
        // enclosing field when this object is nested.
        validateFieldNotNull("itemName", itemName, fieldName);
        validateFieldNotNull("linkToken", linkToken, fieldName);
    }

    /**
     * Gets the name of the item that we are retrieving metadata about.
     * 
     * @return The name of the item that we are retrieving metadata about.
     */
    public String getItemName()
    {
        return itemName;
    }

    /**
     * Gets the token of the link being used to request the item.
     * 
     * @return The token of the link being used to request the item.
     */
    public String getLinkToken()
    {
        return linkToken;
    }

    /**
     * V3.0.0 implementation of {@link LinkMetadataRequest}.
     * 
     */
    private static class V300 extends LinkMetadataRequest
    {
        /**
         * Constructor for this class.
         * 
         * @param apiVersion Version of the FSS API to create this class at.
         * @param itemName   Name of the item that we are retrieving metadata about.
         * @param linkToken  Token of the link being used to request the item.
         */
        private V300(FssApiVersion apiVersion,
                     String itemName,
                     String linkToken)
        {
            super(itemName, linkToken);
        }
    }
}
