package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * Abstract model for a request that shares a path with one user or group under a role. Instances
 * come only from create or from deserialization into the class that getFssApiClass returns, which
 * is V300 for every supported version.
 */
public abstract class InviteRequest extends BaseFssApiResource
{
    private String path;
    private String uniqueId;
    private String providerId;
    private ShareRole role;

    /**
     * Returns the {@link Class} object for {@link InviteRequest} models associated with the
     * specified FSS API version.
     *
     * @param apiVersion The FSS API version.
     */
    public static Class<? extends InviteRequest> getFssApiClass(FssApiVersion apiVersion)
        throws AwUnsupportedApiVersionException
    {
        // Every version from 3.0.0 upward maps to the same V300 class, so a later version needs no
        // new branch unless its wire format changes.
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
     * Creates a {@link InviteRequest} with parameters that are tailored for the specified FSS API
     * version.
     *
     * @param apiVersion The targeted FSS API version.
     * @param path The path.
     * @param uniqueId The user or group UID.
     * @param providerId The provider id of the user base, or null for a local user base.
     * @param role The role.
     */
    public static InviteRequest create(FssApiVersion apiVersion, String path, String uniqueId,
            String providerId, ShareRole role) throws AwUnsupportedApiVersionException
    {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return new V300(apiVersion, path, uniqueId, providerId, role);
        }
        else
        {
            throw new AwUnsupportedApiVersionException("Unsupported API version"); //$NON-NLS-1$
        }
    }

    /**
     * No-argument constructor used by deserialization; every field stays null until the parser
     * fills it.
     */
    private InviteRequest() {
        super();
    }

    private InviteRequest(String path, String uniqueId, String providerId, ShareRole role) {
        super();
        this.path = path;
        this.uniqueId = uniqueId;
        this.providerId = providerId;
        this.role = role;
    }

    /**
     * Returns the resource path.
     * <p>
     * For the root folder, returns null. Otherwise, returns the full resource path (including the
     * resource name).
     *
     * @return the path.
     */
    public String getPath()
    {
        return this.path;
    }

    /**
     * Returns the UID of the user or group.
     *
     * @return the UID.
     */
    public String getUniqueId()
    {
        return this.uniqueId;
    }

    /**
     * Returns the provider id of the user base.
     * <p>
     * For a local user base this returns null.
     *
     * @return the provider id.
     */
    public String getProviderId()
    {
        return this.providerId;
    }

    /**
     * Returns the share role to apply to the path.
     *
     * @return the share role
     */
    public ShareRole getRole()
    {
        return this.role;
    }

    @Override
    protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
    {
        // providerId may be null: it is null for a local user base.
        validateFieldNotNull("path", this.path, fieldName); //$NON-NLS-1$
        validateFieldNotNull("uniqueId", this.uniqueId, fieldName); //$NON-NLS-1$
        validateFieldNotNull("role", this.role, fieldName); //$NON-NLS-1$
    }

    /**
     * Model class for the V3.0.0 API.
     */
    private static class V300 extends InviteRequest
    {
        private V300() {}

        private V300(FssApiVersion apiVersion, String path, String uniqueId, String providerId,
                ShareRole role)
        {
            // apiVersion is accepted but not stored; the version only selects the subclass.
            super(path, uniqueId, providerId, role);
        }
    }
}
