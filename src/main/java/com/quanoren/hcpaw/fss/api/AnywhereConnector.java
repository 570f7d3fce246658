/*
 * Sends authenticated HTTP requests to one server over OkHttp and turns replies into typed results
 * or typed exceptions. The protected invoke methods build a request body (form text, JSON from an
 * object, a raw stream, or none) and all funnel into one core runRequest. That core builds the URL
 * and headers, executes the call synchronously, checks the API versions the server advertises, and
 * then either raises an error or hands the open response to a handler. Handlers read the body as
 * JSON, copy it to a caller's stream, or return it as a stream. latestCommonVersion is the one
 * mutable field, and it is lowered or raised as servers report their versions.
 */
package com.quanoren.hcpaw.fss.api;

import com.google.common.base.Strings;
import com.google.common.collect.Sets;
import com.google.gson.JsonSyntaxException;
import com.quanoren.commons.exception.InvalidInputException;
import com.quanoren.commons.strings.Splitters;
import com.quanoren.hcpaw.fss.api.conn.DelegatingSSLSocketFactory;
import com.quanoren.hcpaw.fss.api.conn.DelegatingTrustManager;
import com.quanoren.hcpaw.fss.api.exception.AnywhereException;
import com.quanoren.hcpaw.fss.api.exception.AnywhereExceptionFactory;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.model.AuthToken;
import com.quanoren.hcpaw.fss.api.model.BaseFssApiResource;
import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.model.InputStreamResult;
import com.quanoren.hcpaw.fss.api.version.FssApiGsonHelper;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * Instances come only from the nested Builder because the constructor is private, and each
 * instance owns its own OkHttpClient and connection pool.
 */
public class AnywhereConnector {    
    private static final String HTTP_HEADER_AUTHORIZATION = "Authorization";
    
    // Media Types
    private static final MediaType MEDIA_TYPE_APPLICATION_OCTETSTREAM = MediaType.parse("application/octet-stream");
    /**
     * The charset is part of the type, so RequestBody.create encodes JSON text from
     * FssApiGsonHelper.toJson as UTF-8.
     */
    private static final MediaType MEDIA_TYPE_APPLICATION_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * This type has no charset parameter, so RequestBody.create falls back to OkHttp's default,
     * UTF-8, when encoding the form String.
     */
    private static final MediaType MEDIA_TYPE_FORM_ENCODED = MediaType.parse("application/x-www-form-urlencoded");
    
    /**
     * For this code the header-based handlers return null and read neither header nor body.
     */
    private static final int SC_NO_CONTENT = 204;
    
    /**
     * The charset name is kept as a String because that is the form URLEncoder.encode takes in
     * getUrl.
     */
    private static final String UTF_8 = BaseFssApiResource.UTF_8.toString();
    
    /**
     * getUrl replaces only the path of this URL on each request, so scheme, host, port and any
     * query it already has are kept.
     */
    private final HttpUrl serverUrl;
    private final OkHttpClient client;
    /**
     * This is the highest version both sides support, as last seen. It changes only inside
     * updateFssApiVersion and is exposed through getLatestCommonApiVersion.
     */
    private FssApiVersion latestCommonVersion;
    
    /**
     * Constant names are sent as the HTTP method through name(), so they must match the method
     * tokens exactly.
     */
    public enum RequestMethod {GET, POST, PUT, DELETE};
    
    private AnywhereConnector(HttpUrl serverUrl, OkHttpClient client) {
        this.serverUrl = serverUrl;
        this.client = client;
        
        // The client assumes its newest version until a response's version header says otherwise.
        latestCommonVersion = FssApiVersion.getLatest();
    }
    
    protected FssApiVersion getLatestCommonApiVersion() {
        return latestCommonVersion;
    }
    
    /**
     * Sends caller-supplied form text with HTTP Basic credentials instead of a token, then
     * deserializes the JSON reply. content goes out exactly as given, so it must already be
     * form-encoded, for example a=1&b=2.
     */
    protected <T> T invokeWithFormData(
            RequestMethod method,
            FssApiVersion apiVersion,
            String username,
            String password,
            String path,
            Map<String, String> parameters,
            String content,
            Class<T> responseType) throws IOException, AnywhereException {
        return runRequest(
                method,
                apiVersion,
                basicAuthHeader(username, password),
                path,
                parameters,
                null, // ifMatch not needed here
                RequestBody.create(MEDIA_TYPE_FORM_ENCODED, content),
                responseType);
    }
        
