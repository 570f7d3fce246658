/*
 * Models a request that carries a single path, which validate requires to be non-null. create
 * returns the private V300 subclass for API version 300 or later and throws
 * AwUnsupportedApiVersionException for older versions. With only a private constructor, create is
 * the sole route to an instance.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class TeamFolderDeleteRequest extends BaseFssApiResource  {

    // field values
    private String path;

    // private constructor for internal use
    private TeamFolderDeleteRequest(String path) {
        this.path = path;
    }

    @Override
    public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
        // Only a null check on path happens here, named "path" along with the caller's fieldName.
        this.validateFieldNotNull("path", path, fieldName);
    }

    public String getPath() {
        return path;
    }

    // Factory methods
    public static Class<? extends TeamFolderDeleteRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }

        // Reached for any version below 300.
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }


    public static TeamFolderDeleteRequest create(FssApiVersion apiVersion, String path) throws AwUnsupportedApiVersionException {
        // create accepts the same versions as getFssApiClass.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(apiVersion, path);
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }


    // real implementations

    private static class V300 extends TeamFolderDeleteRequest {
        private V300(FssApiVersion apiVersion, String path) {
            super(path);
        }


    }
}
