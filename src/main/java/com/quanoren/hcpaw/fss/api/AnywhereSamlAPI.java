package com.quanoren.hcpaw.fss.api;

import com.quanoren.hcpaw.fss.api.AnywhereConnector.RequestMethod;
import com.quanoren.hcpaw.fss.api.exception.AnywhereException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.model.AuthToken;
import com.quanoren.hcpaw.fss.api.model.SamlRedirectRequest;

import java.io.IOException;

/**
 * The Anywhere SAML API allows you to redirect a user through an SSO page
 */
public class AnywhereSamlAPI
{
    /**
     * This is the base for SAML endpoints.
     */
    private static final String SAML_URI = "/fss/public/saml";
    
    private AnywhereConnector conn;

    /**
     * Wrapper class to access the HCP Anywhere FSS API.
     * @param connector
     */
    protected AnywhereSamlAPI(AnywhereConnector connector)
    {
        conn = connector;
    }
    
    /**
     * Send a SAML redirect request.
     * 
     * @param authToken
     * @param id
     *      Identifier sent with the redirect request.
     * @param location
     *      Location to redirect to.
     * @param clientType
     *      FSS client type of the requester.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public Void redirect(final AuthToken authToken,
            final String id,
            final String location,
            final SamlRedirectRequest.FssClientType clientType)
            throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        // The method returns Void and always yields null. The return type only echoes the
        // callback.
        return ApiVersionedAction.run(conn, (apiVersion)-> {
            SamlRedirectRequest body = SamlRedirectRequest.create(apiVersion, id, location, clientType);
            // Void.class means any response body is not mapped to an object.
            conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, SAML_URI + "/redirect", null, body, Void.class);
            return null;
        });
    }
    
}