    /**
     * Streams content as an octet-stream body with an optional If-Match precondition and
     * deserializes the JSON reply. auth must not be null, since auth.toString() is called
     * directly. The same holds for every token overload except the six-argument invokeNoBody.
     */
    protected <T> T invokeWithStream(
            RequestMethod method,
            FssApiVersion apiVersion,
            AuthToken auth,
            String path,
            Map<String, String> parameters,
            String ifMatch,
            InputStream content,
            Class<T> responseType) throws IOException, AnywhereException {
        return runRequest(
                method,
                apiVersion,
                auth.toString(),
                path,
                parameters,
                ifMatch,
                getStreamingRequestBody(content),
                responseType);
    }
    
    /**
     * The reply is split in two: the body is copied into outputStream and the typed result is read
     * from the JSON in header responseHeaderKey.
     */
    protected <T> T invokeWithStream(
            RequestMethod method,
            FssApiVersion apiVersion,
            AuthToken auth,
            String path,
            Map<String, String> parameters,
            InputStream content,
            OutputStream outputStream,
            Class<T> responseType,
            String responseHeaderKey) throws IOException, AnywhereException {
        return runRequest(
                method,
                apiVersion,
                auth.toString(),
                path,
                parameters,
                null, // ifMatch not needed here
                getStreamingRequestBody(content),
                outputStream,
                responseType,
                responseHeaderKey);
    }

    /**
     * Serializes body to JSON before any connection is made, and reads the reply with the same
     * apiVersion that is sent in the version header.
     */
    protected <U, T> T invokeWithObject(
            RequestMethod method,
            FssApiVersion apiVersion,
            AuthToken auth,
            String path,
            Map<String, String> parameters,
            U body,
            Class<T> responseType) throws IOException, AnywhereException {
        return runRequest(
                method,
                apiVersion,
                auth.toString(),
                path,
                parameters,
                null, // ifMatch not needed here
                RequestBody.create(MEDIA_TYPE_APPLICATION_JSON, FssApiGsonHelper.toJson(body)),
                responseType);
    }
    
    /**
     * Gives runRequest a null handler, so a successful response is closed unread and nothing is
     * returned.
     */
    protected <U>  void invokeWithObject(
            RequestMethod method,
            FssApiVersion apiVersion,
            AuthToken auth,
            String path,
            Map<String, String> parameters,
            U body) throws IOException, AnywhereException {
        runRequest(
                method,
                apiVersion,
                auth.toString(),
                path,
                parameters,
                null, // ifMatch not needed here
                RequestBody.create(MEDIA_TYPE_APPLICATION_JSON, FssApiGsonHelper.toJson(body)));
    }
    
    /**
     * Sends a JSON request whose reply is split: a typed value comes from a header and the payload
     * is copied into outputStream.
     */
    protected <U, T> T invokeWithObject(
            RequestMethod method,
            FssApiVersion apiVersion,
            AuthToken auth,
            String path,
            Map<String, String> parameters,
            U body,
            OutputStream outputStream,
            Class<T> responseType,
            String responseHeaderKey) throws IOException, AnywhereException {
        return runRequest(
                method,
                apiVersion,
                auth.toString(),
                path,
                parameters,
                null, // ifMatch not needed here
                RequestBody.create(MEDIA_TYPE_APPLICATION_JSON, FssApiGsonHelper.toJson(body)),
                outputStream,
                responseType,
                responseHeaderKey);
    }
    
    /**
     * The body is handed back unread inside InputStreamResult, and the caller must close that
     * stream to release the response and its connection.
     */
    protected <U, T> InputStreamResult<T> invokeWithObject(
            RequestMethod method,
            FssApiVersion apiVersion,
            AuthToken auth,
            String path,
            Map<String, String> parameters,
            U body,
            Class<T> responseType,
            String responseHeaderKey) throws IOException, AnywhereException {
        return runRequest(
                method,
                apiVersion,
                auth.toString(),
                path,
                parameters,
                null, // ifMatch not needed here
                RequestBody.create(MEDIA_TYPE_APPLICATION_JSON, FssApiGsonHelper.toJson(body)),
                responseType,
                responseHeaderKey);
    }
    
