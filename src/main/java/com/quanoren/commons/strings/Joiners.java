package com.quanoren.commons.strings;

import com.google.common.base.Joiner;

/**
 * Shared joiners.
 */
public class Joiners {

    /**
     * Joiner is immutable, so one instance serves all callers; null parts make join throw.
     */
    private static final Joiner COMMA = Joiner.on(',');

    private Joiners() {
    }

    /**
     * @return a joiner that puts a comma between the parts
     */
    public static Joiner comma() {
        return COMMA;
    }
}
