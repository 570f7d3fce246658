/*
 * Records one path from a copy-to-local operation together with an optional error message, and
 * serves as the element type of both lists in LinkCopyToLocalResult. getFssApiClass and create map
 * versions that pass isGreaterThanOrEqualTo(VERSION_300) to the nested V300 class. They reject any
 * other version with AwUnsupportedApiVersionException. validate requires a non-null path and lets
 * errorMsg be null.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class LinkCopyToLocalResultEntry extends BaseFssApiResource {
    private String path;
    
    /**
     * Optional; validate never checks it.
     */
    private String errorMsg;
    
    public static Class<? extends LinkCopyToLocalResultEntry> getFssApiClass(final FssApiVersion apiVersion) 
        throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    public static LinkCopyToLocalResultEntry create(final FssApiVersion apiVersion, 
            final String path, final String errorMsg) 
            throws AwUnsupportedApiVersionException {
        if(apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            // Only path and errorMsg reach the stored fields; the version picks the class and
            // nothing more.
            return new V300(apiVersion, path, errorMsg);
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Leaves path and errorMsg null, so an instance made this way fails validate until path is
     * set.
     */
    private LinkCopyToLocalResultEntry() {}
    
    private LinkCopyToLocalResultEntry(final String path, final String errorMsg) {
        this.path = path;
        this.errorMsg = errorMsg;
    }

    public String getPath() {
        return path;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    protected void validate(final String fieldName, final BaseFssApiResource parent) throws AwJsonException {
        // Only path is required; errorMsg is left unchecked.
        validateFieldNotNull("path", path, fieldName);
    }

    private static class V300 extends LinkCopyToLocalResultEntry {
        private V300() {}

        private V300(final FssApiVersion apiVersion, final String path, final String errorMsg) {
            super(path, errorMsg);
        }
    }
}