    /**
     * Passes a null body, which OkHttp accepts for GET and DELETE but rejects for POST and PUT
     * with IllegalArgumentException.
     */
    protected <T> T invokeNoBody(
            RequestMethod method,
            FssApiVersion apiVersion,
            AuthToken auth,
            String path,
            Map<String, String> parameters,
            OutputStream outputStream,
            Class<T> responseType,
            String responseHeaderKey) throws IOException, AnywhereException {
        return runRequest(
                method,
                apiVersion,
                auth.toString(),
                path,
                parameters,
                null, // ifMatch not needed here
                null, // body not needed here
                outputStream,
                responseType,
                responseHeaderKey);
    }
    
    /**
     * This is the only overload that accepts a null auth, and then no Authorization header is
     * sent. It always attaches an empty JSON body, and OkHttp refuses any body on GET, so method
     * must be POST, PUT or DELETE.
     */
    protected <T> T invokeNoBody(
            RequestMethod method,
            FssApiVersion apiVersion,
            AuthToken auth,
            String path,
            Map<String, String> parameters,
            Class<T> responseType) throws IOException, AnywhereException {
        return runRequest(
                method,
                apiVersion,
                auth == null ? null : auth.toString(),
                path,
                parameters,
                null, // ifMatch not needed here
                RequestBody.create(MEDIA_TYPE_APPLICATION_JSON, ""), // empty JSON body
                responseType);
    }
    
    // Deserializes the response body into the given type
    private <T> T runRequest(
            final RequestMethod method,
            final FssApiVersion apiVersion,
            final String authHeader,
            String path,
            Map<String, String> parameters,
            String ifMatch,
            RequestBody body,
            final Class<T> responseType) throws IOException, AnywhereException {
        // string() buffers the whole body in memory and closes the response, so this handler needs
        // no explicit close.
        return runRequest(
                method,
                apiVersion,
                authHeader,
                path,
                parameters,
                ifMatch,
                body,
                new SuccessfulResponseHandler<T>() {
                    @Override
                    public T handleResponse(Response response) throws IOException, AnywhereException {
                        try {
                            return FssApiGsonHelper.fromJson(apiVersion, response.body().string(), responseType);
                        } catch (InvalidInputException e) {
                            throw new AnywhereException("Could not deserialize body", e);
                        }
                    }
                });
    }
    
    /**
     * The cast on the null handler picks the handler overload, because a bare null would match
     * both eight-argument runRequest overloads and fail to compile.
     */
    private void runRequest(
            final RequestMethod method,
            final FssApiVersion apiVersion,
            final String authHeader,
            String path,
            Map<String, String> parameters,
            String ifMatch,
            RequestBody body) throws IOException, AnywhereException {
        runRequest(
                method,
                apiVersion,
                authHeader,
                path,
                parameters,
                ifMatch,
                body,
                (SuccessfulResponseHandler<?>) null);
    }
    
    // Deserializes a response header into the given type and copies the body into the output stream
    private <T> T runRequest(
            final RequestMethod method,
            final FssApiVersion apiVersion,
            final String authHeader,
            String path,
            Map<String, String> parameters,
            String ifMatch,
            RequestBody body,
            final OutputStream output,
            final Class<T> responseType,
            final String responseHeaderKey) throws IOException, AnywhereException {
        return runRequest(
                method,
                apiVersion,
                authHeader,
                path,
                parameters,
                ifMatch,
                body,
                new SuccessfulResponseHandler<T>() {
                    @Override
                    public T handleResponse(Response response) throws IOException, AnywhereException {
                        // On 204 neither the header nor the body is read, and output receives
                        // nothing.
                        if (response.code() == SC_NO_CONTENT) {
                            return null;
                        }
                        
                        T result;
                        
                        try {
                            // The header is parsed before the body is copied, so a malformed
                            // header fails before any bytes reach output. With a null key, null is
                            // passed as the JSON text.
                            result = FssApiGsonHelper.fromJson(apiVersion, responseHeaderKey == null ? null : response.header(responseHeaderKey), responseType);
                        } catch (InvalidInputException e) {
                            throw new AnywhereException("Could not deserialize json response header", e);
                        }
                        
                        // Resources close in reverse order, so bufSink flushes first. Closing the
                        // Okio sink also closes the caller's output stream, and closing the source
                        // closes the response body.
                        try (Sink sink = Okio.sink(output); Source source = Okio.source(response.body().byteStream()); BufferedSink bufSink = Okio.buffer(sink)) {
                            bufSink.writeAll(source);
                        }
                        
                        return result;
                    }
                });
    }
    
