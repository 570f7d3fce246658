package com.quanoren.commons.strings;

import com.google.common.base.Splitter;

/**
 * Shared splitters.
 */
public class Splitters {

    /**
     * Example: " a, ,b ," splits into [a, b], with spaces trimmed and empty parts dropped.
     */
    private static final Splitter COMMA = Splitter.on(',').trimResults().omitEmptyStrings();

    private Splitters() {
    }

    /**
     * @return a splitter on commas that trims the parts and drops empty ones
     */
    public static Splitter comma() {
        return COMMA;
    }
}
