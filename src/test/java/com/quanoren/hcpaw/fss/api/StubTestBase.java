/*
 * Starts one stub server per test class from the seed file and builds a client against it.
 * Subclasses then work through shared helpers: login with the seeded password, the SHA-256 Base64
 * hash that uploads are checked against, upload and read of text content, entry names, and
 * refusal, which turns an expected failure into a value the test can inspect.
 */
package com.quanoren.hcpaw.fss.api;

import com.quanoren.hcpaw.fss.api.exception.AnywhereException;
import com.quanoren.hcpaw.fss.api.model.AuthToken;
import com.quanoren.hcpaw.fss.api.model.Entry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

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
        // Starts with the default API versions and no SSL context, so the client can reach the
        // server over plain http.
        stub = startStub(StubServer.DEFAULT_VERSIONS, null);
        api = new AnywhereAPI.Builder(url(stub)).build();
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    /**
     * Reads the seed from stubs/seed.json, relative to the working directory, on every call. Each
     * server therefore starts from the same seeded users.
     */
    protected static StubServer startStub(String versions, SSLContext ssl) throws Exception {
        Seed seed = Seed.load(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8));
        return new StubServer(0, versions, ssl, seed);
    }

    protected static String url(StubServer server) {
        return "http://localhost:" + server.getPort();
    }

    protected static String password(String user) {
        // Gets the user's password from the seed of the class's own stub, whichever client is
        // logging in.
        return stub.getSeed().user(user).password;
    }

    protected static AuthToken login(AnywhereAPI client, String user) throws Exception {
        return client.authenticate(user, password(user));
    }

    protected static AuthToken login(String user) throws Exception {
        return login(api, user);
    }

    protected static String hash(String content) throws Exception {
        // Hashes the UTF-8 bytes with SHA-256 and encodes them in standard Base64. Uploads send
        // this value, and tests compare entry hashes against it.
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8)));
    }

    /** Uploads the text as a file, making missing parents. */
    protected static Entry upload(AuthToken token, String path, String content) throws Exception {
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        // The declared size is the UTF-8 byte length, not the character count, so the server's
        // size and hash checks both pass.
        return api.getFileAPI().upload(token, path, (long) bytes.length, hash(content), true, new ByteArrayInputStream(bytes));
    }

    protected static String read(AuthToken token, String path, String etag) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A null etag reads the current version. The bytes are decoded back as UTF-8 to match how
        // upload encoded them.
        api.getFileAPI().read(token, path, etag, out);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    protected static List<String> names(List<Entry> entries) {
        return entries.stream().map(Entry::getName).collect(Collectors.toList());
    }

    /** Runs the call and returns the exception it throws, failing if it throws none. */
    protected static AnywhereException refusal(Call call) throws Exception {
        try {
            call.run();
        } catch (AnywhereException e) {
            return e;
        }
        // The AssertionError is thrown outside the try, so it is not caught. Exceptions that are
        // not AnywhereExceptions still propagate to the test.
        throw new AssertionError("not refused");
    }

    /**
     * Unlike Runnable, run may throw checked exceptions, so API calls can be passed straight in as
     * lambdas.
     */
    protected interface Call {
        void run() throws Exception;
    }
}