    // Deserializes a response header into the given type and hands out the body as a stream
    private <T> InputStreamResult<T> runRequest(
            final RequestMethod method,
            final FssApiVersion apiVersion,
            final String authHeader,
            String path,
            Map<String, String> parameters,
            String ifMatch,
            RequestBody body,
            final Class<T> responseType,
            final String responseHeaderKey) throws IOException, AnywhereException {
        return runRequest(
                method,
                apiVersion,
                authHeader,
                path,
                parameters,
                ifMatch,
                body,
                new SuccessfulResponseHandler<InputStreamResult<T>>() {
                    @Override
                    public InputStreamResult<T> handleResponse(Response response) throws IOException, AnywhereException {
                        if (response.code() == SC_NO_CONTENT) {
                            return null;
                        }
                        
                        final T headerObject;

                        try {
                            headerObject = FssApiGsonHelper.fromJson(apiVersion, response.header(responseHeaderKey), responseType);
                        } catch (InvalidInputException e) {
                            throw new AnywhereException("Could not deserialize json response header", e);
                        }
                        
                        // byteStream is neither read nor closed here, so the open response now
                        // belongs to whoever holds the InputStreamResult.
                        return new InputStreamResult<T>(headerObject, response.body().byteStream());
                    }
                });
    }
    
    /**
     * Every request passes through here: build, execute, reconcile versions, map failures to
     * exceptions, then let the handler consume a success. execute blocks the calling thread up to
     * the Builder's timeouts and throws IOException on a network failure before any version check.
     */
    private <T> T runRequest(
            final RequestMethod method,
            FssApiVersion apiVersion,
            String authHeader,
            String path,
            Map<String, String> parameters,
            String ifMatch,
            RequestBody body,
            SuccessfulResponseHandler<T> responseHandler) throws IOException, AnywhereException {
        Request request = generateRequest(method, apiVersion, authHeader, path, parameters, ifMatch, body);
        
        // send request and wait for response
        Response response = client.newCall(request).execute();
        
        try {
            // The version check runs before the status check, so an error reply can still update
            // latestCommonVersion. The response is closed before rethrowing because no later step
            // will close it.
            updateFssApiVersion(response, apiVersion);
        } catch (AwUnsupportedApiVersionException e) {
            response.close();
            throw e;
        }
        
        // Any status outside 200–299 takes the error path.
        if (!response.isSuccessful()) {
            ErrorMessage errorMessage = null;
            
            // -1 is an unknown length, as for a chunked body; reading the body closes it
            if (response.body().contentLength() != 0) {
                // Malformed error JSON is swallowed so the exception can still be built from the
                // status code and message alone.
                try {
                    errorMessage = FssApiGsonHelper.fromJson(apiVersion, response.body().string(), ErrorMessage.class);
                } catch (InvalidInputException | JsonSyntaxException e) { // ignore parsing errors
                    
                }
            }
            
            // Versions are read again so the error can report what the server accepts; this is
            // null when the header is absent.
            Set<FssApiVersion> supportedVersions = getSupportedVersions(response);
            
            AnywhereExceptionFactory.throwHttpException(
                    response.message(),
                    response.code(),
                    errorMessage,
                    supportedVersions);
        }
        
        T result = null;
        
        // With a handler, closing or handing off the response is the handler's job. Without one it
        // is closed here so the connection can go back to the pool.
        if (responseHandler != null) {
            result = responseHandler.handleResponse(response);
        } else {
            response.close();
        }
        
        return result;
    }
    
