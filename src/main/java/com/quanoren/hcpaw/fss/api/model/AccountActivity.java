/*
 * Holds one page of account activity entries together with a page token, built only through
 * version-keyed factories. getFssApiClass picks the concrete class to deserialize into, and create
 * builds an instance. Both map any version at or above VERSION_300 to the private V300 subclass
 * and throw AwUnsupportedApiVersionException for anything lower. The private base constructors
 * leave the nested V300 as the only possible subclass.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

public abstract class AccountActivity extends BaseFssApiResource
{
    private List<AccountActivityEntry> activities;
    private String pageToken;

    /**
     * Returns the subclass of this class for the given Fss API version.
     *
     * @return the class for the supplied API version
     */
    public static Class<? extends AccountActivity> getFssApiClass( final FssApiVersion apiVersion )
            throws AwUnsupportedApiVersionException
    {
        if ( apiVersion.isGreaterThanOrEqualTo( FssApiVersion.VERSION_300) ) {
            return V300.class;
        }
        throw new AwUnsupportedApiVersionException( "Unsupported API version" );
    }

    /**
     * Returns a new AccountActivity for the given Fss API Version.
     */
    public static AccountActivity create( final FssApiVersion apiVersion,
                                          final List<AccountActivityEntry> activities,
                                          final String pageToken )
            throws AwUnsupportedApiVersionException
    {
        if ( apiVersion.isGreaterThanOrEqualTo( FssApiVersion.VERSION_300) ) {
            return new V300( apiVersion, activities, pageToken );
        }
        throw new AwUnsupportedApiVersionException( "Unsupported API version" );
    }


    /**
     * Both base constructors are private, so only nested classes can extend this type.
     */
    private AccountActivity()
    {
    }

    private AccountActivity( final List<AccountActivityEntry> activities,
                             final String pageToken )
    {
        // The list is stored as given, not copied, so changes the caller makes to it later show
        // through getActivities.
        this.activities = activities;
        this.pageToken = pageToken;
    }

    public List<AccountActivityEntry> getActivities() {
        return activities;
    }

    public String getPageToken() {
        return pageToken;
    }

    /**
     * No field is checked, so a null activity list or page token passes validation.
     */
    @Override
    protected void validate( final String fieldName,
                             final BaseFssApiResource parent )
            throws AwJsonException
    {
        // Nothing to validate
    }


    private static class V300 extends AccountActivity
    {
        private V300()
        {
        }

        /**
         * apiVersion is accepted but not stored; only the list and token reach the base.
         */
        private V300( final FssApiVersion apiVersion,
                      final List<AccountActivityEntry> activities,
                      final String pageToken )
        {
            super( activities, pageToken );
        }
    }
}
