package com.quanoren.hcpaw.fss.api.model;

import com.google.common.collect.ImmutableList;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/**
 * Abstract model for the outcome of an invite, split into entries that succeeded and entries that
 * failed.
 */
public abstract class InviteResult extends BaseFssApiResource
{
	private List<InviteResultEntry> successfulInvitations;
	private List<InviteResultEntry> failedInvitations;
    
    /**
     * Returns the {@link Class} object for {@link InviteResult}s associated with the specified FSS
     * API version.
     *
     * @param apiVersion The FSS API version.
     */
    public static Class<? extends InviteResult> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException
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
     * Creates a {@link InviteResult} with parameters that are tailored for the specified FSS API
     * version.
     *
     * @param apiVersion The targeted FSS API version.
     * @param successfulInvitations The successfull invitation entries.
     * @param failedInvitations The failed invitation entries.
     */
    public static InviteResult create(FssApiVersion apiVersion,
            List<InviteResultEntry> successfulInvitations,
            List<InviteResultEntry> failedInvitations) throws AwUnsupportedApiVersionException
    {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return new V300(apiVersion, successfulInvitations, failedInvitations);
        }
        else
        {
            throw new AwUnsupportedApiVersionException("Unsupported API version"); //$NON-NLS-1$
        }
    }

    /**
     * Used by deserialization, which bypasses the copying constructor; lists parsed this way are
     * whatever the parser built, not immutable copies.
     */
    private InviteResult() {
        super();
    }

    private InviteResult(List<InviteResultEntry> successfulInvitations,
            List<InviteResultEntry> failedInvitations)
    {
        super();
        // ImmutableList.copyOf throws NullPointerException for a null list or a null element, so
        // callers pass empty lists rather than null. The copy also keeps later changes to the
        // caller's lists out of this object.
        this.successfulInvitations = ImmutableList.copyOf(successfulInvitations);
        this.failedInvitations = ImmutableList.copyOf(failedInvitations);
    }

    /**
     * Returns the successfull invitations.
     * @return the list of successfull invitations.
     */
    public List<InviteResultEntry> getSuccessfulInvitations()
    {
        return this.successfulInvitations;
    }

    /**
     * Returns the failed invitations.
     * @return the list of failed invitations.
     */
    public List<InviteResultEntry> getFailedInvitations()
    {
    	return this.failedInvitations;
    }

    /**
     * No checks are made, so a deserialized result may hold null lists.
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
    private static class V300 extends InviteResult
    {
        private V300() {}

        private V300(FssApiVersion apiVersion, List<InviteResultEntry> successfulInvitations,
                List<InviteResultEntry> failedInvitations)
        {
            // apiVersion only picks the subclass and is not kept.
            super(successfulInvitations, failedInvitations);
        }
    }
}