    /**
     * Reconciles the client's version range with the list the server sends. Nothing happens when
     * the header is missing or empty, or when the server lists the version just used and
     * latestCommonVersion is still the client's latest. Otherwise the highest version in both sets
     * becomes latestCommonVersion, which can move it down or back up. Example: the client knows
     * A<B<C, the server sends A,B, and the request used C. The common set is {A,B}, so
     * latestCommonVersion becomes B, and then AwUnsupportedApiVersionException is thrown for C.
     */
    private void updateFssApiVersion(Response response, FssApiVersion apiVersionUsed) throws AwUnsupportedApiVersionException {
        Set<FssApiVersion> supportedVersions = getSupportedVersions(response);
        if (supportedVersions != null && !supportedVersions.isEmpty()) {
            // Once latestCommonVersion has dropped below the latest, every response carrying the
            // header triggers a recompute, so the value can rise again when the server adds
            // versions.
            if (!supportedVersions.contains(apiVersionUsed) || latestCommonVersion != FssApiVersion.getLatest()) {
                Set<FssApiVersion> clientVersions = FssApiVersion.getSupportedVersionSet(FssApiVersion.getOldest(), FssApiVersion.getLatest());
                // UNSET is dropped here so it can never become a common version.
                Set<FssApiVersion> serverVersions = supportedVersions.stream()
                        .filter(version -> version != FssApiVersion.UNSET)
                        .collect(Collectors.toSet());
                
                // The TreeSet orders by FssApiVersion's natural order, so last() is the highest
                // shared version.
                TreeSet<FssApiVersion> sortedCommon = Sets.newTreeSet(Sets.intersection(clientVersions, serverVersions));
                
                // An empty intersection leaves latestCommonVersion unchanged rather than clearing
                // it.
                if (!sortedCommon.isEmpty() && latestCommonVersion != sortedCommon.last()) {
                    latestCommonVersion = sortedCommon.last();
                }
                
                // This is tested after the update, so latestCommonVersion already holds the
                // negotiated value when the exception propagates.
                if (!serverVersions.contains(apiVersionUsed)) {
                    throw new AwUnsupportedApiVersionException(apiVersionUsed);
                }
            }
        }
    }
    
    /**
     * Returns null when the header is absent and a set, possibly empty, otherwise. Duplicates in
     * the comma list collapse in the HashSet.
     */
    private Set<FssApiVersion> getSupportedVersions(Response response) {
        String serverVersionsStr = response.header("X-HCPAW-SUPPORTED-FSS-API-VERSIONS");
        
        Set<FssApiVersion> supportedVersions = null;
        if (serverVersionsStr != null) {
            Set<String> serverVersionStrs = Sets.newHashSet(Splitters.comma().split(serverVersionsStr));
            supportedVersions = FssApiVersion.getValuesFromStringSet(serverVersionStrs);
        }
        
        return supportedVersions;
    }

    /**
     * The version header is always added, while Authorization and If-Match are added only when
     * non-null and non-empty.
     */
    private Request generateRequest(
            final RequestMethod method,
            final FssApiVersion apiVersion,
            final String authHeader,
            String path,
            Map<String, String> parameters,
            String ifMatch,
            RequestBody body) throws AnywhereException {
        Request.Builder builder = new Request.Builder()
                .url(getUrl(path, parameters))
                .method(method.name(), body)
                .addHeader("X-HCPAW-FSS-API-VERSION", apiVersion.getVersionString());
        
        if (!Strings.isNullOrEmpty(authHeader)) {
            builder.addHeader(HTTP_HEADER_AUTHORIZATION, authHeader);
        }
        
        if (!Strings.isNullOrEmpty(ifMatch)) {
            builder.addHeader("If-Match", ifMatch);
        }
        
        return builder.build();
    }
    
