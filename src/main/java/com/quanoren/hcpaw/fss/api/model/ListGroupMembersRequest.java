package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * The ListGroupMembersRequest object is used to get the members of a group.
 * 
 *
 */
public abstract class ListGroupMembersRequest extends BaseFssApiResource
{
    /**
     * The name of the Group
     */
    private String name;

    /**
     * The Group's Provider ID
     */
    private String providerId;

    /**
     * Retrieves the class which implements the {@link ListGroupMembersRequest}
     * interface for a given API version.
     * 
     * @param apiVersion
     *            The API version to retrieve the implementing class for.
     */
    public static Class<? extends ListGroupMembersRequest> getFssApiClass(FssApiVersion apiVersion)
    {
        // This throws an unchecked exception for versions below 3.0.0, while create throws the
        // checked one.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return V300.class;
        }
        throw new UnsupportedOperationException("Unsupported API version");
    }

    /**
     * Creates an instance of {@link ListGroupMembersRequest} that can be used
     * for serialization.
     * 
     * @param apiVersion
     *            The API version to create this class at.
     * @param name
     *            The name of the Group
     * @param providerId
     *            The Group's Provider ID
     * @return Returns an instance of {@link ListGroupMembersRequest}.
     * @throws AwUnsupportedApiVersionException
     *             Thrown if the API version is not supported by the client.
     */
    public static ListGroupMembersRequest create(FssApiVersion apiVersion,
                                                 String name,
                                                 String providerId) throws AwUnsupportedApiVersionException
    {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return new V300(apiVersion, name, providerId);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Empty private constructor, for deserialization.
     */
    private ListGroupMembersRequest()
    {
    }
    
    /**
     * Constructor for ListGroupMembersRequest.
     * 
     * @param name
     *            The Group's name
     * @param providerId
     *            The Group's provider ID
     */
    private ListGroupMembersRequest(String name, String providerId)
    {
        this.name = name;
        this.providerId = providerId;
    }

    /**
     * Gets the name of the Group.
     * 
     * @return the Group's name of this object.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Gets the provider ID of the Group.
     * 
     * @return the Group's provider ID of this object.
     */
    public String getProviderId()
    {
        return providerId;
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
        // Only the group name is required; providerId may be null.
        validateFieldNotNull("name", name, fieldName);
    }

    /**
     * V3.0.0 implementation of {@link ListGroupMembersRequest}.
     * 
     */
    private static class V300 extends ListGroupMembersRequest
    {
        /**
         * Empty private constructor, for deserialization.
         */
        private V300()
        {
            super();
        }
        
        /**
         * Creates an instance of {@link ListGroupMembersRequest.V300} that
         * can be used for serialization.
         * 
         * @param apiVersion
         *            The API version to create this class at.
         * @param name
         *            The name of the Group
         * @param providerId
         *            The Group's Provider ID
         */
        private V300(FssApiVersion apiVersion, String name, String providerId)
        {
            // The API version is not stored; it only selects this subclass.
            super(name, providerId);
        }
    }
}
