package com.quanoren.commons.version;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.quanoren.commons.exception.Exceptions;
import com.quanoren.commons.json.SubClassTypeAdapterFactory;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.Map;

/**
 * Helper class for converting to/from Versioned JSON.
 */
public class VersionedGsonHelper<V extends Enum<V> & VersionKey<V>> {

    private final V latestApiVersion;
    private final Map<V, Gson> apiVersionToGsonMap;

    /**
     * @param factoryBuilder Builds the versioned gson type adapter factories to add to the GSON instance.
     * @param clazz The class whose enum values corresponds to each possible API version.
     */
    public VersionedGsonHelper(VersionedGsonTypeAdapterFactoryBuilder<V> factoryBuilder, Class<V> clazz) {
        this(factoryBuilder, clazz, false);
    }

    /**
     * @param factoryBuilder Builds the versioned gson type adapter factories to add to the GSON instance.
     * @param clazz The class whose enum values corresponds to each possible API version.
     * @param prettyPrint Whether the gson output should be pretty printed.
     */
    public VersionedGsonHelper(VersionedGsonTypeAdapterFactoryBuilder<V> factoryBuilder, Class<V> clazz, boolean prettyPrint) {
        // One Gson is built per enum constant, so after construction every non-null version has an
        // entry and the lookup in getGson never misses.
        apiVersionToGsonMap = new EnumMap<>(clazz);
        V latestApiVersion = null;
        for (V apiVersion : clazz.getEnumConstants()) {
            // Find the latest API version and remember it
            if(latestApiVersion == null) {
                latestApiVersion = apiVersion;
            } else if(apiVersion.isGreaterThanOrEqualTo(latestApiVersion)) {
                latestApiVersion = apiVersion;
            }

            // Build a version specific GSON instance
            GsonBuilder gb = new GsonBuilder();
            if(prettyPrint) {
                gb.setPrettyPrinting();
            }
            // The versioned factory is built for this specific constant, so each Gson only
            // resolves classes for its own version.
            gb.registerTypeAdapterFactory(factoryBuilder.build(apiVersion));
            gb.registerTypeAdapterFactory(new EnumTypeAdapterFactory());
            gb.registerTypeAdapterFactory(new SubClassTypeAdapterFactory());
            apiVersionToGsonMap.put(apiVersion, gb.create());
        }
        this.latestApiVersion = latestApiVersion;
    }

    public V getLatestVersion() {
        return latestApiVersion;
    }

    public <T> T fromJson(V apiVersion, String json, Class<T> classOfT) throws UnsupportedVersionException {
        try {
            return getGson(apiVersion).fromJson(json, classOfT);
        } catch(JsonParseException e) {
            // Gives a nested UnsupportedVersionException a chance to escape as the checked
            // exception. If that call returns, the original parse exception is rethrown unchanged.
            throwUnsupportedCause(e);
            throw e;
        }
    }

    public <T> T fromJson(V apiVersion, String json, Type typeOfClass) throws UnsupportedVersionException {
        try {
            return getGson(apiVersion).fromJson(json, typeOfClass);
        } catch(JsonParseException e) {
            throwUnsupportedCause(e);
            throw e;
        }
    }

    public <T> T fromJson(V apiVersion, Reader json, Class<T> classOfT) throws UnsupportedVersionException {
        try {
            return getGson(apiVersion).fromJson(json, classOfT);
        } catch(JsonParseException e) {
            throwUnsupportedCause(e);
            throw e;
        }
    }

    public <T> Gson getGson(V apiVersion) {
        // Rejects null up front with a NullPointerException, so a missing version is never
        // mistaken for an unknown one.
        Preconditions.checkNotNull(apiVersion);
        return apiVersionToGsonMap.get(apiVersion);
    }

    private void throwUnsupportedCause(JsonParseException e) throws UnsupportedVersionException {
        // Following can throw UnsupportedVersion
        Exceptions.unwrapDeep(e, UnsupportedVersionException.class);
    }

}
