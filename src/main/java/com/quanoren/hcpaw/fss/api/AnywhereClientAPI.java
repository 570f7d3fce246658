package com.quanoren.hcpaw.fss.api;

import com.quanoren.hcpaw.fss.api.exception.AnywhereException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.model.AuthToken;
import com.quanoren.hcpaw.fss.api.model.ClearClientCredentialsRequest;
import com.quanoren.hcpaw.fss.api.model.Client;
import com.quanoren.hcpaw.fss.api.model.ClientDeregisterRequest;
import com.quanoren.hcpaw.fss.api.model.ClientListing;
import com.quanoren.hcpaw.fss.api.model.ClientRenameRequest;

import java.io.IOException;

/**
 * Client management. Every call is a POST to a subpath of CLIENT_URI, and the body is built per
 * API version.
 */
public class AnywhereClientAPI {

    private static final String CLIENT_URI = "/fss/public/client";
    private AnywhereConnector conn;

    /**
     * Constructor.
     * @param connector Anywhere connector.
     */
    protected AnywhereClientAPI(AnywhereConnector connector) {
    	this.conn = connector;
    }

    /**
     * Rename a client.
     * @param authToken auth token.
     * @param id Client id.
     * @param name new client name.
     * @return updated client.
     * @throws AwUnsupportedApiVersionException Exception indicating that the requested API version is not supported
     * @throws IOException For any unrecoverable IO problem reading from the response.
     * @throws AnywhereException Other errors.
     */
    public Client rename(AuthToken authToken, String id, String name)
                            throws AwUnsupportedApiVersionException, IOException, AnywhereException {

        // Building the request inside the lambda keeps its shape matched to the apiVersion chosen
        // by ApiVersionedAction.
        return ApiVersionedAction.run(conn, apiVersion -> {
            ClientRenameRequest body = ClientRenameRequest.create(apiVersion, id, name);
            return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, apiVersion, authToken, CLIENT_URI + "/rename", null, body, Client.class);
        });
    }

    /**
     * Deregister a client.
     * @param authToken auth token.
     * @param id Client id.
     * @param wipe whether the client should be wiped.
     * @return updated client.
     * @throws AwUnsupportedApiVersionException Exception indicating that the requested API version is not supported
     * @throws IOException For any unrecoverable IO problem reading from the response.
     * @throws AnywhereException Other errors.
     */
    public Client deregister(AuthToken authToken, String id, boolean wipe)
                            throws AwUnsupportedApiVersionException, IOException, AnywhereException {

        // The wipe flag goes into the version-specific request. The updated client is returned
        // either way.
        return ApiVersionedAction.run(conn, apiVersion -> {
            ClientDeregisterRequest body = ClientDeregisterRequest.create(apiVersion, id, wipe);
            return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, apiVersion, authToken, CLIENT_URI + "/deregister", null, body, Client.class);
        });
    }

    /**
     * Get client list.
     * @param authToken auth token.
     * @return list of clients.
     * @throws AwUnsupportedApiVersionException Exception indicating that the requested API version is not supported
     * @throws IOException For any unrecoverable IO problem reading from the response.
     * @throws AnywhereException Other errors.
     */
    public ClientListing list(AuthToken authToken)
                            throws AwUnsupportedApiVersionException, IOException, AnywhereException {

        // Listing is a POST with no body rather than a GET, matching the other calls on this path.
        return ApiVersionedAction.run(conn, apiVersion -> {
            return conn.invokeNoBody(AnywhereConnector.RequestMethod.POST, apiVersion, authToken, CLIENT_URI + "/list", null, ClientListing.class);
        });
    }

    /**
     * Clear all credentials for a specific client.
     * @param authToken auth token.
     * @param id Client id.
     * @return client with cleared credentials data.
     * @throws AwUnsupportedApiVersionException Exception indicating that the requested API version is not supported
     * @throws IOException For any unrecoverable IO problem reading from the response.
     * @throws AnywhereException Other errors.
     */
    public Client clearCredentials(AuthToken authToken, String id)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException {

        // Only the client ID is sent, and the server returns the client after its credentials are
        // cleared.
        return ApiVersionedAction.run(conn, apiVersion -> {
            ClearClientCredentialsRequest body = ClearClientCredentialsRequest.create(apiVersion, id);
            return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, apiVersion, authToken, CLIENT_URI + "/clearCredentials", null, body, Client.class);
        });
    }

}
