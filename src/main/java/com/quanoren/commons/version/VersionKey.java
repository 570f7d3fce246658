package com.quanoren.commons.version;

/**
 * A version constant, typically an enum, that can be compared with the others of its type.
 */
public interface VersionKey<V> {

    boolean isGreaterThanOrEqualTo(V otherVersion);

    boolean isGreaterThan(V otherVersion);

    boolean isLessThanOrEqualTo(V otherVersion);

    boolean isLessThan(V otherVersion);

    /**
     * StoredVersion writes this before its colon separator, so it must hold no colon.
     */
    String getVersionString();
}
