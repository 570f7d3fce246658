package com.quanoren.commons.version;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.quanoren.commons.exception.Exceptions;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Used to adapt an object to/from JSON that may vary with versions of the API.
 *
 * This factory allows an object to be serialized/deserialized based on an API version.  A typeadapter factory
 * instances should be created per API version and registered with the GSON object.
 */
public abstract class VersionedGsonTypeAdapterFactory<K extends Enum<K> & VersionKey<K>> implements TypeAdapterFactory {

    private final Class<K> versionClazz;
    private final K apiVersion;

    /**
     * Subclasses must implement this method to provide the handler method on the object being adapted.
     * The handler should create the class that corresponds to the version being passed in.<br/>
     * <pre>
     * <code>
     *      protected String getClassMethodName() {
     *          return "getAdaptedClass";
     *      }
     *
     *      public static Class<? extends XClass> getAdaptedClass(ResourceVersion apiVersion) {
     *          switch(apiVersion) {
     *              case v1:
     *              case v2:
     *                  return XClassImpl1.class;
     *          }
     *          return XClassImpl2.class;
     *      }
     * </code>
     * </pre>
     *
     * @return The name of a method on the object being adapted that returns the specific class to
     * serialize/deserialize to/from.
     */
    protected abstract String getClassMethodName();

    /**
     * Constructor.
     *
     * @param apiVersion The api version that this factory is working with.
     * @param clazz The enum class of the api versions.
     */
    protected VersionedGsonTypeAdapterFactory(K apiVersion, Class<K> clazz) {
        this.versionClazz = clazz;
        this.apiVersion = apiVersion;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // The return type of the reading/writing will be an instance of the class corresponding to the declared type.
        
        Class<T> clazz = (Class<T>) type.getRawType();
        try {
            // getMethod sees only public methods, and the parameter type must be exactly the
            // version enum class. A type without such a method raises NoSuchMethodException and is
            // left to other factories.
            Method method = clazz.getMethod(getClassMethodName(), versionClazz);
            if(method == null) {
                // If there is no method, punt and let another factory handle it
                return null;
            }
            // Each requested type gets its own adapter bound to this factory's single API version.
            return new VersionedJsonTypeAdapter<T>(gson, apiVersion, clazz, method);
        } catch (NoSuchMethodException e) {
            // Not a versioned type.. don't handle it.
            return null;
        }
    }

    /**
     * Implements a type adapter that will allow switching between versioned implementations.
     */
    protected class VersionedJsonTypeAdapter<T> extends TypeAdapter<T> {
        private final Gson gson;
        private final K apiVersion;
        private final Class<T> clazz;
        private final Method method;
        
        public VersionedJsonTypeAdapter(Gson gson, K apiVersion, Class<T> clazz, Method method) {
            this.gson = gson;
            this.apiVersion = apiVersion;
            this.clazz = clazz;
            this.method = method;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            // Writing always uses the declared class, not the version-specific one. The delegate
            // lookup skips this factory, so it does not recurse back into this adapter.
            getAdapter(clazz).write(out, value);
        }

        @Override
        @SuppressWarnings("unchecked")
        public T read(JsonReader in) throws IOException {
            // Initial value only satisfies definite assignment. Every failure path below throws,
            // so reading never falls back to it.
            Class<? extends T> c = clazz;
            try {
                // The receiver is null, so the handler method must be static. It picks the
                // concrete class for this adapter's version.
                c = (Class<? extends T>) method.invoke(null, apiVersion);
            } catch (IllegalAccessException e) {
                handleCheckedException(e);
            } catch (InvocationTargetException e) {
                handleCheckedException(e);
            }
            return getAdapter(c).read(in);
        }

        @SuppressWarnings("unchecked")
        private TypeAdapter<T> getAdapter(Class<?> clazz) {
            // getDelegateAdapter skips this factory when resolving, which stops the chosen class
            // from looping back into this adapter.
            return (TypeAdapter<T>) gson.getDelegateAdapter(VersionedGsonTypeAdapterFactory.this, TypeToken.get(clazz));
        }

    }

    /**
     * Ends in a throw on every path. An exception that is neither rethrown as-is nor unwrapped is
     * wrapped in an IOException.
     */
    private void handleCheckedException(Exception e) throws IOException {
        Exceptions.unwrapUnchecked(e);
        Exceptions.unwrap(e, IOException.class);
        throw new IOException(e);
    }
}
