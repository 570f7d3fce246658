/*
 * Builds one versioned Gson type adapter factory per FssApiVersion, passing the enum class and a
 * method name to the shared base. The constructor is private, so instances come only from the
 * nested builder, which FssApiGsonHelper hands to VersionedGsonHelper.
 */
package com.quanoren.hcpaw.fss.api.version;

import com.quanoren.commons.version.VersionedGsonTypeAdapterFactory;
import com.quanoren.commons.version.VersionedGsonTypeAdapterFactoryBuilder;

/**
 * A version aware type adapter factory
 */
public class FssApiTypeAdapterFactory extends VersionedGsonTypeAdapterFactory<FssApiVersion> {

    /**
     * Private, so the base class receives this name only through getClassMethodName.
     */
    private static final String STATIC_FSS_API_CLASS_METHOD = "getFssApiClass";
    
    /**
     * Creates a factory for the given API version
     */
    private FssApiTypeAdapterFactory(FssApiVersion apiVersion) {
        super(apiVersion, FssApiVersion.class);
    }
    
    @Override
    protected String getClassMethodName() {
        return STATIC_FSS_API_CLASS_METHOD;
    }
    
    public static class FssApiTypeAdapterFactoryBuilder implements VersionedGsonTypeAdapterFactoryBuilder<FssApiVersion> {

        @Override
        public FssApiTypeAdapterFactory build(FssApiVersion apiVersion) {
            return new FssApiTypeAdapterFactory(apiVersion);
        }
        
    }

}
