/*
 * Offers one entry point to the server, built through the nested Builder, which configures and
 * builds a single AnywhereConnector. The private constructor hands that same connector to every
 * area-specific API object, so connection, SSL, timeout and proxy settings from the builder apply
 * to all of them. Login and the reachability probe are done here directly against the OAuth path.
 * Callers fetch the area APIs through the getters and pass the AuthToken from authenticate into
 * their calls.
 */
package com.quanoren.hcpaw.fss.api;

import com.quanoren.hcpaw.fss.api.exception.AnywhereException;
import com.quanoren.hcpaw.fss.api.exception.AnywhereHttpException;
import com.quanoren.hcpaw.fss.api.model.AuthToken;

import java.io.IOException;
import java.net.Proxy;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

public class AnywhereAPI {

    private static final String AUTH_PATH = "/fss/public/login/oauth";
    /**
     * Shared with every sub-API created in the constructor; it is never replaced after
     * construction.
     */
    private final AnywhereConnector connector;

    private final AnywhereFolderAPI folderApi;
    private final AnywhereFileAPI fileApi;
    private final AnywherePathAPI pathApi;
    private final AnywhereLinkAPI linkApi;
    private final AnywhereUserAPI userApi;
    private final AnywhereProviderAPI providerApi;
    private final AnywhereShareAPI shareApi;
    private final AnywhereClientAPI clientApi;
    private final AnywhereActivityAPI activityApi;
    private final AnywhereSamlAPI samlApi;

    /**
     * Private, so instances come only from Builder.build; all ten sub-APIs receive this same
     * connector.
     */
    private AnywhereAPI(AnywhereConnector connector) {
        this.connector = connector;

        folderApi = new AnywhereFolderAPI(connector);
        fileApi = new AnywhereFileAPI(connector);
        pathApi = new AnywherePathAPI(connector);
        linkApi = new AnywhereLinkAPI(connector);
        userApi = new AnywhereUserAPI(connector);
        providerApi = new AnywhereProviderAPI(connector);
        shareApi = new AnywhereShareAPI(connector);
        clientApi = new AnywhereClientAPI(connector);
        activityApi = new AnywhereActivityAPI(connector);
        samlApi = new AnywhereSamlAPI(connector);
    }

    public AuthToken authenticate(String username, String password) throws IOException, AnywhereException {
		// ApiVersionedAction.run picks the API version against this connector and passes it to the
		// lambda, so the request is built per version rather than with a fixed one.
		return ApiVersionedAction.run(connector, apiVersion -> {
				// No AuthToken exists yet, so the username and password are sent with a fixed
				// grant_type form body; the response is parsed into an AuthToken.
				return connector.invokeWithFormData(AnywhereConnector.RequestMethod.POST, apiVersion, username, password, AUTH_PATH,
						null, "grant_type=urn:hds:oauth:negotiate-client", AuthToken.class);
		});
	}
    
    /**
     * Reports whether the server answers, without credentials, and never throws.
     */
    public boolean status() {
        try {
            // Sends one body-less POST to the login path with the latest common API version rather
            // than going through ApiVersionedAction; a normal answer means true.
            connector.invokeNoBody(AnywhereConnector.RequestMethod.POST, connector.getLatestCommonApiVersion(), null, AUTH_PATH, null, Void.class);
            return true;
        } catch(AnywhereHttpException e) {
            // The server is reachable if it answered with its supported versions
            return e.getSupportedVersions() != null;
        } catch(AnywhereException | IOException e) {
            // Any other failure, such as a connection IOException, is treated as unreachable and
            // returns false.
            return false;
        }
    }

    /**
     * Get folder API.
     * @return folder API.
     */
    public AnywhereFolderAPI getFolderAPI() {
        return folderApi;
    }

    /**
     * Get file API.
     * @return file API.
     */
    public AnywhereFileAPI getFileAPI() {
    	return fileApi;
    }

