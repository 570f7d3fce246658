/*
 * Describes a request to create a link on a path. It has an optional lifetime in days, an optional
 * public flag, a required access-code flag and a required set of permissions. Objects come either
 * from create with explicit values or from create with a reader, which parses JSON into the nested
 * V211 class through the inherited fromJson. Both overloads and getFssApiClass accept only
 * versions that pass isGreaterThanOrEqualTo(VERSION_211) and throw
 * AwUnsupportedApiVersionException otherwise. The value-based path copies permissions into an
 * immutable set, and validate checks the required fields.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.google.common.collect.ImmutableSet;
import com.google.gson.annotations.SerializedName;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.InputStreamReader;
import java.util.Set;

/**
 * FSS API LinkCreate request POJO.
 */
public abstract class LinkCreateRequest extends BaseFssApiResource {

    /* ---------------------------------------------------------------------
     * Fields: required fields are checked in validate().
     * ---------------------------------------------------------------------
     */
    
    // Required
    private String path;

    // Optional
    private Integer expirationDays;
    
    // Optional
    @SerializedName("public")
    private Boolean publicLink;
    
    // Required
    private boolean accessCode;
    
    // Required
    private Set<LinkPermission> permissions;

    /**
     * Returns the same V211 class that both create overloads produce, so code that deserializes
     * with this class gets the same type as code that builds from values.
     */
    public static Class<? extends LinkCreateRequest> getFssApiClass(final FssApiVersion apiVersion) 
            throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
            return V211.class;
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
    
    public static LinkCreateRequest create(final FssApiVersion apiVersion, 
            final String path, final Integer expirationDays, final Boolean publicLink, 
            final boolean accessCode, final Set<LinkPermission> permissions) 
            throws AwUnsupportedApiVersionException {
        if(apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
            // Any version that passes the check gets V211, so newer versions share its fields and
            // rules.
            return new V211(path, expirationDays, publicLink, accessCode, permissions);
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Parses the reader's JSON into V211 through the inherited fromJson; AwJsonException is
     * declared for input that cannot be read.
     */
    public static LinkCreateRequest create(final FssApiVersion apiVersion, final InputStreamReader reader) 
            throws AwJsonException, AwUnsupportedApiVersionException {
        if(apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
            return fromJson(apiVersion, reader, V211.class);
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
    
    /**
     * Leaves object fields null and the primitive accessCode false, so an instance made this way
     * carries false rather than a missing value for that flag.
     */
    private LinkCreateRequest() {}
    
    private LinkCreateRequest(final String path, final Integer expirationDays, final Boolean publicLink, 
            final boolean accessCode, final Set<LinkPermission> permissions) {
        this.path = path;
        this.expirationDays = expirationDays;
        this.publicLink = publicLink;
        this.accessCode = accessCode;
        // Guava's ImmutableSet.copyOf throws NullPointerException for a null set or a null
        // element, so a request built from values always holds a non-null set that later changes
        // to the caller's set cannot reach.
        this.permissions = ImmutableSet.copyOf(permissions);
    }

    @Override
    public void validate(final String fieldName, final BaseFssApiResource parent) throws AwJsonException {
        // All three checks run against the fields as stored, which covers objects that came
        // through JSON rather than through the copying constructor.
        validateFieldNotNull("path", path, fieldName);
        validateFieldNotNull("permissions", permissions, fieldName);
        validateFieldNotNull("accessCode", accessCode, fieldName);
    }
    
    /**
     * The concrete form for both creation paths; its constructors only forward to the private ones
     * above.
     */
    private static class V211 extends LinkCreateRequest {
        private V211() {}
        
        private V211(final String path, final Integer expirationDays, final Boolean publicLink, 
                final boolean accessCode, final Set<LinkPermission> permissions) {
            super(path, expirationDays, publicLink, accessCode, permissions);
        }
    }

    public String getPath() {
        return path;
    }

    public Integer getExpirationDays() {
        return expirationDays;
    }

    /**
     * Returns null when no public flag was given, so callers that unbox it must handle that case.
     */
    public Boolean isPublicLink() {
        return publicLink;
    }

    public boolean hasAccessCode() {
        return accessCode;
    }

    public Set<LinkPermission> getPermissions() {
        return permissions;
    }
}
