package com.quanoren.hcpaw.fss.api;

import com.quanoren.hcpaw.fss.api.AnywhereConnector.RequestMethod;
import com.quanoren.hcpaw.fss.api.exception.AnywhereException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.model.ProviderListing;

import java.io.IOException;

/**
 * The Anywhere Provider API provides access to information about
 * the configured providers. 
 * <p>
 */
public class AnywhereProviderAPI
{
    /**
     * This is the base for provider endpoints.
     */
    private static final String PROVIDER_URI = "/fss/public/provider";
    
    private AnywhereConnector conn;

    /**
     * Wrapper class to access the HCP Anywhere FSS API.
     * @param connector
     */
    protected AnywhereProviderAPI(AnywhereConnector connector)
    {
        conn = connector;
    }
    
    /**
     * Lists the providers configured for this HCP Anywhere Server
     * 
     * @return ProviderListing containing information about all the providers.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public ProviderListing listProviders()
            throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        // A version is still negotiated even though no request body is sent.
        return ApiVersionedAction.run(conn, (apiVersion)-> {
            
            // The auth token is null because listing providers needs no user session.
            return conn.invokeNoBody(RequestMethod.POST, apiVersion, null,
                        PROVIDER_URI + "/list", null, ProviderListing.class);
        });
    }
}
