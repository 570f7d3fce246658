/*
 * Holds the branding settings for the FSS API: a product name, description, powered-by name and
 * login-help link, plus a network-login flag and five pairs of a Boolean flag and a path, for the
 * logo image, powered-by image, favicon, EULA HTML and login-help HTML. Callers get an instance
 * through create, or a class object through getFssApiClass. Both methods pick the private V300
 * subclass for VERSION_300 or any later version, and throw AwUnsupportedApiVersionException for
 * earlier ones. No method here changes a field after construction. equals and hashCode both read
 * all fifteen values through the getters, so two instances holding the same values compare equal.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.google.common.base.Objects;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public class BrandingInfo extends BaseFssApiResource {
    /**
     * All fifteen fields are private and have no setters, so within this class the constructors
     * are their only writers.
     */
    private String productName;
    private String description;
    private String poweredByName;
    private String loginHelpMessageLink;
    /**
     * The flags are boxed Booleans, so each may be null as well as true or false; a caller that
     * unboxes a null flag gets a NullPointerException.
     */
    private Boolean logoImageBranded;
    private String logoImageBrandedPath;
    private Boolean poweredByImageBranded;
    private String poweredByImageBrandedPath;
    private Boolean faviconImageBranded;
    private String faviconImageBrandedPath;
    private Boolean eulaHtmlBranded;
    private String eulaHtmlBrandedPath;
    private Boolean loginHelpHtmlBranded;
    private String loginHelpHtmlBrandedPath;
    private Boolean networkLoginEnabled;
    
    /**
     * Concrete type for VERSION_300 and later. It adds no fields or behavior and only forwards to
     * the private BrandingInfo constructors, which it can reach as a nested class.
     */
    private static class V300 extends BrandingInfo {
        /**
         * Leaves every field null.
         */
        private V300() {
            super();
        }
        private V300(FssApiVersion theApiVersion,
                        String theProductName,
                        String theDescription,
                        String thePoweredByName,
                        String theLoginHelpMessageLink,
                        Boolean theLogoImageBranded,
                        String theLogoImageBrandedPath,
                        Boolean thePoweredByImageBranded,
                        String thePoweredByImageBrandedPath,
                        Boolean theFaviconImageBranded,
                        String theFaviconImageBrandedPath,
                        Boolean theEulaHtmlBranded,
                        String theEulaHtmlBrandedPath,
                        Boolean theLoginHelpHtmlBranded,
                        String theLoginHelpHtmlBrandedPath,
                        Boolean theNetworkLoginEnabled) {
            // Forwards the fifteen values in the parent constructor's parameter order; many
            // neighbours share the type String or Boolean, so a swapped pair would still compile.
            super(theProductName, theDescription, thePoweredByName, theLoginHelpMessageLink,
                    theLogoImageBranded, theLogoImageBrandedPath,
                    thePoweredByImageBranded, thePoweredByImageBrandedPath,
                    theFaviconImageBranded, theFaviconImageBrandedPath,
                    theEulaHtmlBranded, theEulaHtmlBrandedPath,
                    theLoginHelpHtmlBranded, theLoginHelpHtmlBrandedPath,
                    theNetworkLoginEnabled);
        }
    }
    
    /**
     * Uses the same version test as create, so the class handed out matches the type create would
     * build; an earlier version throws rather than returning null.
     */
    public static Class<? extends BrandingInfo> getFssApiClass(final FssApiVersion theApiVersion) throws AwUnsupportedApiVersionException {
        if (theApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
         } else {
            throw new AwUnsupportedApiVersionException("Unsupported API version");
        }
    }
    
    /**
     * Builds a V300 holding the given values as they are. No argument is checked here, and nulls
     * are accepted because validate treats every field as optional; a version below VERSION_300
     * throws before anything is built.
     */
    public static BrandingInfo create(final FssApiVersion theApiVersion,
                        final String theProductName,
                        final String theDescription,
                        final String thePoweredByName,
                        final String theLoginHelpMessageLink,
                        final Boolean theLogoImageBranded,
                        final String theLogoImageBrandedPath,
                        final Boolean thePoweredByImageBranded,
                        final String thePoweredByImageBrandedPath,
                        final Boolean theFaviconImageBranded,
                        final String theFaviconImageBrandedPath,
                        final Boolean theEulaHtmlBranded,
                        final String theEulaHtmlBrandedPath,
                        final Boolean theLoginHelpHtmlBranded,
                        final String theLoginHelpHtmlBrandedPath,
                        final Boolean theNetworkLoginEnabled) throws AwUnsupportedApiVersionException {
        if (theApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(theApiVersion,
                    theProductName, theDescription, thePoweredByName, theLoginHelpMessageLink,
                    theLogoImageBranded, theLogoImageBrandedPath,
                    thePoweredByImageBranded, thePoweredByImageBrandedPath,
                    theFaviconImageBranded, theFaviconImageBrandedPath,
                    theEulaHtmlBranded, theEulaHtmlBrandedPath,
                    theLoginHelpHtmlBranded, theLoginHelpHtmlBrandedPath,
                    theNetworkLoginEnabled);
        } else {
            throw new AwUnsupportedApiVersionException("Unsupported API version");
        } 
    }
    
    /**
     * Private, so only code inside this class, such as the nested V300, can call it or subclass
     * BrandingInfo; leaves every field null.
     */
    private BrandingInfo() {
        // Intentionally empty
    }
    
    /**
     * Stores each argument in its field without checks. Each flag and its path are set
     * independently, so a flag can be true with a null path, or false with a path set.
     */
    private BrandingInfo(final String theProductName,
                    final String theDescription,
                    final String thePoweredByName,
                    final String theLoginHelpMessageLink,
                    final Boolean theLogoImageBranded,
                    final String theLogoImageBrandedPath,
                    final Boolean thePoweredByImageBranded,
                    final String thePoweredByImageBrandedPath,
                    final Boolean theFaviconImageBranded,
                    final String theFaviconImageBrandedPath,
                    final Boolean theEulaHtmlBranded,
                    final String theEulaHtmlBrandedPath,
                    final Boolean theLoginHelpHtmlBranded,
                    final String theLoginHelpHtmlBrandedPath,
                    final Boolean theNetworkLoginEnabled) {
        super();
        productName = theProductName;
        description = theDescription;
        poweredByName = thePoweredByName;
        loginHelpMessageLink = theLoginHelpMessageLink;
        logoImageBranded = theLogoImageBranded;
        logoImageBrandedPath = theLogoImageBrandedPath;
        poweredByImageBranded = thePoweredByImageBranded;
        poweredByImageBrandedPath = thePoweredByImageBrandedPath;
        faviconImageBranded = theFaviconImageBranded;
        faviconImageBrandedPath = theFaviconImageBrandedPath;
        eulaHtmlBranded = theEulaHtmlBranded;
        eulaHtmlBrandedPath = theEulaHtmlBrandedPath;
        loginHelpHtmlBranded = theLoginHelpHtmlBranded;
        networkLoginEnabled = theNetworkLoginEnabled;
        loginHelpHtmlBrandedPath = theLoginHelpHtmlBrandedPath;
    }
    
    public String getProductName() {
        return productName;
    }
    
    public String getDescription() {
        return description;
    }
    
    public String getPoweredByName() {
        return poweredByName;
    }
    
    public String getLoginHelpMessageLink() {
        return loginHelpMessageLink;
    }
    
    public Boolean isLogoImageBranded() {
        return logoImageBranded;
    }
    
    public Boolean isPoweredByImageBranded() {
        return poweredByImageBranded;
    }
    
    public Boolean isFaviconImageBranded() {
        return faviconImageBranded;
    }
    
    public Boolean isEulaHtmlBranded() {
        return eulaHtmlBranded;
    }
    
    public Boolean isLoginHelpHtmlBranded() {
        return loginHelpHtmlBranded;
    }
    
    /**
     * Boxed like the other flags, so callers must check for null before unboxing.
     */
    public Boolean isNetworkLoginEnabled() {
        return networkLoginEnabled;
    }
    
    public String getLogoImageBrandedPath() {
        return logoImageBrandedPath;
    }
    
    public String getPoweredByImageBrandedPath() {
        return poweredByImageBrandedPath;
    }
    
    public String getFaviconImageBrandedPath() {
        return faviconImageBrandedPath;
    }
    
    public String getEulaHtmlBrandedPath() {
        return eulaHtmlBrandedPath;
    }
    
    public String getLoginHelpHtmlBrandedPath() {
        return loginHelpHtmlBrandedPath;
    }
    
    @Override
    public boolean equals(final Object obj) {
        // Accepts any BrandingInfo, V300 included; null or any other type falls through to false.
        if (obj != null && obj instanceof BrandingInfo) {
            // The same reference is equal without comparing any fields.
            if (obj == this) {
                return true;
            }
            final BrandingInfo e = (BrandingInfo) obj;
            // Compares all fifteen fields with Guava's Objects.equal, which treats two nulls as
            // equal and does not throw on a null argument.
            return Objects.equal(getProductName(), e.getProductName())
                && Objects.equal(getDescription(), e.getDescription())
                && Objects.equal(getPoweredByName(), e.getPoweredByName())
                && Objects.equal(getLoginHelpMessageLink(), e.getLoginHelpMessageLink())
                && Objects.equal(isLogoImageBranded(), e.isLogoImageBranded())
                && Objects.equal(getLogoImageBrandedPath(), e.getLogoImageBrandedPath())
                && Objects.equal(isPoweredByImageBranded(), e.isPoweredByImageBranded())
                && Objects.equal(getPoweredByImageBrandedPath(), e.getPoweredByImageBrandedPath())
                && Objects.equal(isFaviconImageBranded(), e.isFaviconImageBranded())
                && Objects.equal(getFaviconImageBrandedPath(), e.getFaviconImageBrandedPath())
                && Objects.equal(isEulaHtmlBranded(), e.isEulaHtmlBranded())
                && Objects.equal(getEulaHtmlBrandedPath(), e.getEulaHtmlBrandedPath())
                && Objects.equal(isLoginHelpHtmlBranded(), e.isLoginHelpHtmlBranded())
                && Objects.equal(isNetworkLoginEnabled(), e.isNetworkLoginEnabled())
                && Objects.equal(getLoginHelpHtmlBrandedPath(), e.getLoginHelpHtmlBrandedPath());
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Hashes the same fifteen values that equals compares, so equal instances get equal hash
        // codes. The order differs from equals, but every instance hashes through this one method,
        // so the order is consistent across instances.
        return Objects.hashCode(
                getDescription(),
                getProductName(),
                getPoweredByName(),
                getLoginHelpMessageLink(),
                isLogoImageBranded(),
                getLogoImageBrandedPath(),
                isPoweredByImageBranded(),
                getPoweredByImageBrandedPath(),
                isFaviconImageBranded(),
                getFaviconImageBrandedPath(),
                isEulaHtmlBranded(),
                getEulaHtmlBrandedPath(),
                isLoginHelpHtmlBranded(),
                getLoginHelpHtmlBrandedPath(),
                isNetworkLoginEnabled());
    }

    /**
     * Reports no failure because no field is required; an instance with every field null still
     * passes.
     */
    @Override protected void validate(final String theFieldName, final BaseFssApiResource theParent) throws AwJsonException {
        // All fields in this class are optional.
    }

}
