/*
 * Models a request that carries a path, a label, a contact and a quota in bytes, and validate
 * requires all four. For API version 300 or later create returns the V300 subclass; otherwise it
 * throws AwUnsupportedApiVersionException. The single private constructor makes create the only
 * way to build one.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * Model of Team Folder create request
 */

public abstract class TeamFolderCreateRequest extends BaseFssApiResource {

    // field values
    private String path;
    private String label;
    private String contact;
    /**
     * Boxed so that an unset quota stays null and fails validate. The value is a plain byte count,
     * for example 1073741824 for 1 GiB, and no range is enforced here.
     */
    private Long quotaBytes;

    private TeamFolderCreateRequest(String path, String label, String contact, Long quotaBytes) {
        this.path = path;
        this.label = label;
        this.contact = contact;
        this.quotaBytes = quotaBytes;
    }

    @Override
    public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
        this.validateFieldNotNull("path", path, fieldName);
        this.validateFieldNotNull("label", label, fieldName);
        this.validateFieldNotNull("contact", contact, fieldName);
        // quotaBytes is checked under the name "quota", so a missing quota is reported with that
        // name rather than the Java field name.
        this.validateFieldNotNull("quota", quotaBytes, fieldName);

    }

    public String getPath() {
        return path;
    }

    public String getLabel() {
        return label;
    }

    public String getContact() {
        return contact;
    }

    public Long getQuotaBytes() {
        return quotaBytes;
    }

    // Factory methods
    public static Class<? extends TeamFolderCreateRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }


    /**
     * Arguments go to the constructor in order. path, label and contact are all Strings, so
     * swapping two of them still compiles.
     */
    public static TeamFolderCreateRequest create(FssApiVersion apiVersion, String path, String label, String contact, Long quotaBytes) throws AwUnsupportedApiVersionException {
        // create accepts the same versions as getFssApiClass.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(apiVersion, path, label, contact, quotaBytes);
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }


    private static class V300 extends TeamFolderCreateRequest {
        private V300(FssApiVersion apiVersion, String path, String label, String contact, Long quotaBytes) {
            super(path, label, contact, quotaBytes);
        }
    }
}
