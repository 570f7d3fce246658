/*
 * Reports the outcome of a copy-to-local operation as two lists of LinkCopyToLocalResultEntry, one
 * for copies that succeeded and one for copies that failed. The nested V300 class is the only
 * concrete form. getFssApiClass returns it and create builds it for versions that pass
 * isGreaterThanOrEqualTo(VERSION_300), and both throw AwUnsupportedApiVersionException for any
 * other version. validate checks nothing at this level, so either list may be null or empty.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/**
 * FSS API LinkCopyToLocal result POJO.  LinkCopyToLocalResult is not versioned currently.
 */
public abstract class LinkCopyToLocalResult extends BaseFssApiResource {

    /**
     * Entries for copies that succeeded, held by reference exactly as passed to create.
     */
    private List<LinkCopyToLocalResultEntry> successfulCopies;
    
    /**
     * Entries for copies that failed; each entry's own validate requires only its path, so
     * errorMsg may be null here too.
     */
    private List<LinkCopyToLocalResultEntry> failedCopies;
    
    public static Class<? extends LinkCopyToLocalResult> getFssApiClass(final FssApiVersion apiVersion) 
            throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
    
    public static LinkCopyToLocalResult create(final FssApiVersion apiVersion, 
            final List<LinkCopyToLocalResultEntry> successfulCopies, 
            final List<LinkCopyToLocalResultEntry> failedCopies) 
            throws AwUnsupportedApiVersionException {
        if(apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(apiVersion, successfulCopies, failedCopies);
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
        
    /**
     * Leaves both lists null.
     */
    private LinkCopyToLocalResult() {}
    
    private LinkCopyToLocalResult(final List<LinkCopyToLocalResultEntry> successfulCopies, 
            final List<LinkCopyToLocalResultEntry> failedCopies) {        
        // Both lists are stored without copying, so the caller and this result share them.
        this.successfulCopies = successfulCopies;
        this.failedCopies = failedCopies;
    }
    
    public List<LinkCopyToLocalResultEntry> getSuccessfulCopies() {
        return successfulCopies;
    }

    public List<LinkCopyToLocalResultEntry> getFailedCopies() {
        return failedCopies;
    }

    /**
     * This method does not call validate on any entry, so a null path inside a list is not caught
     * from here.
     */
    @Override
    protected void validate(final String fieldName, final BaseFssApiResource parent)
            throws AwJsonException {
    }
    
    /**
     * Concrete form built by create; the apiVersion its constructor takes is not stored.
     */
    private static class V300 extends LinkCopyToLocalResult {
        private V300() {}
        
        private V300(final FssApiVersion apiVersion, final List<LinkCopyToLocalResultEntry> successfulCopies, 
                final List<LinkCopyToLocalResultEntry> failedCopies) {
            super(successfulCopies, failedCopies);
        }
    }
}
