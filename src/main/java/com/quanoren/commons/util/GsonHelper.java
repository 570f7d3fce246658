/*
 * Serializes objects to JSON through two static Gson instances, each built once with default
 * settings: one writes compact output and the other pretty-printed output.
 */
package com.quanoren.commons.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.lang.reflect.Type;

/**
 * Converts objects to JSON with one shared Gson that knows no API version.
 */
public class GsonHelper {

    /**
     * No type adapter factories are registered here, so none of the versioned or enum handling
     * applies to this output.
     */
    private static final Gson GSON = new Gson();
    private static final Gson PRETTY_GSON = new GsonBuilder().setPrettyPrinting().create();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJson(Object object, Type typeOfObject) {
        return GSON.toJson(object, typeOfObject);
    }

    public static void toJson(Object object, Type typeOfObject, JsonWriter writer) {
        GSON.toJson(object, typeOfObject, writer);
    }

    public static String toPrettyJson(Object object) {
        return PRETTY_GSON.toJson(object);
    }
}
