/*
 * Models a request that carries a shared path plus a member's uniqueId and providerId, and
 * validate requires all three. Callers build it through create, which tests the API version and
 * returns the V300 subclass for version 300 or later. getFssApiClass applies the same test but
 * returns the class instead of an instance. Because every constructor is private, V300 is the only
 * subclass and the factories are the only way in from outside.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class ShareRemoveMemberRequest extends BaseFssApiResource {


    private String path;
    private String uniqueId;
    private String providerId;

    private ShareRemoveMemberRequest() {};

    private ShareRemoveMemberRequest(String path, String uniqueId, String providerId) {
        this.path = path;
        this.uniqueId = uniqueId;
        this.providerId = providerId;
    }

    public String getPath() {
        return path;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getProviderId() {
        return providerId;
    }

    @Override
    public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
        // Each field is checked on its own, in the order path, uniqueId, providerId, and is named
        // along with the caller's fieldName.
        this.validateFieldNotNull("path", path, fieldName);
        this.validateFieldNotNull("uniqueId", uniqueId, fieldName);
        this.validateFieldNotNull("providerId", providerId, fieldName);
    }

    // Factory methods
    public static Class<? extends ShareRemoveMemberRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
        // Any version at or above 300 selects V300, so later versions reuse this shape. An older
        // version falls through to the exception, and a null apiVersion fails here with a
        // NullPointerException.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    public static ShareRemoveMemberRequest create(FssApiVersion apiVersion, String path, String uniqueId, String providerId) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(apiVersion, path, uniqueId, providerId);
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }


    /**
     * Concrete subclasses
     */

    private static class V300 extends ShareRemoveMemberRequest {
        private V300() {};

        private V300(FssApiVersion apiVersion, String path, String uniqueId, String providerId) {
            super(path, uniqueId, providerId);
        }

    }


}
