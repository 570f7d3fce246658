package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

/**
 * The LinkMetadata object represents the metadata captured for the client about
 * an Access Link.
 * 
 *
 */
public abstract class LinkMetadata extends BaseFssApiResource
{
    /**
     * Applicable only to files. If <b><code>true</code></b>, the link requires a
     * separate access code in order to work.
     */
    private Boolean requiresAccessCode;

    /**
     * The permissions specified by the shared link user.
     * 
     */
    private Set<LinkPermission> permissions;

    /**
     * What the shared link points to - a file or a folder
     * 
     */
    private LinkType type;

    /**
     * The media type of the shared file
     * 
     */
    private String contentType;

    /**
     * The size of the link in bytes.
     */
    private Long size;

    /**
     * Retrieves the class which implements the {@link LinkMetadata} interface
     * for a given API version.
     * 
     * @param apiVersion The API version to retrieve the implementing class for.
     * @return Retrieves the class which implements the {@link LinkMetadata}
     *         interface for the given API version.
     */
    public static Class<? extends LinkMetadata> getFssApiClass(FssApiVersion apiVersion)
    {
        // The newer 3.0.3 check must come first, since every version at or above 3.0.3 also passes
        // the 3.0.0 check and would otherwise get V300 without size.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303))
        {
            return V303.class;
        }
        else if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return V300.class;
        }
        else
        {
            // This path throws an unchecked exception, while create throws the checked
            // AwUnsupportedApiVersionException for the same versions.
            throw new UnsupportedOperationException("Unsupported API version");
        }
    }

    /**
     * Creates a {@link LinkMetadata} object of the given API version.
     * 
     * @param apiVersion The API version to create this class at.
     * @param requiresAccessCode Indicates if the link requires an access code
     *            in order to work.
     * @param permission The permissions specified by the shared link user.
     * @param type The type of the shared link.
     * @param contentType The media type of the shared file
     * @param size Size of the file in bytes; ignored before version 3.0.3
     * @return A {@link LinkMetadata} for use with serialization.
     * @throws AwUnsupportedApiVersionException Thrown if the API version is not
     *             supported.
     */
    public static LinkMetadata create(FssApiVersion apiVersion, Boolean requiresAccessCode, Set<LinkPermission> permission, LinkType type, String contentType, Long size) throws AwUnsupportedApiVersionException
    {
        // As in getFssApiClass, the 3.0.3 branch must precede the 3.0.0 one or size would never be
        // kept.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303))
        {
            return new V303(apiVersion, requiresAccessCode, permission, type, contentType, size);
        }
        else if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            // The size argument is dropped for versions from 3.0.0 up to but not including 3.0.3,
            // so getSize returns null on these objects.
            return new V300(apiVersion, requiresAccessCode, permission, type, contentType);
        }
        else
        {
            throw new AwUnsupportedApiVersionException("Unsupported API version");
        }
    }

    /**
     * Constructor for the class.
     * 
     * @param requiresAccessCode Indicates if the link requires an access code
     *            in order to work.
     * @param permissions The permissions specified by the shared link user.
     * @param type The type of the shared link.
     * @param contentType The media type of the shared file
     * @param size The size of the link in bytes.
     */
    private LinkMetadata(Boolean requiresAccessCode, Set<LinkPermission> permissions, LinkType type, String contentType, Long size)
    {
        this.requiresAccessCode = requiresAccessCode;
        this.permissions = permissions;
        this.type = type;
        this.contentType = contentType;
        // Size is boxed so that null can mean "not set", which is what V300 always passes.
        this.size = size;
    }

    /**
     * Empty private constructor, for deserialization.
     */
    private LinkMetadata()
    {
    }

    /**
     * Applicable only to files. If true, the link requires a separate access
     * code in order to work.
     * 
     * @return If true, the link requires a separate access code in order to
     *         work.
     */
    public Boolean getRequiresAccessCode()
    {
        return requiresAccessCode;
    }

    /**
     * What the shared link points to - a file or a folder.
     * 
     * @return What the shared link points to - a file or a folder.
     */
    public LinkType getType()
    {
        return type;
    }

    /**
     * The permissions specified by the shared link user.
     * 
     * @return The permissions specified by the shared link user.
     */
    public Set<LinkPermission> getLinkPermissions()
    {
        return permissions;
    }

    /**
     * The media type of the shared file.
     * 
     * @return The media type of the shared file.
     */
    public String getContentType()
    {
        return contentType;
    }

    /**
     * The size of this link in bytes.
     * 
     * @return The size of this link in bytes, or null if not set
     */
    public Long getSize()
    {
        return size;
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
    protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
    {
        // Nothing to validate, all fields are optional.
    }
    
    /**
     * V3.0.3 implementation of {@link LinkMetadata}.
     * 
     */
    private static class V303 extends LinkMetadata
    {
        /**
         * Client constructor for the class.
         * 
         * @param apiVersion The API version to create this class at.
         * @param requiresAccessCode Indicates if the link requires an access
         *            code in order to work.
         * @param permissions The permissions specified by the shared link user.
         * @param type The type of the shared link.
         * @param contentType The media type of the shared file
         * @param size The size of the link, in bytes
         */
        private V303(FssApiVersion apiVersion, Boolean requiresAccessCode, Set<LinkPermission> permissions, LinkType type, String contentType, Long size)
        {
            super(requiresAccessCode, permissions, type, contentType, size);
        }

        /**
         * Empty private constructor, for deserialization.
         */
        private V303()
        {
            super();
        }
    }

    /**
     * V3.0.0 implementation of {@link LinkMetadata}.
     * 
     */
    private static class V300 extends LinkMetadata
    {
        /**
         * Client constructor for the class. The size is not set.
         * 
         * @param apiVersion The API version to create this class at.
         * @param requiresAccessCode Indicates if the link requires an access
         *            code in order to work.
         * @param permissions The permissions specified by the shared link user.
         * @param type The type of the shared link.
         * @param contentType The media type of the shared file
         */
        private V300(FssApiVersion apiVersion, Boolean requiresAccessCode, Set<LinkPermission> permissions, LinkType type, String contentType)
        {
            // Size is fixed at null here, so a V300 object never carries a size whatever the
            // caller supplied.
            super(requiresAccessCode, permissions, type, contentType, null);
        }

        /**
         * Empty private constructor, for deserialization.
         */
        private V300()
        {
            super();
        }
    }
}
