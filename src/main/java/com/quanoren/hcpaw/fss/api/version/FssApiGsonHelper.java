package com.quanoren.hcpaw.fss.api.version;

import com.google.gson.Gson;
import com.quanoren.commons.exception.InvalidInputException;
import com.quanoren.commons.util.GsonHelper;
import com.quanoren.commons.version.StoredJsonParser;
import com.quanoren.commons.version.UnsupportedVersionException;
import com.quanoren.commons.version.VersionedGsonHelper;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 
 * A container for methods that handle deserialization of json data.  
 *
 * The main difference between GsonHelper, which this class extends, and the VersionedGsonHelper, which this class uses,
 * is an accessor method to retrieve the latest defined version of the API.
 */
public class FssApiGsonHelper extends GsonHelper {

    /**
     * One shared helper builds every per-version Gson through the FSS factory builder, so all
     * static methods here see the same adapters for a given version.
     */
    private static final VersionedGsonHelper<FssApiVersion> helper = new VersionedGsonHelper<>(
            new FssApiTypeAdapterFactory.FssApiTypeAdapterFactoryBuilder(), FssApiVersion.class);
    
    // The most current API version
    public static final FssApiVersion latestApiVersion = helper.getLatestVersion();

    /**
     * 
     * @return the latest API version (the most current version supported by the local FSS code)
     */
    public static FssApiVersion getLatestApiVersion() {
        return latestApiVersion;
    }
    
    /**
     * Version-aware JSON deserializer.  This is a wrapper around {@link Gson#fromJson(java.lang.String, java.lang.Class)}
     * that adds JSON version awareness.
     * 
     * @param apiVersion the JSON version
     * @param json the string from which the object is to be deserialized
     * @param classOfT the class of T
     * @return an object of type T from the string. Returns {@code null} if {@code json} is {@code null}.
     * @throws InvalidInputException if the given string cannot be parsed as valid JSON for the given {@code classOfT}
     */
    public static <T> T fromJson(FssApiVersion apiVersion, String json, Class<T> classOfT)
            throws InvalidInputException {
        
        try {
            // Only UnsupportedVersionException is translated; other failures from the helper
            // propagate unchanged.
            return helper.fromJson(apiVersion, json, classOfT);
        } catch (UnsupportedVersionException uve) {
            // Callers see an unknown or unsupported version as invalid input, keeping the throws
            // clause to the one checked exception.
            throw new InvalidInputException(uve);
        }
    }
    
    /**
     * Gson deserializer by the JSON version.  This is a wrapper around {@link Gson#fromJson(java.lang.String, java.lang.reflect.Type)}
     * that adds JSON version awareness.
     * 
     * @param apiVersion The JSON version
     * @param json The string from which the object is to be deserialized
     * @param typeOfClass The specific genericized type of src
     * @return An object of type T from the string. Returns {@code null} if {@code json} is {@code null}.
     * @throws InvalidInputException if the given string cannot be parsed as valid JSON for the given {@code typeOfClass}
     */
    public static <T> T fromJson(FssApiVersion apiVersion, String json, Type typeOfClass)
            throws InvalidInputException {
        
        try {
            // Same translation as the Class overload, but the Type form is needed for generic
            // targets such as lists, whose element type a Class cannot carry.
            return helper.fromJson(apiVersion, json, typeOfClass);
        } catch (UnsupportedVersionException uve) {
            throw new InvalidInputException(uve);
        }
    }
    
    /**
     * Version-aware JSON deserializer reading from a {@code Reader}.
     * 
     * @param apiVersion the JSON version
     * @param json the Reader from which the object is to be deserialized
     * @param classOfT the class of T
     * @return an object of type T from the reader.
     * @throws InvalidInputException if the given input cannot be parsed as valid JSON for the given {@code classOfT}
     */
    public static <T> T fromJson(FssApiVersion apiVersion, Reader json, Class<T> classOfT)
            throws InvalidInputException {
        
        try {
            // Unlike the String overloads, no null-input result is documented for a Reader; the
            // helper decides what an empty stream yields.
            return helper.fromJson(apiVersion, json, classOfT);
        } catch (UnsupportedVersionException uve) {
            throw new InvalidInputException(uve);
        }
    }
    
    /**
     * Serialize the given object, using the version aware {@code Gson}.
     * 
     * @param apiVersion the API version to serialize with
     * @param objectT an object to be serialized
     * @return the JSON string for the object
     */
    @SuppressWarnings("unchecked")
    public static <T> String toJson(FssApiVersion apiVersion, T objectT) {
        // No version exception is caught here, so serialization relies on getGson accepting any
        // enum value it is given, including UNSET.
        return helper.getGson(apiVersion).toJson(objectT);
    }
    
    /**
     * Grabs the {@code Gson} instance for the given API version.
     * 
     * @param apiVersion the API version to get the Gson for
     * @return the {@code Gson} for the given {@code FssApiVersion}
     */
    public static Gson getGson(FssApiVersion apiVersion) {
        return helper.getGson(apiVersion);
    }
    
    /**
     * A parser for versioned stored object.
     */
    public static final StoredJsonParser<FssApiVersion> PARSER = new StoredJsonParser<FssApiVersion>() {

        // Declares UnsupportedVersionException to match the interface, though fromJson already
        // turns it into InvalidInputException.
        @Override
        public <T> T parse(FssApiVersion version, String raw, Class<T> classOfT)
                throws UnsupportedVersionException, InvalidInputException {
            return fromJson(version, raw, classOfT);
        }

        @Override
        public <T> T parse(FssApiVersion version, String json, Type typeOfClass)
                throws UnsupportedVersionException, InvalidInputException {
            return fromJson(version, json, typeOfClass);
        }

        @Override
        public String toJson(FssApiVersion version, Object object) {
            // Qualified with the class name because the unqualified name would resolve to this
            // anonymous class's own toJson and recurse forever.
            return FssApiGsonHelper.toJson(version, object);
        }
        
    };

    
}
