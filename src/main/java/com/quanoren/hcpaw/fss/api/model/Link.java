package com.quanoren.hcpaw.fss.api.model;

import com.google.gson.annotations.SerializedName;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Set;

/**
 * Provides a read-only view of a link.
 */
public abstract class Link extends BaseFssApiResource
{
    /**
     * Returns the {@link Class} object for {@link Link}s associated with the specified FSS API
     * version.
     *
     * @param apiVersion The FSS API version.
     */
    public static Class<? extends Link> getFssApiClass(FssApiVersion apiVersion)
    {
        // Checks go from newest to oldest, so 3.0.0 and later never fall through to V211.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return V300.class;
        }
        else if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211))
        {
            return V211.class;
        }
        else
        {
            // This throws an unchecked exception, while create throws the checked
            // AwUnsupportedApiVersionException for the same versions.
            throw new UnsupportedOperationException("Unsupported API version"); //$NON-NLS-1$
        }
    }

    /**
     * Creates a {@link Link} with parameters that are tailored for the specified FSS API
     * version.
     *
     * @param apiVersion The targeted FSS API version.
     * @param url A url to this link that can be used from a browser.
     * @param path
     *            The path to the folder that link grants access to from the root of the link.
     * @param expiration
     *            The UTC time (in milliseconds) of when the link expires. Or null if the link never
     *            expires.
     * @param publicLink
     *            True if this is a public link.
     * @param accessCode
     *            Access code of a public link.
     * @param permission
     *            The permission associated with this link.
     * @param token Token, only set if V3 or higher.
     * @param type Type, only set if V3 or higher.
     * @param itemName Name of received link.
     * @param accessible Whether the link is accessible.
     * @throws AwUnsupportedApiVersionException
     */
    public static Link create(FssApiVersion apiVersion, String url, String path, Long expiration,
            boolean publicLink, String accessCode, Set<LinkPermission> permission, String token,
            LinkType type, String itemName, boolean accessible) throws AwUnsupportedApiVersionException
    {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return new V300(apiVersion, url, path, expiration, publicLink, accessCode, permission,
                    token, type, itemName, accessible);
        }
        else if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211))
        {
            return new V211(apiVersion, url, path, expiration, publicLink, accessCode, permission);
        }
        else
        {
            throw new AwUnsupportedApiVersionException("Unsupported API version"); //$NON-NLS-1$
        }
    }

    /**
     * expiration is stored as given, so null means the link never expires, except under V211,
     * which replaces null before this point.
     */
    private Link(String url, String path, Long expiration,
            boolean publicLink, String accessCode, Set<LinkPermission> permission, String token,
            LinkType type, String itemName, boolean accessible)
    {
        super();
        this.url = url;
        this.path = path;
        this.expirationDate = expiration;
        this.publicLink = publicLink;
        this.accessible = accessible;
        this.accessCode = accessCode;
        this.permissions = permission;
        this.token = token;
        this.type = type;
        this.itemName = itemName;
    }

    private Link()
    {
        super();
    }

    /**
     * Returns a URL that can be used for the link from a browser.
     *
     * @return Public URL.
     */
    public String getUrl()
    {
        return this.url;
    }

    /**
     * Returns a token that can be used to browse for a link token.
     *
     * @return link token.
     */
    public String getToken()
    {
        return this.token;
    }

    /**
     * Returns the path to the folder the link grants access to from the root of the link.
     *
     * @return The path.
     */
    public String getPath()
    {
        return this.path;
    }

    /**
     * Returns the UTC time (in milliseconds) of when the link expires.
     *
     * @return The expiration date. Or null if the link never expires.
     */
    public Long getExpiration()
    {
        return this.expirationDate;
    }

    /**
     * Returns if this a public link.
     *
     * @return true if public.
     */
    public Boolean isPublicLink()
    {
        return this.publicLink;
    }

    /**
     * Returns the access code, for public links.
     *
     * @return The acccess code of a public link, or null.
     */
    public String getAccessCode()
    {
        return this.accessCode;
    }

    /**
     * Returns the {@link LinkType} of this link.
     *
     * @return The link type.
     */
    public LinkType getType()
    {
        return this.type;
    }


    /**
     * Returns the {@link LinkPermission} for a link.
     *
     * @return The link permissions.
     */
    public Set<LinkPermission> getLinkPermissions()
    {
        return this.permissions;
    }

    /**
     * Returns the name of this link.
     *
     * @return The link name.
     */
    public String getItemName()
    {
        return this.itemName;
    }

    @Override
    protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
    {
        return;
    }

    private String url;
    private String path;
    private Long expirationDate;
    /**
     * Maps the JSON key "public", which is a Java keyword and cannot be a field name.
     */
    @SerializedName("public")
    private Boolean publicLink;
    private Boolean accessible;
    private String accessCode;
    private Set<LinkPermission> permissions;
    private String token;
    private LinkType type;
    private String itemName;

    /**
     * Model class for the V2.1.1 API.
     */
    @SuppressWarnings("unused")
    private static class V211 extends Link
    {
        private V211() {super();}

        private V211(FssApiVersion apiVersion, String url, String path, Long expiration,
                boolean publicLink, String accessCode, Set<LinkPermission> permission)
        {
            // Under V211 a missing expiration becomes Long.MAX_VALUE, so getExpiration never
            // returns null for these links. The token, type and itemName fields do not exist in
            // this version and stay null. accessible is always true.
            super(url, path, expiration == null ? Long.MAX_VALUE : expiration, publicLink,
                    accessCode, permission, null, null, null, true);
        }
    }

    /**
     * Model class for the V3.0 API or later.
     */
    @SuppressWarnings("unused")
    private static class V300 extends Link
    {
        private V300() {super();}

        private V300(FssApiVersion apiVersion, String url, String path, Long expiration,
                boolean publicLink, String accessCode, Set<LinkPermission> permission,
                String token, LinkType type, String itemName, boolean accessible)
        {
            // All fields pass through unchanged, so a null expiration stays null here.
            super(url, path, expiration, publicLink, accessCode, permission, token, type, itemName, accessible);
        }
    }
}
