/*
 * Models a request that carries a single path, which validate requires. create and getFssApiClass
 * share the same version test: 300 or later gives V300, and anything older throws
 * AwUnsupportedApiVersionException.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class ShareUserListRequest extends BaseFssApiResource {

    // field values
    private String path;

    // default constructors not exposed
    private ShareUserListRequest() {};

    // real constructors
    private ShareUserListRequest(String path) {
        this.path = path;
    }

    @Override
    protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
        // Only path is checked, and it is named along with the caller's fieldName.
        validateFieldNotNull("path", path, fieldName);

    }

    // Factory methods
    public static Class<? extends ShareUserListRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    public static ShareUserListRequest create(FssApiVersion apiVersion, String path) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(path);
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }


    // real implementations

    public static class V300 extends ShareUserListRequest {

        /**
         * V300 is declared public, so other code can name the type. Both constructors are private,
         * though, so instances still come only through create.
         */
        private V300() {};
        private V300(String path) {
            super(path);
        }

    }

    public String getPath() {
        return path;
    }
}
