/*
 * Describes a request to copy items reached through a link into a local destination. It holds the
 * inherited link token, item name and access code, plus a list of source paths and a destination
 * path. create builds the nested V300 form for versions that pass
 * isGreaterThanOrEqualTo(VERSION_300), and getFssApiClass returns that class for the same range;
 * any other version raises AwUnsupportedApiVersionException. validate extends the inherited checks
 * by requiring the destination path.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/**
 * FSS API LinkCopyToLocal request POJO.  LinkCopyToLocalRequest is not versioned currently.
 */
public abstract class LinkCopyToLocalRequest extends LinkRequestBase {
    /**
     * Source paths; validate does not check this list, so a null or empty list passes.
     */
    private List<String> pathList;
    /**
     * Required; validate rejects null.
     */
    private String destinationPath;
    
    public static Class<? extends LinkCopyToLocalRequest> getFssApiClass(final FssApiVersion apiVersion) 
            throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
    
    public static LinkCopyToLocalRequest create(final FssApiVersion apiVersion, 
            final String linkToken, final String itemName, final String accessCode, 
            final List<String> pathList, final String destinationPath) 
            throws AwUnsupportedApiVersionException {
        if(apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(apiVersion, linkToken, itemName, accessCode, pathList, destinationPath);
            
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
        
    /**
     * Leaves both lists of paths and the link fields unset; instances made this way depend on
     * validate to catch what is missing.
     */
    private LinkCopyToLocalRequest() {}
    
    private LinkCopyToLocalRequest(final String linkToken, final String itemName, 
            final String accessCode, final List<String> pathList, 
            final String destinationPath) {
        super(linkToken, itemName, accessCode);
        
        // The caller's list is stored by reference, so later changes to it show through
        // getPathList.
        this.pathList = pathList;
        this.destinationPath = destinationPath;
    }

    public List<String> getPathList() {
        return pathList;
    }

    public String getDestinationPath() {
        return destinationPath;
    }

    @Override
    protected void validate(final String fieldName, final BaseFssApiResource parent) throws AwJsonException {
        // Inherited link-field checks run first, and if one throws, the destinationPath check
        // below never runs.
        super.validate(fieldName, parent);
        
        validateFieldNotNull("destinationPath", destinationPath, fieldName);
    }

    /**
     * The only concrete subclass, since the parent is abstract and its constructors are private;
     * outside code reaches it only through create or getFssApiClass.
     */
    private static class V300 extends LinkCopyToLocalRequest {
        private V300() {}
        
        private V300(final FssApiVersion apiVersion, final String linkToken, final String itemName, 
                final String accessCode, final List<String> pathList, final String destinationPath) {
            super(linkToken, itemName, accessCode, pathList, destinationPath);
        }
    }
}
