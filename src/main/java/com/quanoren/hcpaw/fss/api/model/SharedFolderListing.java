/*
 * Wraps a list of SharedFolder entries in one resource. validate checks nothing, so the list may
 * be null, and getSharedFolders returns the stored reference. create builds the V300 subclass for
 * API version 300 or later and otherwise throws AwUnsupportedApiVersionException. getFssApiClass
 * uses the same test but throws the unchecked UnsupportedOperationException instead, which is why
 * it declares no throws clause.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

public class SharedFolderListing extends BaseFssApiResource  {


    private List<SharedFolder> sharedFolders;

    // private constructors for internal use
    private SharedFolderListing(List<SharedFolder> sharedFolders) {
        this.sharedFolders = sharedFolders;
    }

    private SharedFolderListing() {

    }

    @Override
    public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {

    }

    public List<SharedFolder> getSharedFolders() {
        return sharedFolders;
    }


    // Factory methods
    public static Class<? extends SharedFolderListing> getFssApiClass(FssApiVersion apiVersion) {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return SharedFolderListing.V300.class;
        }

        throw new UnsupportedOperationException("Unsupported API version");
    }


    /**
     * The given list is stored as passed, not copied, so later changes to it show through
     * getSharedFolders.
     */
    public static SharedFolderListing create(FssApiVersion apiVersion, List<SharedFolder> sharedFolders) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new SharedFolderListing.V300(sharedFolders);
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }


    // real implementations

    private static class V300 extends SharedFolderListing {
        private V300() {
        }

        private V300(List<SharedFolder> sharedFolders) {
            super(sharedFolders);
        }
    }


}
