package com.quanoren.commons.version;

/**
 * Builds the versioned type adapter factory for one version.
 */
public interface VersionedGsonTypeAdapterFactoryBuilder<V extends Enum<V> & VersionKey<V>> {

    /**
     * The returned factory serves only the apiVersion given here.
     */
    VersionedGsonTypeAdapterFactory<V> build(V apiVersion);
}
