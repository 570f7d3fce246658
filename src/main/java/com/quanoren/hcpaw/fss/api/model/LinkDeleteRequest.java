/*
 * Names a link to delete by both its path and its URL, and both are required. create builds the
 * nested V300 class either from explicit values or by parsing JSON from a reader with the
 * inherited fromJson. These overloads and getFssApiClass accept only versions that pass
 * isGreaterThanOrEqualTo(VERSION_300) and throw AwUnsupportedApiVersionException for any other
 * version. validate rejects a null path or url.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.InputStreamReader;

/**
 * FSS API LinkDelete request POJO.  LinkDeleteRequest is not versioned currently.
 */
public abstract class LinkDeleteRequest extends BaseFssApiResource {

    /* ---------------------------------------------------------------------
     * Fields: required fields are checked in validate().
     * ---------------------------------------------------------------------
     */
    
    // Required
    private String path;

    // Required
    private String url;
    
    /**
     * Returns V300, the same class both create overloads build, for every accepted version.
     */
    public static Class<? extends LinkDeleteRequest> getFssApiClass(final FssApiVersion apiVersion) 
            throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
    
    public static LinkDeleteRequest create(final FssApiVersion apiVersion, 
            final String path, final String url)
            throws AwUnsupportedApiVersionException {
        if(apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            // Values are stored as given; nothing here checks them until validate runs.
            return new V300(path, url);
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Parses the reader's JSON into V300; fields missing from the JSON stay null, and only
     * validate reports them.
     */
    public static LinkDeleteRequest create(final FssApiVersion apiVersion, final InputStreamReader reader) 
            throws AwJsonException, AwUnsupportedApiVersionException {
        if(apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return fromJson(apiVersion, reader, V300.class);
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
    
    /**
     * Leaves path and url null.
     */
    private LinkDeleteRequest() {}
    
    private LinkDeleteRequest(final String path, final String url) {
        this.path = path;
        this.url = url;
    }

    @Override
    public void validate(final String fieldName, final BaseFssApiResource parent) throws AwJsonException {
        // path is checked before url, so when both are missing the error concerns path.
        validateFieldNotNull("path", path, fieldName);
        validateFieldNotNull("url", url, fieldName);
    }
    
    /**
     * The only concrete form; the private constructors keep any class outside this file from
     * extending the parent.
     */
    private static class V300 extends LinkDeleteRequest {
        private V300() {}
        
        private V300(final String path, final String url) {
            super(path, url);
        }
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
