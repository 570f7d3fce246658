/*
 * Holds impressum settings (an enabled flag, a name and a URL) as an API resource. Callers get
 * instances only through the version-gated static factories. Both factories accept version 4.2.0
 * or later and map it to the private V420 subclass; any earlier version throws
 * AwUnsupportedApiVersionException. The class exposes no setters, and equality and hashing compare
 * the three values.
 */
package com.quanoren.hcpaw.fss.api.model;

import static com.quanoren.hcpaw.fss.api.model.FssApiConstants.UNSUPPORTED_API_VERSION_ERROR;

import com.google.common.base.Objects;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import io.swagger.v3.oas.annotations.media.Schema;

// V4.2.0 and up
public class ImpressumInfo extends BaseFssApiResource {

    /**
     * Every version at or above 4.2.0 maps to V420, so newer versions share that class.
     */
    public static Class<? extends ImpressumInfo> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_420)) {
            return V420.class;
        }

        throw new AwUnsupportedApiVersionException(UNSUPPORTED_API_VERSION_ERROR);
    }

    /**
     * Uses the same version check as getFssApiClass, so a version accepted there also builds here.
     * Null values are stored as given.
     */
    public static ImpressumInfo create(FssApiVersion apiVersion, Boolean impressumEnabled, String impressumName, String impressumURL) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_420)) {
            return new V420(apiVersion, impressumEnabled, impressumName, impressumURL);
        }

        throw new AwUnsupportedApiVersionException(UNSUPPORTED_API_VERSION_ERROR);
    }

    @Schema(description = "True is impressum is enabled")
    private Boolean impressumEnabled;

    @Schema(description = "Name for impressum")
    private String impressumName;

    @Schema(description = "URL for impressum")
    private String impressumURL;


    /**
     * Leaves all three fields null; V420's no-argument constructor relies on it.
     */
    private ImpressumInfo() {
    }

    private ImpressumInfo(Boolean impressumEnabled, String impressumName, String impressumURL) {
        this.impressumEnabled = impressumEnabled;
        this.impressumName = impressumName;
        this.impressumURL = impressumURL;
    }


    public Boolean isImpressumEnabled() {
        return impressumEnabled;
    }

    public String getImpressumName() {
        return impressumName;
    }

    public String getImpressumURL() {
        return impressumURL;
    }

    @Override
    protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
    }

    @Override
    public boolean equals(Object o) {
        // An instance of any subclass, such as V420, can equal another by its values alone.
        if (o == null || !(o instanceof ImpressumInfo)) {
            return false;
        }
        if (o == this) {
            return true;
        }

        ImpressumInfo e = (ImpressumInfo)o;
        // Objects.equal treats two nulls as equal, so two instances with every field null are
        // equal.
        return Objects.equal(this.isImpressumEnabled(), e.isImpressumEnabled()) &&
                Objects.equal(this.getImpressumName(), e.getImpressumName()) &&
                Objects.equal(this.getImpressumURL(), e.getImpressumURL());
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, which keeps the two consistent.
        return Objects.hashCode(isImpressumEnabled(),
                                getImpressumName(),
                                getImpressumURL());
    }
    /**
     * The only concrete type the factories return.
     */
    private static class V420 extends ImpressumInfo {
        private V420() {}
        private V420(FssApiVersion apiVersion, Boolean impressumEnabled, String impressumName, String impressumURL) {
            super(impressumEnabled, impressumName, impressumURL);
        }
    }
}