    /**
     * encodedPath replaces the server URL's path, and OkHttp requires it to start with '/' or it
     * throws IllegalArgumentException. Parameters are encoded with URLEncoder and added as already
     * encoded, so OkHttp does not encode them twice. For example, key q with value 'a b&c' becomes
     * q=a+b%26c.
     */
    private HttpUrl getUrl(String path, Map<String, String> parameters) throws AnywhereException {
        HttpUrl.Builder builder = serverUrl
                .newBuilder()
                .encodedPath(path);
        
        // A null or empty map adds no query, and entries are added in the map's iteration order.
        if (parameters != null && !parameters.isEmpty()) {
            parameters.entrySet().forEach((entry) -> {
                String entryKey;
                String entryValue;
                
                try {
                    entryKey = URLEncoder.encode(entry.getKey(), UTF_8);
                    entryValue = URLEncoder.encode(entry.getValue(), UTF_8);
                } catch (UnsupportedEncodingException e) {
                    entryKey = entry.getKey();
                    entryValue = entry.getValue();
                }
                
                builder.addEncodedQueryParameter(entryKey, entryValue);
            });
        }
        
        return builder.build();
    }
    
    /**
     * HttpUrl.parse returns null for anything that is not a well-formed http or https URL, such as
     * host:8080 with no scheme. That null is turned into an AnywhereException.
     */
    private static HttpUrl normalizeServerName(String server) throws AnywhereException {
        HttpUrl serverUrl = HttpUrl.parse(server);
        if (serverUrl == null) {
            throw new AnywhereException("Could not parse url", "Invalid server url");
        }
        return serverUrl;
    }
    
