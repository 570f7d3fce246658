/*
 * Models a request that updates a shared path's settings, which here is only its sync flag. create
 * checks the API version and builds the private V300 subclass for version 300 or later, and
 * getFssApiClass returns that same class for the same versions. validate requires both path and
 * sync, so a sync of false is accepted but a missing one is not.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class ShareSettingsUpdateRequest extends BaseFssApiResource {

    // field values
    private String path;
    /**
     * Boxed so that an unset value stays null and validate can tell it apart from false.
     */
    private Boolean sync;

    // default constructors not exposed
    private ShareSettingsUpdateRequest() {};

    // real constructors
    private ShareSettingsUpdateRequest(String path, Boolean sync) {
        this.path = path;
        this.sync = sync;
    }

    public String getPath() {
        return path;
    }

    public Boolean getSync() {
        return sync;
    }

    @Override
    protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
        validateFieldNotNull("path", path, fieldName);
        validateFieldNotNull("sync", sync, fieldName);
    }

    // Factory methods
    public static Class<? extends ShareSettingsUpdateRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * VERSION_300 itself passes the greater-or-equal test. Any version below it throws
     * AwUnsupportedApiVersionException and builds nothing.
     */
    public static ShareSettingsUpdateRequest create(FssApiVersion apiVersion, String path, Boolean sync) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(apiVersion, path, sync);
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }


    // real implementations

    private static class V300 extends ShareSettingsUpdateRequest {
        private V300() {};

        private V300(FssApiVersion apiVersion, String path, Boolean sync) {
            super(path, sync);
        }

    }
}
