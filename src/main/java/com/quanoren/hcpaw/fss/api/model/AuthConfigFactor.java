/*
 * Describes one authentication factor: the provider that backs it, that provider's type, the
 * factor type and the factor's priority. create returns the nested V410 for versions at or above
 * VERSION_410 and throws AwUnsupportedApiVersionException for older ones. getFssApiClass returns
 * the same class or throws UnsupportedOperationException. isActiveDirectory and isSAML take their
 * answers from providerType alone.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public class AuthConfigFactor extends BaseFssApiResource {

    private String id;

    private String providerId;

    private ProviderType providerType;

    private String name;

    private AuthConfigFactorType type;

    private Long priority;

    public static Class<? extends AuthConfigFactor> getFssApiClass(FssApiVersion apiVersion) {

        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_410)) {
            return V410.class;
        }

        throw new UnsupportedOperationException("Unsupported API version");
    }

    public static AuthConfigFactor create(FssApiVersion apiVersion, String id, String providerId, ProviderType providerType, String name, AuthConfigFactorType type, Long priority)
            throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_410)) {
            return new V410(apiVersion, id, providerId, providerType, name, type, priority);
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

     /**
      * Both constructors are private, so only nested types such as V410 can extend or build this
      * class. The no-argument constructor leaves every field null.
      */
     private AuthConfigFactor(String id, String providerId, ProviderType providerType, String name, AuthConfigFactorType type, Long priority) {
        this.id = id;
        this.providerId = providerId;
        this.providerType = providerType;
        this.name = name;
        this.type = type;
        this.priority = priority;
    }

    private AuthConfigFactor() {
    }

    public String getId() {
        return id;
    }

    public String getProviderId() {
        return providerId;
    }

    public ProviderType getProviderType() {
        return providerType;
    }

    public String getName() {
        return name;
    }

    public AuthConfigFactorType getType() {
        return type;
    }

    public Long getPriority() {
        return priority;
    }

    /**
     * providerType must be set before this or isSAML is called, because equals is invoked on the
     * field itself rather than on the enum constant.
     */
    public boolean isActiveDirectory() {
        return providerType.equals(ProviderType.ACTIVE_DIRECTORY);
    }

    public boolean isSAML() {
        return providerType.equals(ProviderType.SAML);
    }

    @Override
    protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
    }

    private static class V410 extends AuthConfigFactor {

        private V410() {}

        private V410(FssApiVersion apiVersion, String id, String providerId, ProviderType providerType, String name, AuthConfigFactorType type, Long priority) {
            super(id, providerId, providerType, name, type, priority);
        }
    }
}
