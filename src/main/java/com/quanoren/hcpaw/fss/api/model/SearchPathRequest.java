/*
 * Describes a path search: a path, a substring, an optional result cap and, in the V300 form,
 * whether deleted items count and a point in time. The nested classes V211 and V300 carry the
 * version split. getFssApiClass names one of them, create builds one from arguments, and the
 * reader overload builds one from JSON through fromJson. All three test VERSION_300 before
 * VERSION_211 and reject anything older with AwUnsupportedApiVersionException. validate requires
 * only path and substring.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.InputStreamReader;

public abstract class SearchPathRequest extends BaseFssApiResource {
    private String path;
    private String substring;
    private Integer maxResults;
    private Boolean includeDeleted;
    private Long pointInTime;

    public static Class<? extends SearchPathRequest> getFssApiClass(final FssApiVersion apiVersion)
        throws AwUnsupportedApiVersionException {
        // Order matters: checking VERSION_300 first means a version that meets both tests gets
        // V300; with the tests swapped it would get V211.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
            return V211.class;
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    public static SearchPathRequest create(final FssApiVersion apiVersion,
                                           final String path,
                                           final String substring,
                                           final Integer maxResults,
                                           final Boolean includeDeleted,
                                           final Long pointInTime)
        throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(path, substring, maxResults, includeDeleted, pointInTime);
        }
        // A version at or above VERSION_211 but below VERSION_300 loses includeDeleted and
        // pointInTime. For example, create(v, "/a", "x", 10, true, 5L) gives null from both
        // getIncludeDeleted() and getPointInTime().
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
            return new V211(path, substring, maxResults);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Uses the same version rule as the other factory, but fromJson reads the fields from the
     * reader into the chosen class instead of taking them from arguments.
     */
    public static SearchPathRequest create(final FssApiVersion apiVersion,
                                           final InputStreamReader reader)
        throws AwJsonException, AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return fromJson(apiVersion, reader, V300.class);
        }
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
            return fromJson(apiVersion, reader, V211.class);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Leaves every field null.
     */
    private SearchPathRequest() {
    }

    private SearchPathRequest(final String path, final String substring, final Integer maxResults,
                              final Boolean includeDeleted, final Long pointInTime) {
        this.path = path;
        this.substring = substring;
        this.maxResults = maxResults;
        this.includeDeleted = includeDeleted;
        this.pointInTime = pointInTime;
    }

    /**
     * Unlike most resources here, validate is public in this class. maxResults, includeDeleted and
     * pointInTime go unchecked, so V211 instances built by create, which hold null in the last
     * two, still pass.
     */
    @Override
    public void validate(final String fieldName,
                         final BaseFssApiResource parent) throws AwJsonException {
        validateFieldNotNull("path", path, fieldName);
        validateFieldNotNull("substring", substring, fieldName);
    }

    public String getPath() {
        return path;
    }

    public String getSubstring() {
        return substring;
    }

    public Integer getMaxResults() {
        return maxResults;
    }

    public Boolean getIncludeDeleted() {
        return includeDeleted;
    }

    public Long getPointInTime() {
        return pointInTime;
    }

    private static class V211 extends SearchPathRequest {
        private V211() {
        }

        @SuppressWarnings("unused")
        private V211(final String path, final String substring, final Integer maxResults) {
            // The two fields that only V300 takes are filled with null.
            super(path, substring, maxResults, null, null);
        }
    }

    private static class V300 extends SearchPathRequest {
        private V300() {
        }

        @SuppressWarnings("unused")
        private V300(final String path, final String substring,
                     final Integer maxResults, final Boolean includeDeleted, final Long pointInTime) {
            super(path, substring, maxResults, includeDeleted, pointInTime);
        }
    }
}
