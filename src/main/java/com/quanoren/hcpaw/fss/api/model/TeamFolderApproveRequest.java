/*
 * Models a request that carries a single path, which validate requires. Its only constructor takes
 * that path, so instances come solely from create. create returns the V300 subclass for API
 * version 300 or later and throws AwUnsupportedApiVersionException below that, and getFssApiClass
 * reports the same class for the same versions.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class TeamFolderApproveRequest extends BaseFssApiResource {

    private String path;

    private TeamFolderApproveRequest(String path) {
        this.path = path;
    }

    @Override
    public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
        // A null path is named "path" along with the caller's fieldName.
        this.validateFieldNotNull("path", path, fieldName);

    }

    public String getPath() {
        return path;
    }

    // Factory methods
    public static Class<? extends TeamFolderApproveRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }


    public static TeamFolderApproveRequest create(FssApiVersion apiVersion, String path) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            // VERSION_300 itself passes, since the test is greater-than-or-equal.
            return new V300(apiVersion, path);
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }


    private static class V300 extends TeamFolderApproveRequest {
        private V300(FssApiVersion apiVersion, String path) {
            super(path);
        }
    }
}
