/*
 * Holds one named, prioritized authentication configuration and its list of factors as a versioned
 * API resource. Instances come from create, which builds the nested V410 type for any version at
 * or above VERSION_410. getFssApiClass maps a version to that same type. Both constructors are
 * private, which keeps V410 as the only subclass and routes every instance through the version
 * check in these factories.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

public class AuthConfig extends BaseFssApiResource {

    private String name;

    private Long priority;

    List<AuthConfigFactor> factors;

    /**
     * A version below VERSION_410 fails here with the unchecked UnsupportedOperationException,
     * whereas create reports the same case with the checked AwUnsupportedApiVersionException.
     */
    public static Class<? extends AuthConfig> getFssApiClass(FssApiVersion apiVersion) {

        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_410)) {
            return V410.class;
        }

        throw new UnsupportedOperationException("Unsupported API version");
    }

    public static AuthConfig create(FssApiVersion apiVersion, String name, Long priority, List<AuthConfigFactor> factors)
            throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_410)) {
            return new V410(apiVersion, name, priority, factors);
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Stores the given list reference itself, so a null or empty factor list is kept as passed.
     */
    private AuthConfig(String name, Long priority, List<AuthConfigFactor> factors) {
        this.name = name;
        this.priority = priority;
        this.factors = factors;
     }

    private AuthConfig() {
    }

    public String getName() {
        return name;
    }
    public Long getPriority() {
        return priority;
    }

    @Schema(name = "factors", description = "The list of authentication configuration", required = true)
    public List<AuthConfigFactor> getAuthConfigFactors() {
        return factors;
    }

    @Override
    protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
    }

    private static class V410 extends AuthConfig {

        private V410() {}

        private V410(FssApiVersion apiVersion, String name, Long priority, List<AuthConfigFactor> factors) {
            super(name, priority, factors);
        }
    }
}
