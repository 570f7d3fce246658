package com.quanoren.commons.version;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes and reads enums by their constant name. A name that the enum does not know reads as
 * null, so a value added in another version does not break the whole object.
 */
public class EnumTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Null tells Gson this factory does not handle the type; Enum itself has no constants to
        // match.
        if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
            return null;
        }
        // A constant with a body is a subclass of its enum type.
        final Class enumClass = rawType.isEnum() ? rawType : rawType.getSuperclass();
        return (TypeAdapter<T>) new TypeAdapter<Enum>() {
            @Override
            public void write(JsonWriter out, Enum value) throws IOException {
                // name() ignores any toString override, so the text is always the constant name.
                out.value(value == null ? null : value.name());
            }

            @Override
            public Enum read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                // A number token is read as its text too, and then matches no constant name.
                String name = in.nextString();
                for (Object constant : enumClass.getEnumConstants()) {
                    // Names match exactly, case included.
                    if (((Enum) constant).name().equals(name)) {
                        return (Enum) constant;
                    }
                }
                // Callers must allow null here even where the JSON held a value.
                return null;
            }
        };
    }
}
