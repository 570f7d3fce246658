/*
 * Describes a request for a page of account activity: a page token, page size, page action and
 * language. getFssApiClass and create choose by version, newest first. VERSION_303 and above map
 * to V303, which keeps the language; versions from VERSION_300 up to 303 map to V300, which always
 * stores a null language; lower versions throw AwUnsupportedApiVersionException. validate checks
 * the optional page size and language once an instance exists, whether built here or read from
 * JSON.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.google.common.base.Strings;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class AccountActivityRequest extends BaseFssApiResource
{
    private String pageToken;
    private Integer pageSize;
    private PageAction pageAction;
    private String language;

    public static Class<? extends AccountActivityRequest> getFssApiClass( FssApiVersion apiVersion )
            throws AwUnsupportedApiVersionException
    {
        // The 303 check must come first: every version at or above 303 is also at or above 300, so
        // reversing the tests would send all newer versions to V300.
        if ( apiVersion.isGreaterThanOrEqualTo( FssApiVersion.VERSION_303) ) {
            return V303.class;
        } else if ( apiVersion.isGreaterThanOrEqualTo( FssApiVersion.VERSION_300) ) {
            return V300.class;
        }
        throw new AwUnsupportedApiVersionException( "Unsupported API version" );
    }

    public static AccountActivityRequest create( final FssApiVersion apiVersion,
                                                 final String pageToken,
                                                 final Integer pageSize,
                                                 final PageAction pageAction,
                                                 final String language )
            throws AwUnsupportedApiVersionException
    {
        if ( apiVersion.isGreaterThanOrEqualTo( FssApiVersion.VERSION_303) ) {
            return new V303( apiVersion, pageToken, pageSize, pageAction, language );
        } else if ( apiVersion.isGreaterThanOrEqualTo( FssApiVersion.VERSION_300) ) {
            // V300 takes no language, so a language passed for a version-300 request is dropped
            // and getLanguage returns null.
            return new V300( apiVersion, pageToken, pageSize, pageAction );
        }
        throw new AwUnsupportedApiVersionException( "Unsupported API version" );
    }


    /**
     * Private constructors limit subclasses to the nested V303 and V300.
     */
    private AccountActivityRequest()
    {}

    private AccountActivityRequest( final String pageToken,
                                    final Integer pageSize,
                                    final PageAction pageAction,
                                    final String language )
    {
        this.pageToken = pageToken;
        this.pageSize = pageSize;
        this.pageAction = pageAction;
        this.language = language;
    }

    public String getPageToken()
    {
        return pageToken;
    }

    public Integer getPageSize()
    {
        return pageSize;
    }

    public PageAction getPageAction()
    {
        return pageAction;
    }

    public String getLanguage()
    {
        return language;
    }

    @Override
    protected void validate( final String fieldName,
                             final BaseFssApiResource parent )
            throws AwJsonException
    {
        // A null page size is allowed; a present value must be at least 1, so 0 or -5 fails while
        // 1 and 50 pass.
        if ( pageSize != null ) {
            validateFieldInRange( "pageSize", pageSize, 1, Integer.MAX_VALUE, null );
        }

        // A null or empty language skips the check; any other value must be "browser" or a tag
        // whose Locale is in the supported list, otherwise an AwJsonException is thrown.
        if ( !Strings.isNullOrEmpty( language ) ) {
            validateLocale( "language", language, null );
        }
    }

    private static class V303 extends AccountActivityRequest
    {
        private V303()
        {
        }

        /**
         * apiVersion is not stored; all four request values pass to the base.
         */
        private V303( FssApiVersion apiVersion, String pageToken, Integer pageSize, PageAction pageAction, String language )
        {
            super( pageToken, pageSize, pageAction, language );
        }
    }

    private static class V300 extends AccountActivityRequest
    {
        private V300()
        {
        }

        private V300( FssApiVersion apiVersion, String pageToken, Integer pageSize, PageAction pageAction )
        {
            // Null fills the language slot, so validate never checks a locale for V300 objects.
            super( pageToken, pageSize, pageAction, null );
        }
    }
}
