package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;

/**
 * Base class for the payloads of link requests.
 * 
 *
 */
public abstract class LinkRequestBase extends BaseFssApiResource
{
    /**
     * The token of the link that is requested.
     */
    protected String linkToken;

    /**
     * The name of the item that we are requesting.
     */
    protected String itemName;

    /**
     * The access code to be used for retrieving the link.
     */
    protected String accessCode;

    /**
     * Empty constructor, here so the subclasses can inherit it.
     */
    protected LinkRequestBase()
    {
    }
    
    /**
     * Constructor for this class. This constructor creates an
     * instance of {@link LinkRequestBase}.
     * 
     * @param linkToken Token of the link that is requested.
     * @param itemName Name of the item that we are requesting.
     * @param accessCode the access code to be used for retrieving the link.
     */
    protected LinkRequestBase(String linkToken, String itemName, String accessCode)
    {
        // accessCode may stay null, since validate checks only linkToken and itemName.
        this.linkToken = linkToken;
        this.itemName = itemName;
        this.accessCode = accessCode;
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
        // Subclasses that override validate must call this method to keep both fields required.
        validateFieldNotNull("linkToken", linkToken, fieldName);
        validateFieldNotNull("itemName", itemName, fieldName);
    }
    
    /**
     * Gets the linkToken of this {@link LinkRequestBase}.
     * 
     * @return the linkToken of this {@link LinkRequestBase}.
     */
    public String getLinkToken()
    {
        return linkToken;
    }

    /**
     * Gets the itemName of this {@link LinkRequestBase}.
     * 
     * @return the itemName of this {@link LinkRequestBase}.
     */
    public String getItemName()
    {
        return itemName;
    }
    
    /**
     * Gets the accessCode of this {@link LinkRequestBase}.
     * 
     * @return the accessCode of this {@link LinkRequestBase}.
     */
    public String getAccessCode()
    {
        return accessCode;
    }
}
