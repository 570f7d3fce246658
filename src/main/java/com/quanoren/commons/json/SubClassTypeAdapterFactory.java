package com.quanoren.commons.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Arrays;

/**
 * Type adapter factory for handling of objects with subclasses.
 * <p>
 * In order to (de)serialize subclasses annotate object class with {@link JsonSubClasses} annotation and (de)serialize with a {@link Gson} instance
 * using this factory:
 * 
 * <pre>
 * {@code
 * final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new SubClassTypeAdapterFactory()).create();
 * }
 * </pre>
 */
public class SubClassTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * Wraps the value in an object keyed by the name of its concrete class.
     */
    protected class SubClassTypeAdapter<T> extends TypeAdapter<T> {
        private final Gson gson;
        private final Class<?>[] classes;

        public SubClassTypeAdapter(final Gson gson, final Class<?>[] classes) {
            this.gson = gson;
            this.classes = classes;
        }

        @Override
        @SuppressWarnings({ "rawtypes", "unchecked" })
        public void write(final JsonWriter out, final T value) throws IOException {
            // Output shape is a single-key object, e.g. {"Circle": {...}}, where the key is the
            // concrete class name and the value is that class's own JSON.
            out.beginObject();

            // Get the value class and it's adapter
            final Class clazz = value.getClass();
            // The name comes from the runtime class, so a subclass not listed in JsonSubClasses
            // still writes but cannot be read back.
            out.name(getName(clazz));
            final TypeAdapter adapter = getAdapter(clazz);
            adapter.write(out, value);

            out.endObject();
        }

        @Override
        public T read(final JsonReader in) throws IOException {
            T obj = null;

            in.beginObject();

            // Get the class name json name
            final String name = in.nextName();

            // Try and find the class
            for (final Class<?> clazz : classes) {
                // Only the first key is inspected; matching uses the same naming rule as write, so
                // an annotated name and its simple name are not interchangeable.
                if (name.equals(getName(clazz))) {
                    // Found it
                    final TypeAdapter<T> adapter = getAdapter(clazz);
                    obj = adapter.read(in);
                    break;
                }
            }

            // Couldn't find it
            if (obj == null) {
                throw new JsonParseException("Could not find class with name " + name + " in references " + Arrays.toString(classes));
            }

            // Any further keys after the first make this fail, so the wrapper must hold exactly
            // one entry.
            in.endObject();

            return obj;
        }

        /**
         * Get the delegate adapter for the given class
         * 
         * @param clazz the class to get the adapter for
         * @return the delegate adapter
         */
        @SuppressWarnings("unchecked")
        private TypeAdapter<T> getAdapter(final Class<?> clazz) {
            // Passing this factory skips it, so the concrete class gets its normal adapter instead
            // of being wrapped again and recursing.
            return (TypeAdapter<T>) gson.getDelegateAdapter(SubClassTypeAdapterFactory.this, TypeToken.get(clazz));
        }

        /**
         * Get the name of this class
         * 
         * @param clazz the class to name
         * @return the {@link JsonSubClassName} value, or the simple class name
         */
        private String getName(final Class<?> clazz) {
            final String name;
            final JsonSubClassName referenceName = clazz.getAnnotation(JsonSubClassName.class);
            if (referenceName != null) {
                name = referenceName.value();
            } else {
                // Two listed classes with the same simple name in different packages would
                // collide; the first in the array wins on read.
                name = clazz.getSimpleName();
            }
            return name;
        }
    }

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // Only the declared raw type is checked, so the annotation must sit on the type being
        // (de)serialized, not only on its subclasses.
        final Class<?> clazz = type.getRawType();

        // Check for JsonSubClasses annotation
        final JsonSubClasses reference = clazz.getAnnotation(JsonSubClasses.class);
        if (reference != null) {
            // A null value is written and read as JSON null, not wrapped.
            return new SubClassTypeAdapter<T>(gson, reference.value()).nullSafe();
        }

        // Do nothing
        return null;
    }
}
