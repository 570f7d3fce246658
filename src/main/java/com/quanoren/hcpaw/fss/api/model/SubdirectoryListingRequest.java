/*
 * Models a request that names one path, the only field and the one that validate requires. create
 * and getFssApiClass both pick the private V300 subclass for API version 300 or later and throw
 * AwUnsupportedApiVersionException for earlier versions.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class SubdirectoryListingRequest extends BaseFssApiResource {


    // common fields
    private String path;

    // default constructors not exposed
    private SubdirectoryListingRequest() {
    }

    // real constructors
    private SubdirectoryListingRequest(String path) {
        this.path = path;
    }

    // Factory methods
    public static Class<? extends SubdirectoryListingRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    public static SubdirectoryListingRequest create(FssApiVersion apiVersion, String path) throws AwUnsupportedApiVersionException {
        // For VERSION_300 or any later version this returns a V300 holding path. The path is
        // stored without any check until validate runs.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(path);
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }


    // real implementations

    private static class V300 extends SubdirectoryListingRequest {
        private V300() {
        }

        private V300(String path) {
            super(path);
        }
    }


    // path getter

    public String getPath() {
        return path;
    }

    @Override
    public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
        // Only a null check is asked for here, named "path" along with the caller's fieldName.
        this.validateFieldNotNull("path", path, fieldName);
    }
}
