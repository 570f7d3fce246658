package com.quanoren.commons.exception;

/**
 * Thrown when input, such as JSON text, cannot be read as the expected type.
 */
public class InvalidInputException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Only a cause is taken; the message comes from the cause's toString.
     */
    public InvalidInputException(Throwable cause) {
        super(cause);
    }
}
