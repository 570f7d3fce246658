/*
 * Asks to read a file through a link. It holds the inherited link token, item name and access
 * code, plus a required path and an optional etag. getFssApiClass and create accept only versions
 * that pass isGreaterThanOrEqualTo(VERSION_300). They return or build the nested V300 class and
 * otherwise throw AwUnsupportedApiVersionException. validate adds the path check to the inherited
 * ones.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class LinkFileReadRequest extends LinkRequestBase {
    private String path;
    /**
     * Optional; validate never checks it, so null means that no etag was supplied.
     */
    private String etag;
    
    public static Class<? extends LinkFileReadRequest> getFssApiClass(final FssApiVersion apiVersion) 
            throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
    
    public static LinkFileReadRequest create(final FssApiVersion apiVersion, 
            final String linkToken, final String itemName, final String accessCode, 
            final String path, final String etag)
            throws AwUnsupportedApiVersionException {
        if(apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            // Values are stored as given; validate must be called separately to catch a null path.
            return new V300(linkToken, itemName, accessCode, path, etag);
            
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
       
    /**
     * Leaves path and etag null.
     */
    private LinkFileReadRequest() {}
    
    private LinkFileReadRequest(final String linkToken, final String itemName, 
            final String accessCode, final String path, final String etag) {
        super(linkToken, itemName, accessCode);
        
        this.path = path;
        this.etag = etag;
    }

    @Override
    protected void validate(final String fieldName, final BaseFssApiResource parent) throws AwJsonException {
        // Inherited link checks come first; if one throws, path is not checked.
        super.validate(fieldName, parent);
        
        // Only path is required; etag passes whether or not it is set.
        validateFieldNotNull("path", path, fieldName);
    }

    private static class V300 extends LinkFileReadRequest {
        private V300() {}
        
        private V300(final String linkToken, final String itemName, 
                final String accessCode, final String path, final String etag) {
            super(linkToken, itemName, accessCode, path, etag);
        }
    }

    public String getPath() {
        return path;
    }

    public String getEtag() {
        return etag;
    }
}
