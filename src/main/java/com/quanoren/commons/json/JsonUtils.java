package com.quanoren.commons.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.apache.commons.lang.ArrayUtils;

/**
 * Holds two pre-built Gson instances, one per method type, so field exclusion is decided once at
 * class load instead of per call.
 */
public class JsonUtils
{
    public enum MethodType
    {
        PUT, POST
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(
    { ElementType.FIELD })
    public @interface ExcludeFrom
    {

        // A field is dropped only for the method types listed here; an empty array drops it from
        // neither PUT nor POST output.
        MethodType[] value();

    }

    private static final Gson GSON_PUT;
    private static final Gson GSON_POST;


    /**
     * Both instances are built once and shared; Gson is thread-safe after creation, so concurrent
     * serialization needs no locking.
     */
    static
    {
        GSON_PUT = new GsonBuilder().setPrettyPrinting().setExclusionStrategies(getPutExclusionStrategy()).create();
        GSON_POST = new GsonBuilder().setPrettyPrinting().setExclusionStrategies(getPostExclusionStrategy()).create();
    }

    /**
     * Returns json for api put. Any fields annotated with <code>@ExcludeFrom({MethodType.PUT})</code> will be excluded from the object json
     * 
     * @param object the object to serialize
     * @return the json string
     */
    public static String getJsonForPut(final Object object) {
        // A field marked only for POST still appears here, since each instance checks just its own
        // method type.
        return GSON_PUT.toJson(object);
    }

    /**
     * Returns json for api post. Any fields annotated with <code>@ExcludeFrom({MethodType.POST})</code> will be excluded from the object json
     * 
     * @param object the object to serialize
     * @return the json string
     */
    public static String getJsonForPost(final Object object) {
        return GSON_POST.toJson(object);
    }

    /**
     * @return ExclusionStrategy for API 'put' path
     */
    private static ExclusionStrategy getPutExclusionStrategy() {
        return getMethodExclusionStrategy(MethodType.PUT);
    }

    /**
     * @return ExclusionStrategy for API 'post' path
     */
    private static ExclusionStrategy getPostExclusionStrategy() {
        return getMethodExclusionStrategy(MethodType.POST);
    }

    /**
     * @return ExclusionStrategy based upon annotations
     */
    private static ExclusionStrategy getMethodExclusionStrategy(final MethodType methodType) {
        // Only fields are filtered; whole classes are never skipped, so unannotated fields always
        // serialize.
        return new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(final FieldAttributes f) {
                final ExcludeFrom excludes = f.getAnnotation(ExcludeFrom.class);
                if (excludes != null) {
                    // Skips the field only when its annotation lists this exact method type.
                    return ArrayUtils.contains(excludes.value(), methodType);
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(final Class<?> clazz) {
                return false;
            }
        };
    }
}
