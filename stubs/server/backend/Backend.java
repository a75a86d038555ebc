/*
 * Stand-in for the app's backend, which can't be had: one small server for every *.example host the
 * app names (stubs/hosts sends them all to 127.0.0.1), on :80 and on :443 with TLS (key made by the
 * build), started once inside the JVM that runs the app. The work is done for real from one store
 * (Store); each area of the backend registers its pages and endpoints here.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.conscrypt.Conscrypt;

public final class Backend {
    /** One endpoint: answers a String (sent as HTML), a byte[] (sent as a picture) or an object (sent as JSON). */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** A request's parameters, from the query and from a form body alike. */
    public static final class Request {
        public final String path;
        public final Map<String, String> params;
        public final byte[] body;
        /** Whether it came over TLS. */
        public final boolean secure;

        Request(String path, Map<String, String> params, byte[] body, boolean secure) {
            this.path = path;
            this.params = params;
            this.body = body;
            this.secure = secure;
        }

        public String get(String name) {
            return params.get(name);
        }

        /** The account whose mem_account/mem_token pair is right and came over TLS, or null. */
        public Store.Account account() {
            return secure ? Store.get().check(get("mem_account"), get("mem_token")) : null;
        }
    }

    public static final Gson GSON = new Gson();
    private static final Map<String, Route> ROUTES = new HashMap<String, Route>();
    private static final String HTTP_KEY = "bswk.backend.http";
    private static final String HTTPS_KEY = "bswk.backend.https";
    private static HttpServer http;
    private static HttpsServer https;

    private Backend() {
    }

    /**
     * Starts the server; later calls do nothing while it is this class's server that holds the
     * ports. Robolectric loads this class once per sandbox, so a start from another sandbox first
     * stops the server the earlier one left running (the JDK's server classes are shared).
     */
    public static synchronized void start() throws Exception {
        Object running = System.getProperties().get(HTTP_KEY);
        if (http != null && running == http) {
            return;
        }
        if (running != null) {
            ((HttpServer) running).stop(0);
            ((HttpServer) System.getProperties().get(HTTPS_KEY)).stop(0);
        }
        if (ROUTES.isEmpty()) {
            routes();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", Backend::answer);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();

        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        // Conscrypt on the server side too: Robolectric puts Conscrypt first among the security
        // providers, after which the JDK's own TLS fails to initialise.
        SSLContext tls = SSLContext.getInstance("TLS", Conscrypt.newProvider());
        tls.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", Backend::answer);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        System.getProperties().put(HTTP_KEY, http);
        System.getProperties().put(HTTPS_KEY, https);
    }

    private static void routes() {
        Accounts.routes(ROUTES);
        AccountPages.routes(ROUTES);
        Records.routes(ROUTES);
        Health.routes(ROUTES);
        News.routes(ROUTES);
        Archive.routes(ROUTES);
        Corporate.routes(ROUTES);
        DoctorPages.routes(ROUTES);
        Lottery.routes(ROUTES);
        Version.routes(ROUTES);
        Charts.routes(ROUTES);
    }

    /** A JSON reply with the given code and message, and data when it is not null. */
    public static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", code);
        m.put("message", message);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    /** The current date and time in the given pattern, e.g. "yyyy-MM-dd". */
    public static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** The reply to a request whose account and token don't match. */
    public static Map<String, Object> denied() {
        return reply(401, "请登录", null);
    }

    private static void answer(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> params = new LinkedHashMap<String, String>();
            parse(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            }
            Route route = ROUTES.get(path);
            if (route == null) {
                send(ex, 404, "text/plain", "no such page: " + path);
                return;
            }
            Object out = route.handle(new Request(path, params, body, ex instanceof HttpsExchange));
            if (out instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", (String) out);
            } else if (out instanceof byte[]) {
                send(ex, 200, "image/png", (byte[]) out);
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static void parse(String raw, Map<String, String> into) throws IOException {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
