/*
 * Wraps a list of AuthConfig entries as one versioned API resource. create builds the nested V410
 * for versions at or above VERSION_410 and throws AwUnsupportedApiVersionException for older ones.
 * getFssApiClass resolves the same class or throws UnsupportedOperationException. Because the
 * constructors are private, V410 is the only subclass.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

public class AuthConfigListing extends BaseFssApiResource {

    private List<AuthConfig> configs;

    public static Class<? extends AuthConfigListing> getFssApiClass(FssApiVersion apiVersion) {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_410)) {
            return V410.class;
        }

        throw new UnsupportedOperationException("Unsupported API version");
    }

    public static AuthConfigListing create(FssApiVersion apiVersion, List<AuthConfig> configs)
            throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_410)) {
            // This V410 constructor takes no version argument. The list reference is kept as
            // passed, so it may be null or empty.
            return new AuthConfigListing.V410(configs);
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    private AuthConfigListing(List<AuthConfig> configs) {
         this.configs = configs;
    }

    private AuthConfigListing() {

    }

    @Override
    public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {

    }

    @Schema(name = "configs", description = "The list of authorization configuration")
    public List<AuthConfig> getAuthConfigs() {
        return configs;
    }

    private static class V410 extends AuthConfigListing {

        private V410() {}

        private V410(List<AuthConfig> configs) {
            super(configs);
        }
    }
}
