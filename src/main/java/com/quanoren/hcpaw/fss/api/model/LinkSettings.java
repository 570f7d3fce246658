package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * The LinkSettings object represents the link sharing settings applicable to
 * a tenant.
 * 
 * 
 */
public class LinkSettings extends BaseFssApiResource
{
    /**
     * @see #isReadEnabled()
     */
    private Boolean readEnabled;

    /**
     * @see #isPublicReadEnabled()
     */
    private Boolean publicReadEnabled;

    /**
     * @see #isUploadEnabled()
     */
    private Boolean uploadEnabled;

    /**
     * @see #isPublicUploadEnabled()
     */
    private Boolean publicUploadEnabled;

    /**
     * @see #isSharingPublicByDefault()
     */
    private Boolean sharingDefaultPublic;

    /**
     * @see #getSharingDefaultDays()
     */
    private Integer defaultDaysToShare;

    /**
     * @see #getMaxSharingDays()
     */
    private Integer maxDaysToShare;

    /**
     * @see #isAllowLinksWithoutExpiration
     */
    private Boolean allowLinksWithoutExpiration;

    /**
     * @see #isSharingEnabled()
     */
    private Boolean sharingEnabled;

    /**
     * @see #isPublicSharingEnabled()
     */
    private Boolean publicSharingEnabled;

