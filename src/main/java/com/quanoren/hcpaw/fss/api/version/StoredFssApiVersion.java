/*
 * Pairs an object with the FSS API version it was stored under, binding the generic stored-version
 * base to FssApiVersion. Both parse overloads give the base two parsers: one for the version text
 * and FssApiGsonHelper.PARSER for the JSON body.
 */
package com.quanoren.hcpaw.fss.api.version;

import com.quanoren.commons.collections.Pair;
import com.quanoren.commons.exception.InvalidInputException;
import com.quanoren.commons.version.StoredVersion;
import com.quanoren.commons.version.UnsupportedVersionException;
import com.quanoren.commons.version.VersionParser;

import java.lang.reflect.Type;

public class StoredFssApiVersion<T> extends StoredVersion<FssApiVersion, T> {

    /**
     * Trims the text and matches it exactly against each constant's version string; null or
     * unmatched text yields UNSET instead of an exception.
     */
    public static final VersionParser<FssApiVersion> PARSER = new VersionParser<FssApiVersion>() {

        @Override
        public FssApiVersion parse(String raw) {
            return FssApiVersion.getValueFromVersionString(raw);
        }
        
    };
    
    
    public StoredFssApiVersion(FssApiVersion version, T object) {
        super(version, object);
    }

    
    public static <T> Pair<FssApiVersion, T> parse(String storedVersion, Class<T> classOfT)
            throws UnsupportedVersionException, UnsupportedOperationException, InvalidInputException {
        return parse(storedVersion, PARSER, FssApiGsonHelper.PARSER, classOfT);
    }
    
    public static <T> Pair<FssApiVersion, T> parse(String storedVersion, Type typeOfClass)
            throws UnsupportedVersionException, UnsupportedOperationException, InvalidInputException {
        return parse(storedVersion, PARSER, FssApiGsonHelper.PARSER, typeOfClass);
    }
    
    @Override
    public String toString() {
        // Serializes through the same JSON parser that the parse methods use.
        return toString(FssApiGsonHelper.PARSER);
    }
    
}
