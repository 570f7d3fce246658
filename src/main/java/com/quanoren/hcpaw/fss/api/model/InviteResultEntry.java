package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * Abstract model for one invite outcome. The same shape is used for both the successful and the
 * failed lists, with errorMsg telling them apart.
 */
public abstract class InviteResultEntry extends BaseFssApiResource
{
	private String name;
    private String uniqueId;
    private String providerId;
    private ShareRole role;
    private String errorMsg;

    /**
     * Returns the {@link Class} object for {@link InviteResultEntry}s associated with the specified FSS
     * API version.
     *
     * @param apiVersion The FSS API version.
     */
    public static Class<? extends InviteResultEntry> getFssApiClass(FssApiVersion apiVersion)
        throws AwUnsupportedApiVersionException
    {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return V300.class;
        }
        else
        {
            // Versions below 3.0.0 have no entry class and fail here.
            throw new AwUnsupportedApiVersionException("Unsupported API version"); //$NON-NLS-1$
        }
    }

    /**
     * Creates a {@link InviteResultEntry} with parameters that are tailored for the specified FSS API
     * version.
     *
     * @param apiVersion The targeted FSS API version.
     * @param name The name of the user.
     * @param uniqueId The uid of the user.
     * @param providerId The provider id of the user base.
     * @param role The share role.
     * @param errorMsg The error message if this entry was added to the failed list.
     */
    public static InviteResultEntry create(FssApiVersion apiVersion, String name, String uniqueId, String providerId,
            ShareRole role, String errorMsg) throws AwUnsupportedApiVersionException
    {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return new V300(apiVersion, name, uniqueId, providerId, role, errorMsg);
        }
        else
        {
            throw new AwUnsupportedApiVersionException("Unsupported API version"); //$NON-NLS-1$
        }
    }

    /**
     * Deserialization constructor; fields stay null until the parser fills them.
     */
    private InviteResultEntry() {
        super();
    }

    /**
     * The fields are stored as given with no checks, so any of them may be null.
     */
    private InviteResultEntry(String name, String uniqueId, String providerId, ShareRole role, String errorMsg) {
        super();
        this.name = name;
        this.uniqueId = uniqueId;
        this.providerId = providerId;
        this.role = role;
        this.errorMsg = errorMsg;
    }

    /**
     * Returns the user name.
     *
     * @return The user name.
     */
    public String getName()
    {
        return this.name;
    }

    /**
     * Returns the user UID.
     *
     * @return The user UID.
     */
    public String getUniqueId()
    {
    	return this.uniqueId;
    }

    /**
     * Returns the provider id of the user.
     *
     * @return The provider id, or null for local users.
     */
    public String getProviderId()
    {
        return this.providerId;
    }

    /**
     * Returns the share role applied to this user.
     *
     * @return The share role.
     */
    public ShareRole getRole()
    {
        return this.role;
    }

    /**
     * Returns the error message for this entry.
     *
     * @return The error message, or null for succesfull invitations.
     */
    public String getErrorMsg()
    {
        return this.errorMsg;
    }

    /**
     * No required fields, so a failed entry may lack a role or a provider id.
     */
    @Override
    protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
    {
        // There is nothing to validate.
        return;
    }

    /**
     * Model class for the V3.0.0 API.
     */
    public static class V300 extends InviteResultEntry
    {
        private V300() {}

        private V300(FssApiVersion apiVersion, String name, String uniqueId, String providerId,
                ShareRole role, String errorMsg)
        {
            super(name, uniqueId, providerId, role, errorMsg);
        }
    }
}
