/*
 * Pairs an object with a version key and turns the pair into text made of the version string, a
 * colon and the JSON, and back again. Writing asks the given StoredJsonParser to encode the object
 * at the stored version. Parsing splits the text at the first colon, reads the version with the
 * VersionParser, then decodes the rest at that same version.
 */
package com.quanoren.commons.version;

import com.quanoren.commons.collections.Pair;
import com.quanoren.commons.exception.InvalidInputException;

import java.lang.reflect.Type;

/**
 * An object stored as text together with the version of its JSON: the version string, a
 * separator and the JSON, so the text can be read back with the same version.
 */
public class StoredVersion<V extends VersionKey<V>, T> {

    private static final char SEPARATOR = ':';

    private final V version;
    private final T object;

    public StoredVersion(V version, T object) {
        this.version = version;
        this.object = object;
    }

    public String toString(StoredJsonParser<V> parser) {
        return version.getVersionString() + SEPARATOR + parser.toJson(version, object);
    }

    public static <V extends VersionKey<V>, T> Pair<V, T> parse(String storedVersion, VersionParser<V> versionParser,
            StoredJsonParser<V> jsonParser, Class<T> classOfT) throws UnsupportedVersionException, InvalidInputException {
        return parse(storedVersion, versionParser, jsonParser, (Type) classOfT);
    }

    public static <V extends VersionKey<V>, T> Pair<V, T> parse(String storedVersion, VersionParser<V> versionParser,
            StoredJsonParser<V> jsonParser, Type typeOfClass) throws UnsupportedVersionException, InvalidInputException {
        // The split is at the first colon, so colons inside the JSON are kept; for example
        // "2.1:{\"a\":\"x:y\"}" gives version "2.1" and JSON {"a":"x:y"}. The version string
        // itself therefore must not contain a colon.
        int index = storedVersion.indexOf(SEPARATOR);
        if (index < 0) {
            // Text with no colon at all is reported as invalid input, not as an unsupported
            // version.
            throw new InvalidInputException(new IllegalArgumentException("No version in: " + storedVersion));
        }
        V version = versionParser.parse(storedVersion.substring(0, index));
        // Decoding at the parsed version lets the rules of that version read back what they wrote.
        T object = jsonParser.parse(version, storedVersion.substring(index + 1), typeOfClass);
        return new Pair<>(version, object);
    }
}
