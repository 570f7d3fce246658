/*
 * Declares a non-HTTP exception for an unsupported FSS API version. It builds its message either
 * from the version itself or from caller-supplied text.
 */
package com.quanoren.hcpaw.fss.api.exception;

import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public class AwUnsupportedApiVersionException extends AnywhereException {

    private static final long serialVersionUID = 1L;

    public AwUnsupportedApiVersionException(final FssApiVersion unsupportedVersion) {
        // String concatenation calls toString on the version, so a null version gives the message
        // ending in "null" rather than failing.
        super("Unsupported FSS API version: " + unsupportedVersion);
    }

    public AwUnsupportedApiVersionException(final String msg) {
        super(msg);
    }
}
