/*
 * Holds the list of entries returned for a browse or search through a link, in a form chosen by
 * API version. getFssApiClass gives callers the class to instantiate for a version, and create
 * builds an instance from a list. Both accept only versions that pass
 * isGreaterThanOrEqualTo(VERSION_211), and both map them to the nested V300 class. validate
 * performs no checks, so a null or empty entries list is accepted.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/**
 * FSS API LinkBrowseSearchResult POJO.  LinkBrowseSearchResult is not versioned currently.
 */
public class LinkBrowseSearchResult extends BaseFssApiResource {
    
    /**
     * Stored by reference, so later changes to the caller's list show through getEntries.
     */
    private List<Entry> entries;

    public static Class<? extends LinkBrowseSearchResult> getFssApiClass(final FssApiVersion apiVersion) {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
            return V300.class;
        }
        
        // Unlike create, this method reports an unsupported version with an unchecked exception
        // rather than AwUnsupportedApiVersionException, so callers need no throws clause for it.
        throw new UnsupportedOperationException("Unsupported API version");
    }
    
    public static LinkBrowseSearchResult create(final FssApiVersion apiVersion,
            final List<Entry> entries) throws AwUnsupportedApiVersionException {
        if(apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
            return new V300(entries);
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    private LinkBrowseSearchResult(final List<Entry> entries) {
        this.entries = entries;
    }
    
    /**
     * Leaves entries null; only the nested V300 class can reach this constructor.
     */
    private LinkBrowseSearchResult() {
    }
    
    @Override
    public void validate(final String fieldName, final BaseFssApiResource parent) 
            throws AwJsonException {
    }
    
    public List<Entry> getEntries() {
        return entries;
    }

    /**
     * The only concrete form: the private constructors let no class outside this file extend the
     * parent, and the nested class can still call them.
     */
    private static class V300 extends LinkBrowseSearchResult {
        private V300() {}
        
        private V300(final List<Entry> entries) {
            super(entries);
        }
    }
}
