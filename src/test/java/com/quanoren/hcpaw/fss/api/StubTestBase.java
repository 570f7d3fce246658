package com.quanoren.hcpaw.fss.api;

import com.quanoren.hcpaw.fss.api.model.AuthToken;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.net.ssl.SSLContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import fssstub.Seed;
import fssstub.StubServer;

/**
 * Starts the stub FSS server in-process for a test class, with a client built against it.
 */
public abstract class StubTestBase {

    protected static StubServer stub;
    protected static AnywhereAPI api;

    @BeforeClass
    public static void startStub() throws Exception {
        stub = startStub(StubServer.DEFAULT_VERSIONS, null);
        api = new AnywhereAPI.Builder(url(stub)).build();
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    protected static StubServer startStub(String versions, SSLContext ssl) throws Exception {
        Seed seed = Seed.load(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8));
        return new StubServer(0, versions, ssl, seed);
    }

    protected static String url(StubServer server) {
        return "http://localhost:" + server.getPort();
    }

    protected static String password(String user) {
        return stub.getSeed().user(user).password;
    }

    protected static AuthToken login(AnywhereAPI client, String user) throws Exception {
        return client.authenticate(user, password(user));
    }

    protected static AuthToken login(String user) throws Exception {
        return login(api, user);
    }
}