    /**
     * Retrieves the class which implements the {@link LinkSettings} interface
     * for a given API version.
     * 
     * @param apiVersion
     *            The API version to retrieve the implementing class for.
     * @return The class which implements the {@link LinkSettings} interface for
     *         the given API version.
     */
    public static Class<? extends LinkSettings> getFssApiClass(FssApiVersion apiVersion)
    {
        // As in create, the 3.0.0 check must come before the 2.11 one.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return V300.class;
        }
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211))
        {
            return V211.class;
        }
        throw new UnsupportedOperationException("Unsupported API version");
    }

    /**
     * Creates a {@link LinkSettings} object of the given API version.
     * 
     * @param apiVersion
     *            The API version the request will be sent to.
     * @param readEnabled
     *            A flag defining whether internal users can view the items
     * @param publicReadEnabled
     *            A flag defining whether external users can view the items
     * @param uploadEnabled
     *            A flag defining whether internal users can upload the items
     * @param publicUploadEnabled
     *            A flag defining whether external users can upload the items
     * @param sharingDefaultPublic
     *            A flag defining if the default permissions should be set as
     *            public (no login required for access)
     * @param defaultDaysToShare
     *            The number of days that items that have only read permissions
     *            should have their links expire in
     * @param maxDaysToShare
     *            The max number of days that items that have only read
     *            permissions should have their links expire in
     * @param allowLinksWithoutExpiration
     *            A flag defining whether Links can be created without a
     *            expiration period
     * @return A LinkSettings object that is suitable to send to the server.
     */
    public static LinkSettings create(FssApiVersion apiVersion,
                                      Boolean readEnabled,
                                      Boolean publicReadEnabled,
                                      Boolean uploadEnabled,
                                      Boolean publicUploadEnabled,
                                      Boolean sharingDefaultPublic,
                                      int defaultDaysToShare,
                                      int maxDaysToShare,
                                      Boolean allowLinksWithoutExpiration) throws AwUnsupportedApiVersionException
    {
        // The 3.0.0 branch must come first, since every version at or above 3.0.0 also passes the
        // 2.11 check below.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            // For 3.0.0 and later the legacy sharingEnabled and publicSharingEnabled flags are
            // left null by V300.
            return new V300(apiVersion,
                            readEnabled,
                            publicReadEnabled,
                            uploadEnabled,
                            publicUploadEnabled,
                            sharingDefaultPublic,
                            defaultDaysToShare,
                            maxDaysToShare,
                            allowLinksWithoutExpiration);
        }
        else if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211))
        {
            // The two nulls fill the sharingEnabled and publicSharingEnabled slots of V211, so the
            // legacy flags are always null when built here.
            return new V211(apiVersion,
                            null,
                            null,
                            readEnabled,
                            publicReadEnabled,
                            uploadEnabled,
                            publicUploadEnabled,
                            sharingDefaultPublic,
                            defaultDaysToShare,
                            maxDaysToShare);
        }
        // Versions below 2.11 have no implementation and are refused with the checked exception.
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Constructor for the class.
     * 
     * @param sharingEnabled
     *            A flag defining Legacy SharingBean is enabled for the internal
     *            users
     * @param publicSharingEnabled
     *            A flag defining Legacy SharingBean is enabled for the external
     *            users
     * @param readEnabled
     *            A flag defining whether internal users can view the items
     * @param publicReadEnabled
     *            A flag defining whether external users can view the items
     * @param uploadEnabled
     *            A flag defining whether internal users can upload the items
     * @param publicUploadEnabled
     *            A flag defining whether external users can upload the items
     * @param sharingDefaultPublic
     *            A flag defining if the default permissions should be set as
     *            public (no login required for access)
     * @param defaultDaysToShare
     *            The number of days that items that have only read permissions
     *            should have their links expire in
     * @param maxDaysToShare
     *            The max number of days that items that have only read
     *            permissions should have their links expire in
     * @param allowLinksWithoutExpiration
     *            A flag defining whether Links can be created without a
     *            expiration period
     */
    private LinkSettings(Boolean sharingEnabled,
                         Boolean publicSharingEnabled,
                         Boolean readEnabled,
                         Boolean publicReadEnabled,
                         Boolean uploadEnabled,
                         Boolean publicUploadEnabled,
                         Boolean sharingDefaultPublic,
                         int defaultDaysToShare,
                         int maxDaysToShare,
                         Boolean allowLinksWithoutExpiration)
    {
        this.sharingEnabled = sharingEnabled;
        this.publicSharingEnabled = publicSharingEnabled;
        this.readEnabled = readEnabled;
        this.publicReadEnabled = publicReadEnabled;
        this.uploadEnabled = uploadEnabled;
        this.publicUploadEnabled = publicUploadEnabled;
        this.sharingDefaultPublic = sharingDefaultPublic;
        // The int arguments are boxed into Integer fields; a settings object built through create
        // therefore always has both day counts set.
        this.defaultDaysToShare = defaultDaysToShare;
        this.maxDaysToShare = maxDaysToShare;
        this.allowLinksWithoutExpiration = allowLinksWithoutExpiration;
    }

    /**
     * Empty private constructor, for deserialization.
     */
    private LinkSettings()
    {
    }

    /**
     * Gets a boolean value that determines whether read permissions are enabled
     * for the internal users when sharing Links.
     * 
     * @return true if read permissions are enabled for the internal users when
     *         sharing Links, false otherwise.
     */
    public Boolean isReadEnabled()
    {
        return readEnabled;
    }

    /**
     * Gets a boolean value that determines whether read permissions are enabled
     * for the external users when sharing Links.
     * 
     * @return true if read permissions are enabled for the external users when
     *         sharing Links, false otherwise.
     */
    public Boolean isPublicReadEnabled()
    {
        return publicReadEnabled;
    }

    /**
     * Gets a boolean value that determines whether upload permissions are
     * enabled for the internal users when sharing Links.
     * 
     * @return true if upload permissions are enabled for the internal users when
     *         sharing Links, false otherwise.
     */
    public Boolean isUploadEnabled()
    {
        return uploadEnabled;
    }

    /**
     * Gets a boolean value that determines whether upload permissions are
     * enabled for the external users when sharing Links.
     * 
     * @return true if upload permissions are enabled for the external users
     *         when sharing Links, false otherwise.
     */
    public Boolean isPublicUploadEnabled()
    {
        return publicUploadEnabled;
    }

    /**
     * Gets a boolean value that determines whether Links are shared in a public
     * manner by default.
     * 
     * @return true if Links are shared in a public manner by default, false
     *         otherwise.
     */
    public Boolean isSharingPublicByDefault()
    {
        return sharingDefaultPublic;
    }

    /**
     * Gets the number of days for which a Link is valid by default.
     * 
     * @return the number of days for which a Link is valid by default.
     */
    public int getSharingDefaultDays()
    {
        // Unboxing a null field throws NullPointerException, which can happen when deserialized
        // data has no default days value.
        return defaultDaysToShare;
    }

    /**
     * Gets the number of days for which a Link is valid at most.
     * 
     * @return the number of days for which a Link is valid at most.
     */
    public int getMaxSharingDays()
    {
        // Unboxing a null field throws NullPointerException, which can happen when deserialized
        // data has no max days value.
        return maxDaysToShare;
    }

    /**
     * Determines whether Links can be created without an expiration period.
     *
     * @return true if Links can be created without an expiration period, false
     *         otherwise or if unset.
     */
    public Boolean isAllowLinksWithoutExpiration()
    {
        // The field is null when created for API version 2.11
        return allowLinksWithoutExpiration == null ? false : allowLinksWithoutExpiration;
    }

    /**
     * Gets a boolean value that determines whether SharingBean is enabled for
     * the internal users when sharing Links.
     * 
     * @return true if SharingBean is enabled for the internal users when
     *         sharing Links, false otherwise.
     */
    public Boolean isSharingEnabled()
    {
        // V300 always passes null here when built by create, so this can return null rather than
        // false.
        return sharingEnabled;
    }

    /**
     * Gets a boolean value that determines whether SharingBean is enabled for
     * the external users when sharing Links.
     * 
     * @return true if SharingBean is enabled for the external users when
     *         sharing Links, false otherwise.
     */
    public Boolean isPublicSharingEnabled()
    {
        return publicSharingEnabled;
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
    protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
    {
        // Do nothing as all fields are optional
    }

    /**
     * V3.0.0 implementation of {@link LinkSettings}.
     * 
     */
    private static class V300 extends LinkSettings
    {

        /**
         * Constructor used to create a client-side {@link LinkSettings} object
         * of the given API version.
         * 
         * @param apiVersion
         *            The API version the request will be sent to.
         * @param readEnabled
         *            A flag defining whether internal users can view the items
         * @param publicReadEnabled
         *            A flag defining whether external users can view the items
         * @param uploadEnabled
         *            A flag defining whether internal users can upload the
         *            items
         * @param publicUploadEnabled
         *            A flag defining whether external users can upload the items
         * @param sharingDefaultPublic
         *            A flag defining if the default permissions should be set
         *            as public (no login required for access)
         * @param defaultDaysToShare
         *            The number of days that items that have only read
         *            permissions should have their links expire in
         * @param maxDaysToShare
         *            The max number of days that items that have only read
         *            permissions should have their links expire in
         * @param allowLinksWithoutExpiration
         *            A flag defining whether Links can be created without a
         *            expiration period
         */
        private V300(FssApiVersion apiVersion,
                  Boolean readEnabled,
                  Boolean publicReadEnabled,
                  Boolean uploadEnabled,
                  Boolean publicUploadEnabled,
                  Boolean sharingDefaultPublic,
                  int defaultDaysToShare,
                  int maxDaysToShare,
                  Boolean allowLinksWithoutExpiration)
        {
            // The first two nulls are the legacy sharingEnabled and publicSharingEnabled flags,
            // which this version does not carry.
            super(null,
                  null,
                  readEnabled,
                  publicReadEnabled,
                  uploadEnabled,
                  publicUploadEnabled,
                  sharingDefaultPublic,
                  defaultDaysToShare,
                  maxDaysToShare,
                  allowLinksWithoutExpiration);
        }

        /**
         * Empty private constructor, for deserialization.
         */
        private V300()
        {
            super();
        }

    }

    /**
     * V2.11.0 implementation of {@link LinkSettings}.
     * 
     */
    private static class V211 extends LinkSettings
    {
        /**
         * Constructor used to create a client-side {@link LinkSettings} object
         * of the given API version. The read flags are not stored.
         * 
         * @param apiVersion
         *            The API version the request will be sent to.
         * @param readEnabled
         *            A flag defining whether internal users can view the items
         * @param publicReadEnabled
         *            A flag defining whether external users can view the items
         * @param sharingEnabled
         *            A flag defining Legacy SharingBean is enabled for the
         *            internal users
         * @param publicSharingEnabled
         *            A flag defining Legacy SharingBean is enabled for the
         *            external users
         * @param uploadEnabled
         *            A flag defining whether internal users can upload the
         *            items
         * @param publicUploadEnabled
         *            A flag defining whether external users can upload the
         *            items
         * @param sharingDefaultPublic
         *            A flag defining if the default permissions should be set
         *            as public (no login required for access)
         * @param defaultDaysToShare
         *            The number of days that items that have only read
         *            permissions should have their links expire in
         * @param maxDaysToShare
         *            The max number of days that items that have only read
         *            permissions should have their links expire in
         */
        private V211(FssApiVersion apiVersion,
                  Boolean readEnabled,
                  Boolean publicReadEnabled,
                  Boolean sharingEnabled,
                  Boolean publicSharingEnabled,
                  Boolean uploadEnabled,
                  Boolean publicUploadEnabled,
                  Boolean sharingDefaultPublic,
                  int defaultDaysToShare,
                  int maxDaysToShare)
        {
            // V211 drops both read flags and allowLinksWithoutExpiration by passing null in their
            // slots, so isReadEnabled and isPublicReadEnabled return null on these objects.
            super(sharingEnabled,
                  publicSharingEnabled,
                  null,
                  null,
                  uploadEnabled,
                  publicUploadEnabled,
                  sharingDefaultPublic,
                  defaultDaysToShare,
                  maxDaysToShare,
                  null);
        }

        /**
         * Empty private constructor, for deserialization.
         */
        private V211()
        {
            super();
        }

    }
}
