package com.quanoren.commons.version;

/**
 * Reads a version constant from its string form.
 */
public interface VersionParser<V> {

    /**
     * StoredVersion passes in the text before the first colon.
     */
    V parse(String raw);
}
