/*
 * A plain exception type, outside the HTTP exception hierarchy, whose four constructors cover no
 * argument, message, message with cause, and cause alone.
 */
package com.quanoren.hcpaw.fss.api.exception;

public class AwJsonException extends AnywhereException {

    private static final long serialVersionUID = 1L;

    /**
     * Each constructor forwards directly to the matching AnywhereException constructor and adds
     * nothing of its own.
     */
    public AwJsonException() {
        super();
    }

    public AwJsonException(String msg) {
        super(msg);
    }

    public AwJsonException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public AwJsonException(Throwable cause) {
        super(cause);
    }
}