    /**
     * Get path API.
     * @return path API.
     */
    public AnywherePathAPI getPathAPI() {
        return pathApi;
    }

    /**
     * Get link API.
     * @return link API.
     */
    public AnywhereLinkAPI getLinkAPI() {
        return linkApi;
    }

    /**
     * Get user API.
     * @return user API.
     */
    public AnywhereUserAPI getUserAPI() {
        return userApi;
    }

    /**
     * Get provider API.
     * @return provider API.
     */
    public AnywhereProviderAPI getProviderAPI() {
        return providerApi;
    }

    /**
     * Get share API.
     * @return share API.
     */
    public AnywhereShareAPI getShareAPI() {
        return shareApi;
    }

    /**
     * Get client API.
     * @return client API.
     */
    public AnywhereClientAPI getClientAPI() {
        return clientApi;
    }

    /**
     * Get activity API.
     * @return activity API.
     */
    public AnywhereActivityAPI getActivityAPI() {
        return activityApi;
    }

    /**
     * Get SAML API.
     * @return SAML API.
     */
    public AnywhereSamlAPI getSamlAPI() {
        return samlApi;
    }

    /**
     * Each setter forwards to the wrapped AnywhereConnector.Builder and returns this for chaining;
     * settings must be made before build, since build passes the connector it produces to a new
     * AnywhereAPI.
     */
    public static class Builder {
        private final AnywhereConnector.Builder connectorBuilder;

        public Builder(String serverUrl) throws AnywhereException {
            // Any AnywhereException thrown by the connector builder for this URL propagates to the
            // caller.
            connectorBuilder = new AnywhereConnector.Builder(serverUrl);
        }

        public AnywhereAPI build() {
            // Each call makes a new AnywhereAPI and sub-APIs from what connectorBuilder.build
            // returns.
            return new AnywhereAPI(connectorBuilder.build());
        }

        public Builder server(String server) throws AnywhereException {
            connectorBuilder.server(server);
            return this;
        }

		public Builder maxIdleConnections(int maxIdleConnections) {
			connectorBuilder.maxIdleConnections(maxIdleConnections);
			return this;
		}

		public Builder keepAliveDuration(long keepAliveDuration, TimeUnit timeUnit) {
			connectorBuilder.keepAliveDuration(keepAliveDuration, timeUnit);
			return this;
		}

		/**
		 * The key-management exceptions come from the connector builder setting up SSL with this
		 * key store.
		 */
		public Builder useKeyStore(KeyStore keyStore) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
			connectorBuilder.useKeyStore(keyStore);
			return this;
		}

		/**
		 * Besides the key-store exceptions, this can also throw CertificateException and
		 * IOException while the chain is loaded.
		 */
		public Builder useCertificateChain(X509Certificate[] certChain) throws KeyManagementException,
				NoSuchAlgorithmException, KeyStoreException, CertificateException, IOException {
			connectorBuilder.useCertificateChain(certChain);
			return this;
    }

		public Builder insecureSSL() throws KeyManagementException, NoSuchAlgorithmException {
			connectorBuilder.insecureSSL();
			return this;
		}

		public Builder skipHostnameVerification() {
			connectorBuilder.skipHostnameVerification();
			return this;
		}

		public Builder readTimeoutDuration(long readTimeoutDuration, TimeUnit timeUnit) {
			connectorBuilder.readTimeoutDuration(readTimeoutDuration, timeUnit);
			return this;
		}

		public Builder writeTimeoutDuration(long writeTimeoutDuration, TimeUnit timeUnit) {
			connectorBuilder.writeTimeoutDuration(writeTimeoutDuration, timeUnit);
			return this;
		}

		/**
		 * Host-and-port form; the overload below takes an already built java.net.Proxy instead.
		 */
		public Builder proxy(String hostname, int port) {
			connectorBuilder.proxy(hostname, port);
			return this;
		}

		public Builder proxy(Proxy proxy) {
			connectorBuilder.proxy(proxy);
			return this;
		}
    }

}
