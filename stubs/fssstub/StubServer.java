/*
 * Stand-in for the FSS server, which can't be had here: a small in-memory server on localhost
 * that the example and the tests run against. It reads requests and writes answers with the
 * library's own model classes.
 */
package fssstub;

import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableSet;
import com.google.common.io.ByteStreams;
import com.quanoren.commons.strings.Joiners;
import com.quanoren.hcpaw.fss.api.exception.AnywhereException;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.FssApiError;
import com.quanoren.hcpaw.fss.api.model.AuthToken;
import com.quanoren.hcpaw.fss.api.model.BaseFssApiResource;
import com.quanoren.hcpaw.fss.api.model.ErrorMessage;
import com.quanoren.hcpaw.fss.api.model.FssApiConstants;
import com.quanoren.hcpaw.fss.api.model.PageAction;
import com.quanoren.hcpaw.fss.api.version.FssApiGsonHelper;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the FSS server: routes each POST by path to a handler, checks the API version and
 * the login token, and writes errors as {@link ErrorMessage} JSON.
 */
public class StubServer {

    public static final String DEFAULT_VERSIONS = "2.1.1,3.0.0,3.0.3";

    private static final String LOGIN_PATH = "/fss/public/login/oauth";
    private static final String GRANT_TYPE = "grant_type=urn:hds:oauth:negotiate-client";
    private static final String TOKEN_TYPE = "Bearer";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A request to a handler: the exchange, the API version it was made at, and its user. */
    public static class Call {
        public final HttpExchange exchange;
        public final FssApiVersion version;
        public final Seed.User user;
        public final byte[] body;

        Call(HttpExchange exchange, FssApiVersion version, Seed.User user, byte[] body) {
            this.exchange = exchange;
            this.version = version;
            this.user = user;
            this.body = body;
        }

        /** Reads the JSON body as the model class, with the model's validation. */
        public <T extends BaseFssApiResource> T read(Class<T> type) throws AwJsonException {
            return BaseFssApiResource.fromJson(version, new InputStreamReader(new ByteArrayInputStream(body), StandardCharsets.UTF_8), type);
        }

