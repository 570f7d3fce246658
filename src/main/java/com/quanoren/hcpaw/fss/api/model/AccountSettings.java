/*
 * Holds an account's settings: seven email notification flags, a list of allowed clients, a
 * language and an fss-enabled flag. create selects by version, newest first. VERSION_303 and above
 * build V303, which keeps fssEnabled; VERSION_300 up to 303 build V300, which always stores null
 * for it; lower versions throw AwUnsupportedApiVersionException. getFssApiClass maps every version
 * at or above VERSION_300 to V300, and throws the unchecked UnsupportedOperationException below
 * that. validate checks nothing.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

public abstract class AccountSettings extends BaseFssApiResource
{
    private Boolean emailEnabled;
    private Boolean emailQuota;
    private Boolean emailDevices;
    private Boolean emailAuth;
    private Boolean emailShareFile;
    private Boolean emailUpload;
    private Boolean emailShareFolder;
    private List<String> allowedClients;
    private String language;
    private Boolean fssEnabled;

    /**
     * Returns the subclass of this class for the given Fss API version.
     *
     * @return the class for the supplied API version
     */
    public static Class<? extends AccountSettings> getFssApiClass( final FssApiVersion apiVersion )
    {
        if ( apiVersion.isGreaterThanOrEqualTo( FssApiVersion.VERSION_300) ) {
            return V300.class;
        }
        // Unlike create, this throws an unchecked UnsupportedOperationException, so callers are
        // not required to catch or declare it.
        throw new UnsupportedOperationException( "Unsupported API version" );
    }

    /**
     * Returns a new AccountSettings for the given Fss API Version.
     */
    public static AccountSettings create( final FssApiVersion apiVersion,
                                          final Boolean emailEnabled,
                                          final Boolean emailQuota,
                                          final Boolean emailDevices,
                                          final Boolean emailAuth,
                                          final Boolean emailShareFile,
                                          final Boolean emailUpload,
                                          final Boolean emailShareFolder,
                                          final String language,
                                          final List<String> allowedClients,
                                          final Boolean fssEnabled )
            throws AwUnsupportedApiVersionException
    {
        // Test 303 before 300: any version at or above 303 also passes the 300 test, so the
        // reverse order would never build V303.
        if ( apiVersion.isGreaterThanOrEqualTo( FssApiVersion.VERSION_303) ) {
            return new V303( apiVersion, emailEnabled, emailQuota, emailDevices,
                             emailAuth, emailShareFile, emailUpload, emailShareFolder,
                             language, allowedClients, fssEnabled );
        } else if ( apiVersion.isGreaterThanOrEqualTo( FssApiVersion.VERSION_300) ) {
            // fssEnabled is not forwarded, so a V300 object reports null from getFssEnabled
            // whatever value was passed.
            return new V300( apiVersion, emailEnabled, emailQuota, emailDevices,
                             emailAuth, emailShareFile, emailUpload, emailShareFolder,
                             language, allowedClients );
        }

        throw new AwUnsupportedApiVersionException( "Unsupported API version" );
    }


    /**
     * Private constructors mean only the nested V303 and V300 can extend this class.
     */
    private AccountSettings()
    {
    }

    /**
     * Parameters list language before allowedClients, the reverse of the field declarations; since
     * their types differ, passing them swapped fails to compile.
     */
    private AccountSettings( final Boolean emailEnabled,
                             final Boolean emailQuota,
                             final Boolean emailDevices,
                             final Boolean emailAuth,
                             final Boolean emailShareFile,
                             final Boolean emailUpload,
                             final Boolean emailShareFolder,
                             final String language,
                             final List<String> allowedClients,
                             final Boolean fssEnabled )
    {
        this.emailEnabled = emailEnabled;
        this.emailQuota = emailQuota;
        this.emailDevices = emailDevices;
        this.emailAuth = emailAuth;
        this.emailShareFile = emailShareFile;
        this.emailUpload = emailUpload;
        this.emailShareFolder = emailShareFolder;
        this.language = language;
        // The list is stored as given, not copied, so changes the caller makes to it later show
        // through getAllowedClients.
        this.allowedClients = allowedClients;
        this.fssEnabled = fssEnabled;
    }

    /**
     * Reads the emailEnabled field, though the method name differs from the field name.
     */
    public Boolean getEmailedEnabled() {
        return emailEnabled;
    }

    public Boolean getEmailQuota() {
        return emailQuota;
    }

    public Boolean getEmailDevices() {
        return emailDevices;
    }

    public Boolean getEmailAuth() {
        return emailAuth;
    }

    public Boolean getEmailShareFile() {
        return emailShareFile;
    }

    public Boolean getEmailUpload() {
        return emailUpload;
    }

    public Boolean getEmailShareFolder() {
        return emailShareFolder;
    }

    public String getLanguage() {
        return language;
    }

    public List<String> getAllowedClients() {
        return allowedClients;
    }

    /**
     * Null for every object built as V300.
     */
    public Boolean getFssEnabled() {
        return fssEnabled;
    }

    /**
     * No field is checked: null flags, a null list or a null language all pass, and language is
     * not run through validateLocale as AccountActivityRequest does.
     */
    @Override
    protected void validate( final String fieldName,
                             final BaseFssApiResource parent )
            throws AwJsonException
    {
        // Nothing to validate
    }

    private static class V303 extends AccountSettings
    {
        private V303()
        {
        }

        private V303( final FssApiVersion apiVersion,
                      final Boolean emailEnabled,
                      final Boolean emailQuota,
                      final Boolean emailDevices,
                      final Boolean emailAuth,
                      final Boolean emailShareFile,
                      final Boolean emailUpload,
                      final Boolean emailShareFolder,
                      final String language,
                      final List<String> allowedClients,
                      final Boolean fssEnabled )
        {
            // All ten values pass to the base; apiVersion itself is not stored.
            super( emailEnabled, emailQuota, emailDevices, emailAuth, emailShareFile, emailUpload, emailShareFolder, language, allowedClients, fssEnabled );
        }
    }


    private static class V300 extends AccountSettings
    {
        private V300()
        {
        }

        private V300( final FssApiVersion apiVersion,
                      final Boolean emailEnabled,
                      final Boolean emailQuota,
                      final Boolean emailDevices,
                      final Boolean emailAuth,
                      final Boolean emailShareFile,
                      final Boolean emailUpload,
                      final Boolean emailShareFolder,
                      final String language,
                      final List<String> allowedClients )
        {
            // Null fills the fssEnabled slot.
            super( emailEnabled, emailQuota, emailDevices, emailAuth, emailShareFile, emailUpload, emailShareFolder, language, allowedClients, null );
        }
    }
}
