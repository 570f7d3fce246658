/*
 * Carries the inherited link token, item name and access code for an access check through a link,
 * and adds no fields of its own. getFssApiClass and create both accept only versions that pass
 * isGreaterThanOrEqualTo(VERSION_300). They return or build the nested V300 class and throw
 * AwUnsupportedApiVersionException for any other version. Validation is wholly inherited from
 * LinkRequestBase.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * FSS API LinkCheckAccess request POJO.  LinkCheckAccessRequest is not versioned currently.
 */
public class LinkCheckAccessRequest extends LinkRequestBase {

    public static Class<? extends LinkCheckAccessRequest> getFssApiClass(final FssApiVersion apiVersion) 
            throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }
        
        // Any version that fails the check ends here, so callers must handle the checked exception
        // even when they pass a constant.
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
    
    public static LinkCheckAccessRequest create(final FssApiVersion apiVersion, 
            final String linkToken, final String itemName, final String accessCode) 
            throws AwUnsupportedApiVersionException {
        if(apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(linkToken, itemName, accessCode);
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
        
    /**
     * Leaves every inherited field unset; only the nested V300 class can call it.
     */
    private LinkCheckAccessRequest() {}
    
    private LinkCheckAccessRequest(final String linkToken, final String itemName, final String accessCode) {
        super(linkToken, itemName, accessCode);
    }

    /**
     * The only concrete subclass; as a nested class it can reach the private constructors that
     * outside code cannot.
     */
    private static class V300 extends LinkCheckAccessRequest {
        private V300() {}
        
        private V300(final String linkToken, final String itemName, final String accessCode) {
            super(linkToken, itemName, accessCode);
        }
    }
}
