/*
 * Wraps a list of ShareAlert objects for VERSION_300 or later. getFssApiClass names the nested
 * V300 class, and create builds one around the caller's list.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.List;

/**
 * ShareAlertListing JSON Resource
 */
public class ShareAlertListing extends BaseFssApiResource {
    private List<ShareAlert> alerts;

    /**
     * Below VERSION_300 this throws the unchecked UnsupportedOperationException, while create
     * throws the checked AwUnsupportedApiVersionException.
     */
    public static Class<? extends ShareAlertListing> getFssApiClass(final FssApiVersion apiVersion) {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }
        throw new UnsupportedOperationException("Unsupported API version");
    }

    public static ShareAlertListing create(final FssApiVersion apiVersion,
                                           final List<ShareAlert> alerts)
        throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(alerts);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    private ShareAlertListing(final List<ShareAlert> alerts) {
        this.alerts = alerts;
    }

    private ShareAlertListing() {
    }

    /**
     * Public and empty, so a null list and null entries both pass.
     */
    @Override
    public void validate(final String fieldName, final BaseFssApiResource parent) throws AwJsonException {
    }

    /**
     * The getter name differs from the field name alerts, but it returns that same list.
     */
    public List<ShareAlert> getShareAlerts() {
        return alerts;
    }

    private static class V300 extends ShareAlertListing {
        private V300() {
        }

        @SuppressWarnings("unused")
        private V300(final List<ShareAlert> alerts) {
            super(alerts);
        }
    }
}
