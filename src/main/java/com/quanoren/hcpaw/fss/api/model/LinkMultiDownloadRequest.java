package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/**
 * This class represents the payload of a link request that allows for
 * retrieving multiple objects as if they were "single file" request.
 * 
 *
 */
public abstract class LinkMultiDownloadRequest extends LinkRequestBase
{
    /**
     * A list of the FSS resources to retrieve.
     */
    private List<String> pathList;

    /**
     * Retrieves the class which implements the {@link LinkMultiDownloadRequest} interface
     * for a given API version.
     * 
     * @param apiVersion The API version to retrieve the implementing class for.
     * @throws AwUnsupportedApiVersionException if the given API version is not
     *             supported.
     */
    public static Class<? extends LinkMultiDownloadRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException
    {
        // Only 3.0.0 and later resolve to a class; older versions fail with the checked exception.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return V300.class;
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Creates an instance of {@link LinkMultiDownloadRequest} that can be used for
     * serialization.
     * 
     * @param apiVersion Version of the FSS API to create this class at.
     * @param linkToken  Token of the link being used to request the item.
     * @param itemName   Name of the item that we are downloading.
     * @param accessCode The access code to be used for retrieving the link.
     * @param pathList A list of FSS resources to retrieve.
     * @throws AwUnsupportedApiVersionException This exception is thrown if the version is not supported.
     */
    public static LinkMultiDownloadRequest create(FssApiVersion apiVersion,
                                                  String linkToken,
                                                  String itemName,
                                                  String accessCode,
                                                  List<String> pathList) throws AwUnsupportedApiVersionException
    {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return new V300(apiVersion, linkToken, itemName, accessCode, pathList);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Empty private constructor, for deserialization.
     */
    private LinkMultiDownloadRequest()
    {
    }

    /**
     * Constructor for this class. This constructor creates an
     * instance of {@link LinkMultiDownloadRequest}.
     * 
     * @param linkToken    Token of the link that is requested.
     * @param itemName     Name of the item that we are downloading.
     * @param accessCode   The access code to be used for retrieving the link.
     * @param pathList     A list of the FSS resources to retrieve.
     */
    private LinkMultiDownloadRequest(String linkToken, String itemName, String accessCode, List<String> pathList)
    {
        // Token, item name and access code are held by LinkRequestBase, so this class adds only
        // the path list.
        super(linkToken, itemName, accessCode);
        this.pathList = pathList;
    }

    /**
     * Gets a list of the FSS resources to retrieve.
     * 
     * @return List of the FSS resources to retrieve.
     */
    public List<String> getPathList()
    {
        return pathList;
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
    protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
    {
        // The base check runs first, so a missing linkToken or itemName is reported before a
        // missing pathList.
        super.validate(fieldName, parent);
        // Only null is rejected here; an empty pathList passes validation.
        validateFieldNotNull("pathList", pathList, fieldName);
    }

    /**
     * V3.0.0 implementation of {@link LinkMultiDownloadRequest}.
     * 
     */
    private static class V300 extends LinkMultiDownloadRequest
    {
        /**
         * Empty private constructor, for deserialization.
         */
        private V300()
        {
            super();
        }
        
        /**
         * The API version is not stored; it only selects this subclass.
         */
        private V300(FssApiVersion apiVersion,
                     String linkToken,
                     String itemName,
                     String accessCode,
                     List<String> pathList)
        {
            super(linkToken, itemName, accessCode, pathList);
        }
        
    }
}