        /** The query parameters, form-decoded. */
        public Map<String, String> query() {
            Map<String, String> params = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : Splitter.on('&').omitEmptyStrings().split(raw)) {
                    List<String> kv = Splitter.on('=').limit(2).splitToList(pair);
                    params.put(decode(kv.get(0)), kv.size() > 1 ? decode(kv.get(1)) : "");
                }
            }
            return params;
        }
    }

    /** An endpoint. It returns the model to write as JSON, a {@link Raw} answer, or null for an empty one. */
    public interface Handler {
        Object handle(Call call) throws StubError, AnywhereException, IOException;
    }

    /** A raw answer body with its headers. */
    public static class Raw {
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Raw(byte[] body) {
            this.body = body;
        }

        public Raw header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** An error answer: status code and FSS API error. */
    public static class StubError extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        final FssApiError error;

        public StubError(int status, FssApiError error, String description) {
            super(description);
            this.status = status;
            this.error = error;
        }
    }

    private final HttpServer server;
    private final Set<String> versions;
    private final Seed seed;
    private final Map<String, Seed.User> tokens = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Set<String> publicPaths = new HashSet<>();
    private final Map<String, FileTree> trees = new HashMap<>();
    public final Activity activity = new Activity(this);
    private long lastTime;
    private long etags;

    /**
     * Starts a stub on localhost.
     *
     * @param port the port, 0 for any free one
     * @param versions the API versions it supports, comma separated
     * @param sslContext serves HTTPS with it when not null
     * @param seed the users and their data
     */
    public StubServer(int port, String versions, SSLContext sslContext, Seed seed) throws IOException {
        this.versions = ImmutableSet.copyOf(Splitter.on(',').trimResults().split(versions));
        this.seed = seed;
        InetSocketAddress address = new InetSocketAddress("localhost", port);
        if (sslContext == null) {
            server = HttpServer.create(address, 0);
        } else {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext));
            server = https;
        }
        FileEndpoints.register(this);
        new Links(this).register();
        activity.register();
        Accounts.register(this);
        server.createContext("/", this::serve);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public Seed getSeed() {
        return seed;
    }

    public void stop() {
        server.stop(0);
    }

    /** The time in milliseconds, later than any time given before. */
    public long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    /** The address of this server as the request names it. */
    public String baseUrl(HttpExchange exchange) {
        return (server instanceof HttpsServer ? "https" : "http") + "://" + exchange.getRequestHeaders().getFirst("Host");
    }

    public String newEtag() {
        return "etag-" + ++etags;
    }

    /** The user's file tree. */
    public FileTree tree(Seed.User user) {
        return trees.computeIfAbsent(user.name, name -> new FileTree(this, name));
    }

    /** A page of a list, and the page token that goes with it. */
    public static class Page<T> {
        public final List<T> items;
        public final String token;

        Page(List<T> items, String token) {
            this.items = items;
            this.token = token;
        }
    }

    /** An opaque page token: the listed path and an offset into the listing. */
    static String pageToken(String path, int offset) {
        return Base64.getUrlEncoder().encodeToString((offset + "\n" + path).getBytes(StandardCharsets.UTF_8));
    }

    /** The path a listing request names, or else the path in its page token. */
    public static String listedPath(String path, String token) throws StubError {
        return path != null ? path : tokenPart(token, 1);
    }

    private static String tokenPart(String token, int part) throws StubError {
        try {
            return Splitter.on('\n').limit(2).splitToList(new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8)).get(part);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            throw new StubError(400, FssApiError.BAD_PARAMETER, "Invalid page token: " + token);
        }
    }

    private static int tokenOffset(String token) throws StubError {
        try {
            return Integer.parseInt(tokenPart(token, 0));
        } catch (NumberFormatException e) {
            throw new StubError(400, FssApiError.BAD_PARAMETER, "Invalid page token: " + token);
        }
    }

    /** The page from the token's offset on; its token marks the next page, null after the last. */
    public static <T> Page<T> page(List<T> all, String path, String token, Integer size) throws StubError {
        int start = token == null || token.isEmpty() ? 0 : Math.min(tokenOffset(token), all.size());
        int end = size == null ? all.size() : Math.min(all.size(), start + size);
        return new Page<>(all.subList(start, end), end < all.size() ? pageToken(path, end) : null);
    }

    /**
     * The page that the action asks for, from the page that the token marks; its token marks the
     * page returned. No action means the next page.
     */
    public static <T> Page<T> page(List<T> all, String path, String token, Integer size, PageAction action) throws StubError {
        int pageSize = size == null ? Math.max(all.size(), 1) : size;
        boolean first = token == null || token.isEmpty();
        int start;
        if (action == PageAction.FIRST) {
            start = 0;
        } else if (action == PageAction.LAST) {
            start = all.isEmpty() ? 0 : (all.size() - 1) / pageSize * pageSize;
        } else if (action == PageAction.PREV) {
            start = first ? 0 : Math.max(0, tokenOffset(token) - pageSize);
        } else {
            start = first ? 0 : tokenOffset(token) + pageSize;
        }
        start = Math.min(start, all.size());
        return new Page<>(all.subList(start, Math.min(all.size(), start + pageSize)), pageToken(path, start));
    }

    /** Registers an endpoint that needs a login token. */
    public void register(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Registers an endpoint that needs no login token. */
    public void registerPublic(String path, Handler handler) {
        handlers.put(path, handler);
        publicPaths.add(path);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        try {
            exchange.getResponseHeaders().set(FssApiConstants.HTTP_HEADER_SUPPORTED_FSS_API_VERSIONS, Joiners.comma().join(versions));
            byte[] body = ByteStreams.toByteArray(exchange.getRequestBody());
            String versionString = exchange.getRequestHeaders().getFirst(FssApiConstants.HTTP_HEADER_HCP_AW_FSS_API_VERSION);
            if (versionString == null || !versions.contains(versionString)) {
                throw new StubError(400, FssApiError.INVALID_REQUEST, "Unsupported API version: " + versionString);
            }
            FssApiVersion version = FssApiVersion.getValueFromVersionString(versionString);
            String path = exchange.getRequestURI().getPath();
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (LOGIN_PATH.equals(path)) {
                writeJson(exchange, version, login(authorization, new String(body, StandardCharsets.UTF_8)));
                return;
            }
            Handler handler = handlers.get(path);
            if (handler == null) {
                throw new StubError(404, FssApiError.NOT_FOUND, "No such endpoint: " + path);
            }
            Seed.User user = tokenUser(authorization);
            if (user == null && !publicPaths.contains(path)) {
                throw new StubError(401, FssApiError.INVALID_TOKEN, "Bad or expired access token");
            }
            Object answer = handler.handle(new Call(exchange, version, user, body));
            if (answer instanceof Raw) {
                Raw raw = (Raw) answer;
                raw.headers.forEach(exchange.getResponseHeaders()::set);
                write(exchange, 200, raw.body);
            } else {
                writeJson(exchange, version, answer);
            }
        } catch (StubError e) {
            writeError(exchange, e.status, e.error, e.getMessage());
        } catch (AwJsonException e) {
            writeError(exchange, 400, FssApiError.INVALID_REQUEST, e.getTechnicalMessage());
        } catch (AnywhereException | RuntimeException e) {
            writeError(exchange, 500, FssApiError.INTERNAL_SERVER_ERROR, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private AuthToken login(String authorization, String form) throws StubError {
        if (authorization == null) {
            throw new StubError(401, FssApiError.NO_VALID_AUTH, "No credentials");
        }
        if (!GRANT_TYPE.equals(form)) {
            throw new StubError(400, FssApiError.INVALID_REQUEST, "Unsupported grant type");
        }
        String credentials = "";
        if (authorization.startsWith("Basic ")) {
            try {
                credentials = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                // not Base64: no user matches
            }
        }
        List<String> parts = Splitter.on(':').limit(2).splitToList(credentials);
        Seed.User user = seed.user(parts.get(0));
        if (parts.size() != 2 || user == null || !user.password.equals(parts.get(1))) {
            throw new StubError(401, FssApiError.UNAUTHORIZED_REQUEST, "Invalid user name or password");
        }
        byte[] random = new byte[24];
        RANDOM.nextBytes(random);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(random);
        tokens.put(token, user);
        activity.account(user.name, "Logged in");
        return AuthToken.fromString(TOKEN_TYPE + " " + token);
    }

    /** The user whose token the Authorization header carries, or null. */
    private Seed.User tokenUser(String authorization) {
        String prefix = TOKEN_TYPE + " ";
        return authorization != null && authorization.startsWith(prefix) ? tokens.get(authorization.substring(prefix.length())) : null;
    }

    private static void writeJson(HttpExchange exchange, FssApiVersion version, Object answer) throws IOException {
        if (answer == null) {
            write(exchange, 200, new byte[0]);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            write(exchange, 200, FssApiGsonHelper.toJson(version, answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void writeError(HttpExchange exchange, int status, FssApiError error, String description) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        String json = FssApiGsonHelper.toJson(FssApiVersion.getLatest(), ErrorMessage.createLatest(error, description));
        write(exchange, status, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An SSL context that serves the first key of a PKCS12 keystore. */
    public static SSLContext sslContext(InputStream keystore, char[] password) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(keystore, password);
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    /**
     * Starts the stub on localhost. Options: --port N (8080), --versions LIST, --seed FILE
     * (stubs/seed.json), --keystore FILE.p12 with --storepass PASSWORD for HTTPS.
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i], args[i + 1]);
        }
        SSLContext ssl = null;
        if (options.containsKey("--keystore")) {
            try (InputStream in = new FileInputStream(options.get("--keystore"))) {
                ssl = sslContext(in, options.getOrDefault("--storepass", "").toCharArray());
            }
        }
        Seed seed = Seed.load(new String(Files.readAllBytes(Paths.get(options.getOrDefault("--seed", "stubs/seed.json"))), StandardCharsets.UTF_8));
        StubServer stub = new StubServer(Integer.parseInt(options.getOrDefault("--port", "8080")),
                options.getOrDefault("--versions", DEFAULT_VERSIONS), ssl, seed);
        System.out.println("FSS stub server on " + (ssl == null ? "http" : "https") + "://localhost:" + stub.getPort());
    }
}
