package com.quanoren.commons.version;

/**
 * Thrown when data is in a version that cannot be handled.
 */
public class UnsupportedVersionException extends Exception {

    /**
     * Carries no message or cause; the type alone tells what went wrong.
     */
    private static final long serialVersionUID = 1L;
}