    /**
     * contentLength is not overridden, so OkHttp treats the length as unknown and sends the body
     * chunked. writeTo drains and closes the caller's stream, so the body can be written only
     * once.
     */
    private static RequestBody getStreamingRequestBody(final InputStream body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return MEDIA_TYPE_APPLICATION_OCTETSTREAM;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (Source source = Okio.source(body)) {
                    sink.writeAll(source);                    
                }
            }
        };
    }
    
    /**
     * Collects connection settings and builds a fresh OkHttpClient, with its own connection pool,
     * on every build(). The defaults are 5 idle connections kept for 1 minute and 10-minute read
     * and write timeouts. The connect timeout is left at OkHttp's default.
     */
    protected static class Builder {
        private HttpUrl serverUrl;
        private int maxIdleConnections = 5;
        private long keepAliveDuration = 1;
        private TimeUnit keepAliveTimeUnit = TimeUnit.MINUTES;
        private long readTimeoutDuration = 10;
        private TimeUnit readTimeoutTimeUnit = TimeUnit.MINUTES;
        private long writeTimeoutDuration = 10;
        private TimeUnit writeTimeoutTimeUnit = TimeUnit.MINUTES;
        /**
         * useKeyStore, useCertificateChain and insecureSSL each set this field and trustManager
         * together, so whichever runs last wins. When both stay null, OkHttp uses the platform's
         * default TLS setup.
         */
        private SSLSocketFactory sslSocketFactory = null;
        private X509TrustManager trustManager = null;
        private boolean skipHostnameVerification = false;
        private Proxy proxy;
        
        /**
         * The URL is parsed up front, so a bad address fails in the constructor rather than at
         * build().
         */
        protected Builder(String serverUrl) throws AnywhereException {
            this.serverUrl = AnywhereConnector.normalizeServerName(serverUrl);
        }
        
        protected AnywhereConnector build() {
            return new AnywhereConnector(serverUrl, getClient());
        }
        
        protected Builder server(String server) throws AnywhereException {
            serverUrl = AnywhereConnector.normalizeServerName(server);
            return this;
        }
        
        protected Builder maxIdleConnections(int maxIdleConnections) {
            this.maxIdleConnections = maxIdleConnections;
            return this;
        }
        
        protected Builder keepAliveDuration(long keepAliveDuration, TimeUnit timeUnit) {
            this.keepAliveDuration = keepAliveDuration;
            keepAliveTimeUnit = timeUnit;
            return this;
        }
        
        /**
         * A single DelegatingTrustManager built from keyStore backs the socket factory and is also
         * handed to OkHttp, which needs the factory and the manager to match.
         */
        protected Builder useKeyStore(KeyStore keyStore) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
            DelegatingTrustManager trustManager = DelegatingTrustManager.getInstance(keyStore);
            this.trustManager = trustManager;
            this.sslSocketFactory = new DelegatingSSLSocketFactory(trustManager);
            return this;
        }

        /**
         * Works like useKeyStore, except that trust comes from the given certificate chain.
         */
        protected Builder useCertificateChain(X509Certificate[] certChain) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException, CertificateException, IOException {
            DelegatingTrustManager trustManager = DelegatingTrustManager.getInstance(certChain);
            this.trustManager = trustManager;
            this.sslSocketFactory = new DelegatingSSLSocketFactory(trustManager);
            return this;
        }
        
        /**
         * Installs, under a fresh TLS context, a trust manager whose checks accept every
         * certificate chain and report no accepted issuers. The trustManager field is assigned
         * inside the array initializer, so getClient passes OkHttp the same instance the context
         * uses. Hostname checking is separate and stays on unless skipHostnameVerification is also
         * called.
         */
        protected Builder insecureSSL() throws KeyManagementException, NoSuchAlgorithmException {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            
            sslContext.init(null, new TrustManager[] { 
                trustManager = new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException { }
                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException { }
                    @Override
                    public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
                } }
                    , new SecureRandom());
            
            this.sslSocketFactory = sslContext.getSocketFactory();
            
            return this;
        }
        
        /**
         * Makes getClient install a verifier that returns true for every host name.
         */
        protected Builder skipHostnameVerification() {
            this.skipHostnameVerification = true;
            return this;
        }
        
        protected Builder readTimeoutDuration(long readTimeoutDuration, TimeUnit timeUnit) {
            this.readTimeoutDuration = readTimeoutDuration;
            readTimeoutTimeUnit = timeUnit;
            return this;
        }
        
        protected Builder writeTimeoutDuration(long writeTimeoutDuration, TimeUnit timeUnit) {
            this.writeTimeoutDuration = writeTimeoutDuration;
            writeTimeoutTimeUnit = timeUnit;
            return this;
        }
        
        /**
         * The InetSocketAddress constructor tries to resolve hostname at once, and a port outside
         * 0–65535 throws IllegalArgumentException.
         */
        protected Builder proxy(String hostname, int port) {
            return proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(hostname, port)));
        }
        
        /**
         * Passing null keeps OkHttp's default proxy selection, because getClient only applies a
         * non-null proxy.
         */
        protected Builder proxy(Proxy proxy) {
            this.proxy = proxy;
            return this;
        }
        
        /**
         * Reads the current field values, so settings changed after one build() affect only later
         * builds.
         */
        private OkHttpClient getClient() {
            OkHttpClient.Builder builder = new OkHttpClient
                    .Builder()
                    .connectionPool(new ConnectionPool(maxIdleConnections, keepAliveDuration, keepAliveTimeUnit))
                    .readTimeout(readTimeoutDuration, readTimeoutTimeUnit)
                    .writeTimeout(writeTimeoutDuration, writeTimeoutTimeUnit);
            
            // OkHttp's two-argument sslSocketFactory needs the matching trust manager, which every
            // setter of the factory also sets.
            if (sslSocketFactory != null) {
                builder.sslSocketFactory(sslSocketFactory, trustManager);
            }
            
            if (skipHostnameVerification) {
                builder.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return true;
                    }
                });
            }
            
            if (proxy != null) {
                builder.proxy(proxy);
            }
            
            return builder.build();
        }
    }
    
    /**
     * Joins user and password with a colon, encodes the result as UTF-8 and then Base64. For
     * example, ab and cd give ab:cd and the token YWI6Y2Q=. String.format turns a null user into
     * the text null. AuthToken.toAuthHeaderValue builds the final header value with the Basic
     * scheme.
     */
    private static String basicAuthHeader(String username, String password) {
        String token = Base64.getEncoder().encodeToString(String.format("%s:%s", username, password).getBytes(BaseFssApiResource.UTF_8));
        return AuthToken.toAuthHeaderValue("Basic", token);
    }

    /**
     * Called only for a 2xx response that passed the version check. The implementation must close
     * or hand off the response, because runRequest does not close it afterwards.
     */
    private interface SuccessfulResponseHandler<T> {
        T handleResponse(Response response) throws IOException, AnywhereException;
    }
}
