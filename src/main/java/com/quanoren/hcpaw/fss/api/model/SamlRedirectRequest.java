/*
 * Carries a SAML redirect request: an id, a location and the kind of client, either PORTAL or
 * CLIENT. getFssApiClass and create accept only VERSION_300 or later, throw
 * AwUnsupportedApiVersionException otherwise, and both lead to the nested V300 class. The outer
 * class is abstract with a private constructor, so V300 is the only concrete form, and create is
 * how other code builds one.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class SamlRedirectRequest extends BaseFssApiResource {
    private String id;
    private String location;
    private FssClientType clientType;

    public static Class<? extends SamlRedirectRequest> getFssApiClass(final FssApiVersion apiVersion)
        throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    public static SamlRedirectRequest create(final FssApiVersion apiVersion,
                                             final String id,
                                             final String location,
                                             final FssClientType clientType)
        throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(id, location, clientType);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Fields are set exactly as given, with no null checks; validate is the only place id is
     * looked at.
     */
    private SamlRedirectRequest(final String id, final String location, final FssClientType clientType) {
        this.id = id;
        this.location = location;
        this.clientType = clientType;
    }

    public String getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public FssClientType getClientType() {
        return clientType;
    }

    /**
     * The two client kinds a request can name.
     */
    public enum FssClientType {
        PORTAL,
        CLIENT
    }

    @Override
    protected void validate(final String fieldName,
                            final BaseFssApiResource parent) throws AwJsonException {
        // Only id goes to validateFieldNotNull, together with the enclosing fieldName; location
        // and clientType are never checked, so either may be null.
        validateFieldNotNull("id", id, fieldName);
    }

    private static class V300 extends SamlRedirectRequest {
        @SuppressWarnings("unused")
        private V300(final String id, final String location, final FssClientType clientType) {
            super(id, location, clientType);
        }
    }
}
