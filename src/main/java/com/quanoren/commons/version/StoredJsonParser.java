package com.quanoren.commons.version;

import com.quanoren.commons.exception.InvalidInputException;

import java.lang.reflect.Type;

/**
 * Reads and writes the JSON part of a {@link StoredVersion} for a given version.
 */
public interface StoredJsonParser<V> {

    <T> T parse(V version, String json, Class<T> classOfT) throws UnsupportedVersionException, InvalidInputException;

    <T> T parse(V version, String json, Type typeOfClass) throws UnsupportedVersionException, InvalidInputException;

    /**
     * The version is passed so the same object can be written differently per version.
     */
    String toJson(V version, Object object);
}
