package com.quanoren.hcpaw.fss.api.version;

import com.google.common.base.Preconditions;
import com.quanoren.commons.version.Version;
import com.quanoren.commons.version.VersionKey;

import java.util.EnumSet;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * An enumeration of the FSS API versions
 */
public enum FssApiVersion implements VersionKey<FssApiVersion>  {
    
    /**
     * Declaration order is the version order for EnumSet.range, so new versions must be appended
     * in ascending order, and UNSET must stay first so it falls outside ranges that start at
     * VERSION_211.
     */
    UNSET("0.0.0"),
    VERSION_211("2.1.1"),
	VERSION_300("3.0.0"),
	VERSION_303("3.0.3");

    private final String versionString;
    private final Version versionValue;
    
    private FssApiVersion(final String versionString) {
        Preconditions.checkNotNull(versionString);
        this.versionString = versionString;
        // Parsed once per constant; a malformed string fails class initialization of the whole
        // enum.
        this.versionValue = Version.create(versionString);
    }
    
    /**
     * Gets the latest version supported by the local FSS code
     * 
     * @return The latest version supported by the local FSS code
     */
    public static FssApiVersion getLatest() {
        // Must be updated by hand when a constant is appended, since nothing ties it to the last
        // declared value.
        return VERSION_303;
    }
    
    /**
     * Gets the oldest version supported by the local FSS code
     * 
     * @return The oldest version supported by the local FSS code
     */
    public static FssApiVersion getOldest() {
        // Kept in step with the hard-coded lower bound in the single-argument
        // getSupportedVersionSet.
        return VERSION_211;
    }
    
    /**
     * Whether the version on which this method is called is greater than or equal to
     * the given {@code otherVersion}
     * 
     * @param otherVersion the other version against which this version is compared
     * @return true if this version is greater than or equal to {@code otherVersion}
     */
    @Override
    public boolean isGreaterThanOrEqualTo(FssApiVersion otherVersion) {
        // Comparisons use the parsed Version, not enum order, so they stay right even if
        // declaration order were wrong; a null argument throws NullPointerException.
        return this.versionValue.isGreaterThanOrEqualTo(otherVersion.versionValue);
    }
    
    /**
     * Whether the version on which this method is called is greater than 
     * the given {@code otherVersion}
     * 
     * @param otherVersion the other version against which this version is compared
     * @return true if this version is greater than {@code otherVersion}
     */
    @Override
    public boolean isGreaterThan(FssApiVersion otherVersion) {
        return this.versionValue.isGreaterThan(otherVersion.versionValue);
    }
    
    /**
     * Whether the version on which this method is called is less than or equal to
     * the given {@code otherVersion}
     * 
     * @param otherVersion the other version against which this version is compared
     * @return true if this version is less than or equal to {@code otherVersion}
     */
    @Override
    public boolean isLessThanOrEqualTo(FssApiVersion otherVersion) {
        return this.versionValue.isLessThanOrEqualTo(otherVersion.versionValue);
    }
    
    /**
     * Whether the version on which this method is called is less than 
     * the given {@code otherVersion}
     * 
     * @param otherVersion the other version against which this version is compared
     * @return true if this version is less than {@code otherVersion}
     */
    @Override
    public boolean isLessThan(FssApiVersion otherVersion) {
        return this.versionValue.isLessThan(otherVersion.versionValue);
    }
    
    /**
     * Get the version {@code String} value of this version instance
     * 
     * @return the version {@code String}
     */
    @Override
    public String getVersionString() {
        return versionString;
    }
    
    /**
     * Get the {@code FssApiVersion} as a {@code Version}
     * 
     * @return the {@code FssApiVersion} as a {@code Version}
     */
    public Version getVersion() {
        return versionValue;
    }
    
    /**
     * Gets the {@code FssApiVersion} from the string form of the version
     * 
     * @param versionString the string form of the {@code FssApiVersion}
     * @return the {@code FssApiVersion} matching the given {@code versionString}.  If the {@code versionString} does not
     *         match to a supported version, the default {@code UNSET} version is returned.
     */
    public static FssApiVersion getValueFromVersionString(String versionString) {
        if (versionString == null) {
            return UNSET;
        }
        
        // Surrounding whitespace is ignored, so " 3.0.0 " matches VERSION_300, but "3.0" matches
        // nothing and becomes UNSET.
        versionString = versionString.trim();
        for (FssApiVersion curr : FssApiVersion.values()) {
            if (versionString.equals(curr.getVersionString())) {
                return curr;
            }
        }
        
        // Unknown strings map to UNSET rather than throwing, so callers must check for UNSET
        // themselves.
        return UNSET;
    }
    
    /**
     * Gets a set of {@code FssApiVersion} from an input set of String representations of the versions
     * 
     * @param versionStrings the set of String representations of the {@code FssApiVersion}
     * @return a set of {@code FssApiVersion} from an input set of String representations of the versions
     */
    public static Set<FssApiVersion> getValuesFromStringSet(Set<String> versionStrings) {
        // Several unknown strings all collapse into one UNSET entry, so the result can be smaller
        // than the input; a null set throws NullPointerException.
        return versionStrings.stream()
                             .map(FssApiVersion::getValueFromVersionString)
                             .collect(Collectors.toSet());
    }
    
    /**
     * The String representation of the version
     * 
     * @return the String representation of the version
     * @see com.quanoren.hcpaw.fss.api.version.FssApiVersion#getVersionString() getVersionString
     */
    @Override
    public String toString() {
        return versionString;
    }
    
    /**
     * Gets a set of supported versions up to and including a given {@code highestSupportedVersion}.  The lowest supported
     * version is set to {@code FssApiVersion#getOldest()}
     * 
     * @param highestSupportedVersion the highest supported version in the set
     * @return a set of versions of {@code FssApiVersion} that are supported
     */
    public static Set<FssApiVersion> getSupportedVersionSet(FssApiVersion highestSupportedVersion) {
        // Passing UNSET throws IllegalArgumentException because it is declared before VERSION_211.
        return EnumSet.range(FssApiVersion.VERSION_211, highestSupportedVersion);
    }
    
    /**
     * Gets a set of supported versions between a {@code lowestSupportedVersion} and {@code highestSupportedVersion},
     * inclusive
     * 
     * @param lowestSupportedVersion the lowest supported version
     * @param highestSupportedVersion the highest supported version 
     * @return a set of versions of {@code FssApiVersion} that are supported
     */
    public static Set<FssApiVersion> getSupportedVersionSet(FssApiVersion lowestSupportedVersion, FssApiVersion highestSupportedVersion) {
        // Bounds follow declaration order and must not be reversed, or EnumSet.range throws
        // IllegalArgumentException; equal bounds give a one-element set.
        return EnumSet.range(lowestSupportedVersion, highestSupportedVersion);
    }
}
