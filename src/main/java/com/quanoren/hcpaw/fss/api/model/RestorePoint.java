/*
 * Models a restore point that holds a single Long value. getFssApiClass picks the concrete class
 * for an API version, and create builds an instance; both accept only VERSION_300 or later and
 * both lead to the nested V300 subclass. The constructors are private, so only classes nested here
 * can extend RestorePoint, and these two static methods are how other code reaches it.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * RestorePoint JSON Resource
 */
public class RestorePoint extends BaseFssApiResource {
    private Long point;

    /**
     * Below VERSION_300 this throws the unchecked UnsupportedOperationException, whereas create
     * throws the checked AwUnsupportedApiVersionException for the same case.
     */
    public static Class<? extends RestorePoint> getFssApiClass(final FssApiVersion apiVersion) {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }
        throw new UnsupportedOperationException("Unsupported API version");
    }

    public static RestorePoint create(final FssApiVersion apiVersion,
                                      final long point)
        throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(apiVersion, point);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * The long argument is boxed into the Long field, so an instance built through create never
     * holds null here; only the no-arg path leaves point null.
     */
    private RestorePoint(final long point) {
        this.point = point;
    }

    private RestorePoint() {
    }

    public Long getPoint() {
        return point;
    }

    /**
     * Empty, so nothing is checked and a null point passes validation.
     */
    @Override
    protected void validate(final String fieldName,
                            final BaseFssApiResource parent) throws AwJsonException {
    }

    private static class V300 extends RestorePoint {
        private V300() {
        }

        @SuppressWarnings("unused")
        private V300(final FssApiVersion apiVersion,
                     final long point) {
            // apiVersion is accepted but not stored; only point reaches the parent.
            super(point);
        }
    }
}
