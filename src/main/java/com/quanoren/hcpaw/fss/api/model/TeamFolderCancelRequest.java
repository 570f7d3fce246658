/*
 * Models a request that carries one path, which validate requires to be non-null. A private
 * constructor taking that path is the only one, so outside code gets instances through create. For
 * API version 300 or later create returns the V300 subclass; for older versions it throws
 * AwUnsupportedApiVersionException, exactly as getFssApiClass does.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class TeamFolderCancelRequest extends BaseFssApiResource {

    private String path;

    private TeamFolderCancelRequest(String path) {
        this.path = path;
    }

    @Override
    public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
        // The check runs under the field name "path" and passes the caller's fieldName along with
        // it.
        this.validateFieldNotNull("path", path, fieldName);

    }

    public String getPath() {
        return path;
    }

    // Factory methods
    public static Class<? extends TeamFolderCancelRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }


    /**
     * A null apiVersion throws a NullPointerException at the version test, before any object is
     * built.
     */
    public static TeamFolderCancelRequest create(FssApiVersion apiVersion, String path) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(apiVersion, path);
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }


    private static class V300 extends TeamFolderCancelRequest {
        private V300(FssApiVersion apiVersion, String path) {
            super(path);
        }
    }
}
