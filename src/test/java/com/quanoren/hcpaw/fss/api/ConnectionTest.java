/*
 * Checks how the client connects. status is true only where a server listens, and a token from
 * login is accepted while a wrong password or a never-issued token is refused as unauthorized. The
 * API version is lowered to one the server offers, HTTPS trusts only what it is given or told to
 * skip, and a proxy setting routes calls to the stub. Extra stubs are started with a list of
 * versions and an optional SSLContext, and each one is stopped in a finally block.
 */
package com.quanoren.hcpaw.fss.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quanoren.hcpaw.fss.api.conn.DelegatingTrustManager;
import com.quanoren.hcpaw.fss.api.exception.AnywhereException;
import com.quanoren.hcpaw.fss.api.exception.AwInvalidCertificateException;
import com.quanoren.hcpaw.fss.api.exception.AwUnauthorizedException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.exception.FssApiError;
import com.quanoren.hcpaw.fss.api.model.AuthToken;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLHandshakeException;

import org.junit.Test;

import fssstub.StubServer;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class ConnectionTest extends StubTestBase {

    /**
     * The password that opens stubs/localhost.p12, the store that gives both the server's key and
     * the certificate to trust.
     */
    private static final char[] STORE_PASSWORD = "stubpass".toCharArray();

    @Test
    public void statusIsTrueOnlyWhereAServerAnswers() throws Exception {
        assertTrue(api.status());
        int closedPort;
        // Binding port 0 yields a free port; the socket is closed at once, so nothing listens
        // there when status is asked.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertFalse(new AnywhereAPI.Builder("http://localhost:" + closedPort).build().status());
    }

    @Test
    public void tokenFromLoginIsAcceptedAndOthersAreNot() throws Exception {
        AuthToken token = login("alice");
        assertNotNull(api.getFolderAPI().create(token, "/from-login"));
        // Credentials whose Base64 form holds a slash, and a non-ASCII letter
        assertNotNull(login("carol"));
        try {
            api.authenticate("alice", "wrong");
            fail("wrong password accepted");
        } catch (AwUnauthorizedException e) {
            // The description carries the server's text for bad credentials.
            assertEquals("Invalid user name or password", e.getDescription());
        }
        try {
            // A well-formed but never-issued bearer token is refused with the INVALID_TOKEN error.
            api.getFolderAPI().create(AuthToken.fromString("Bearer never-issued"), "/x");
            fail("unknown token accepted");
        } catch (AwUnauthorizedException e) {
            assertEquals(FssApiError.INVALID_TOKEN, e.getError());
        }
    }

    @Test
    public void versionIsLoweredToOneTheServerSupports() throws Exception {
        // This stub offers only 2.1.1 and 3.0.0; the first try is refused, yet login still
        // succeeds at a version both sides know.
        StubServer older = startStub("2.1.1,3.0.0", null);
        try {
            AnywhereAPI client = new AnywhereAPI.Builder(url(older)).build();
            assertNotNull(login(client, "alice"));
            // The refused first try gave its connection back
            ConnectionPool pool = pool(client);
            // Equal counts mean every pooled connection is idle, so no unclosed response still
            // holds one.
            assertEquals(pool.connectionCount(), pool.idleConnectionCount());
        } finally {
            older.stop();
        }
        // A stub offering only 1.0.0 shares no version with the client, so login must end in
        // AwUnsupportedApiVersionException.
        StubServer unknown = startStub("1.0.0", null);
        try {
            login(new AnywhereAPI.Builder(url(unknown)).build(), "alice");
            fail("no common version, yet logged in");
        } catch (AwUnsupportedApiVersionException e) {
            // expected
        } finally {
            unknown.stop();
        }
    }

    /**
     * Reads the private fields connector and client by reflection to reach the OkHttp connection
     * pool; renaming either field breaks this helper.
     */
    private static ConnectionPool pool(AnywhereAPI client) throws Exception {
        Field connector = AnywhereAPI.class.getDeclaredField("connector");
        connector.setAccessible(true);
        Field http = AnywhereConnector.class.getDeclaredField("client");
        http.setAccessible(true);
        return ((OkHttpClient) http.get(connector.get(client))).connectionPool();
    }

    /**
     * Parses one X.509 certificate from the stream, PEM or DER.
     */
    private static X509Certificate certificate(InputStream in) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
    }

    @Test
    public void httpsTrustsOnlyWhatItIsTold() throws Exception {
        KeyStore serverStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/localhost.p12")) {
            serverStore.load(in, STORE_PASSWORD);
        }
        X509Certificate cert = (X509Certificate) serverStore.getCertificate("localhost");
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        // load(null) creates an empty store, which then holds only the stub's certificate.
        trustStore.load(null);
        trustStore.setCertificateEntry("stub", cert);
        StubServer https;
        try (InputStream in = new FileInputStream("stubs/localhost.p12")) {
            https = startStub(StubServer.DEFAULT_VERSIONS, StubServer.sslContext(in, STORE_PASSWORD));
        }
        String url = "https://localhost:" + https.getPort();
        try {
            try {
                // With no trust settings, the default trust rejects the stub's certificate and the
                // handshake fails.
                login(new AnywhereAPI.Builder(url).build(), "alice");
                fail("untrusted certificate accepted");
            } catch (SSLHandshakeException e) {
                // expected
            }
            // Trust can be given in three ways: the exact certificate chain, a key store holding
            // the certificate, or switching off both certificate and host-name checks.
            assertNotNull(login(new AnywhereAPI.Builder(url).useCertificateChain(new X509Certificate[] { cert }).build(), "alice"));
            assertNotNull(login(new AnywhereAPI.Builder(url).useKeyStore(trustStore).build(), "alice"));
            assertNotNull(login(new AnywhereAPI.Builder(url).insecureSSL().skipHostnameVerification().build(), "alice"));
        } finally {
            https.stop();
        }
        for (String name : new String[] { "expired", "future" }) {
            // expired.pem and future.pem are test resources, each checked against a trust manager
            // built from its own chain.
            X509Certificate[] chain = { certificate(getClass().getResourceAsStream("/" + name + ".pem")) };
            try {
                // Even a chain that trusts itself is refused when out of date, and the reason
                // tells an expired certificate from one not yet valid.
                DelegatingTrustManager.getInstance(chain).checkServerTrusted(chain, "ECDHE_ECDSA");
                fail(name + " certificate trusted");
            } catch (AwInvalidCertificateException e) {
                assertEquals(name.equals("expired") ? AwInvalidCertificateException.Reason.EXPIRED
                        : AwInvalidCertificateException.Reason.NOT_ISSUED, e.getReason());
            }
        }
    }

    @Test
    public void proxySettingIsUsed() throws Exception {
        // fss.invalid is under the reserved .invalid domain and cannot resolve, so this login can
        // only work through the proxy at the stub's port.
        AnywhereAPI viaProxy = new AnywhereAPI.Builder("http://fss.invalid:9").proxy("localhost", stub.getPort()).build();
        assertNotNull(login(viaProxy, "alice"));
        try {
            // The same URL without a proxy must fail, either with a network error or with an API
            // error.
            login(new AnywhereAPI.Builder("http://fss.invalid:9").build(), "alice");
            fail("unreachable host answered");
        } catch (IOException | AnywhereException e) {
            // expected
        }
    }
}
