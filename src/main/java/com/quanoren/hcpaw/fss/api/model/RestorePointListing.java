/*
 * Wraps a list of RestorePoint objects behind version-gated factories that accept only VERSION_300
 * or later. getFssApiClass returns the concrete class for a version, and create builds one holding
 * the caller's list; both lead to the private nested V300 class.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/**
 * RestorePointListing JSON Resource
 */
public class RestorePointListing extends BaseFssApiResource {
    private List<RestorePoint> restorePoints;

    /**
     * Below VERSION_300 this throws the unchecked UnsupportedOperationException, unlike create,
     * which throws the checked AwUnsupportedApiVersionException.
     */
    public static Class<? extends RestorePointListing> getFssApiClass(final FssApiVersion apiVersion) {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }
        throw new UnsupportedOperationException("Unsupported API version");
    }

    public static RestorePointListing create(final FssApiVersion apiVersion,
                                             final List<RestorePoint> restorePoints)
        throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(restorePoints);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getRestorePoints.
     */
    private RestorePointListing(final List<RestorePoint> restorePoints) {
        this.restorePoints = restorePoints;
    }

    private RestorePointListing() {
    }

    /**
     * Nothing is validated, so a null list, an empty list and null elements all pass.
     */
    @Override
    protected void validate(final String fieldName,
                            final BaseFssApiResource parent) throws AwJsonException {
    }

    public List<RestorePoint> getRestorePoints() {
        return restorePoints;
    }

    /**
     * Unlike the parent, V300 declares only the list constructor.
     */
    private static class V300 extends RestorePointListing {
        private V300(final List<RestorePoint> restorePoints) {
            super(restorePoints);
        }
    }
}
