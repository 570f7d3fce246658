package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.InputStreamReader;

/**
 * This class represents the payload of a request that updates an Access Link.
 * <p>
 */
public abstract class LinkUpdateRequest extends BaseFssApiResource
{
    /**
     * The path where the object is located
     */
    private String path;

    /**
     * The link's URL
     */
    private String url;

    /**
     * Whether to update the Access Code
     */
    private Boolean updateAccessCode;

    /**
     * The expiration date for the Access Link
     */
    private Long expirationDate;

    /**
     * Retrieves the class which implements the {@link LinkUpdateRequest} interface
     * for a given API version.
     *
     * @param apiVersion The API version to retrieve the implementing class for.
     * @throws com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException if the given API version is not
     *             supported.
     */
    public static Class<? extends LinkUpdateRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException
    {
        // Only 3.0.0 and later resolve to a class; older versions fail with the checked exception.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return V300.class;
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Creates an instance of {@link LinkUpdateRequest} that can be used for
     * serialization.
     *
     * @param apiVersion       Version of the FSS API to create this class at.
     * @param path             The path where the object is located
     * @param url              The link's URL
     * @param updateAccessCode Whether to update the Access Code
     * @param expirationDate   The expiration date for the Access Link
     * @throws AwUnsupportedApiVersionException This exception is thrown if the version is not supported.
     */
    public static LinkUpdateRequest create(FssApiVersion apiVersion,
                                           String path,
                                           String url,
                                           Boolean updateAccessCode,
                                           Long expirationDate) throws AwUnsupportedApiVersionException
    {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return new V300(path, url, updateAccessCode, expirationDate);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Creates an instance of {@link LinkUpdateRequest} from serialized data.
     *
     * @param apiVersion Version of the FSS API to create this class at.
     * @param reader     The reader which retrieves the serialized data.
     * @throws AwJsonException                   This is thrown if there are any issues with the JSON.
     * @throws AwUnsupportedApiVersionException  This exception is thrown if the version is not supported.
     */
    public static LinkUpdateRequest create(FssApiVersion apiVersion, InputStreamReader reader) throws AwJsonException, AwUnsupportedApiVersionException
    {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            // Deserialization is fixed to V300 for every supported version, and the read data goes
            // through this class's validate.
            return fromJson(apiVersion, reader, V300.class);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }


    /**
     * Empty private constructor, for deserialization.
     */
    private LinkUpdateRequest()
    {
    }

    /**
     * Constructor for the class.
     *
     * @param path             The path where the object is located
     * @param url              The link's URL
     * @param updateAccessCode Whether to update the Access Code
     * @param expirationDate   The expiration date for the Access Link
     */
    private LinkUpdateRequest(String path,
                              String url,
                              Boolean updateAccessCode,
                              Long expirationDate)
    {
        this.path = path;
        this.url = url;
        this.updateAccessCode = updateAccessCode;
        this.expirationDate = expirationDate;
    }

    /**
     * Validate that all the required fields are present.
     *
     * @param fieldName The name of the field this object represents.
     * @param parent    The parent object if the field is nested. Will be null if
     *                  this is not a nested field, or if the parent object is the
     *                  JSON root.
     */
    @Override
    public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
    {
        // Path, url and updateAccessCode are required; expirationDate may be null.
        validateFieldNotNull("path", path, fieldName);
        validateFieldNotNull("url", url, fieldName);
        // The field checked here is updateAccessCode, but the name reported on failure is
        // "accessCode".
        validateFieldNotNull("accessCode", updateAccessCode, fieldName);
    }

    /**
     * Gets the path where the object is located
     *
     * @return the path where the object is located
     */
    public String getPath()
    {
        return path;
    }

    /**
     * Gets the link's URL
     *
     * @return the link's URL
     */
    public String getUrl()
    {
        return url;
    }

    /**
     * Gets whether or not to update access code.
     *
     * @return <code>true</code> if the access code is to be updated.
     *         <code>false</code> otherwise.
     */
    public Boolean getUpdateAccessCode()
    {
        return updateAccessCode;
    }

    /**
     * Gets the expiration date for the Access Link
     *
     * @return the expiration date for the Access Link
     */
    public Long getExpirationDate()
    {
        return expirationDate;
    }

    /**
     * V3.0.0 implementation of {@link  LinkUpdateRequest}.
     *
     */
    private static class V300 extends LinkUpdateRequest
    {
        /**
         * Empty private constructor, for deserialization.
         */
        private V300()
        {
            super();
        }

        /**
         * Constructor used to create a client-side {@link LinkUpdateRequest}.
         *
         * @param path             The path where the object is located
         * @param url              The link's URL
         * @param updateAccessCode Whether to update the Access Code
         * @param expirationDate   The expiration date for the Access Link
         */
        private V300(String path,
                     String url,
                     Boolean updateAccessCode,
                     Long expirationDate)
        {
            super(path, url, updateAccessCode, expirationDate);
        }
    }
}
