package com.quanoren.hcpaw.fss.api;

import com.quanoren.hcpaw.fss.api.exception.AnywhereException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.IOException;

/**
 * Runs an API call at the latest API version common to this client and the server. When the
 * server refuses that version, the connector has already lowered it from the server's supported
 * versions, so the call is run again at the new version.
 */
public class ApiVersionedAction {

    /**
     * An API call made at a given API version.
     */
    @FunctionalInterface
    public interface Action<T> {
        T run(FssApiVersion apiVersion) throws IOException, AnywhereException;
    }

    private ApiVersionedAction() {
    }

    /**
     * @param conn the connector that keeps the latest common API version
     * @param action the call to run
     * @return what the call returns
     * @throws AwUnsupportedApiVersionException if the server refuses the version and no other
     *         common version is left to try
     */
    public static <T> T run(AnywhereConnector conn, Action<T> action) throws IOException, AnywhereException {
        // Leaves only by returning or throwing; a refusal loops only when the connector changed
        // the version.
        while (true) {
            // Read again on each pass, since a refused call may have lowered it.
            FssApiVersion apiVersion = conn.getLatestCommonApiVersion();
            try {
                // Other exceptions, IOException included, pass straight out without a retry.
                return action.run(apiVersion);
            } catch (AwUnsupportedApiVersionException e) {
                // An unchanged version means no lower common one was found, so retrying would
                // repeat the refusal.
                if (conn.getLatestCommonApiVersion() == apiVersion) {
                    throw e;
                }
            }
        }
    }
}
