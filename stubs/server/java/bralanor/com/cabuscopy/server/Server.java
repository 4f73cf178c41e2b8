package bralanor.com.cabuscopy.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's REST backend (not part of the app): a JDK HttpServer on 127.0.0.1 that
 * serves the routes of ApiInterface from the in-memory {@link Store}. Every reply is HTTP 200
 * JSON, a one-element array except for showAlertRide (one object).
 * <p>
 * Start: {@code java ... bralanor.com.cabuscopy.server.Server [port]}, or the port from the
 * system property {@code cabus.port}; default 8085. {@code -Dcabus.verbose=true} logs one line
 * per request. Tests call {@link #start(int)} with 0 for a free port.
 */
public class Server {

    /** Answers one request from its form fields. */
    interface Route {
        Object handle(Map<String, String> form);
    }

    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> methods = new HashMap<>();

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        AccountRoutes.register(this, store);
        RideRoutes.register(this, store);
        WalletRoutes.register(this, store);
    }

    public static void main(String[] args) throws IOException {
        String port = System.getProperty("cabus.port", args.length > 0 ? args[0] : "8085");
        Server server = start(Integer.parseInt(port.trim()));
        System.out.println("Stand-in backend listening on http://127.0.0.1:" + server.port() + "/");
    }

    /** Starts a server with empty state on the port (0 = any free port). */
    public static Server start(int port) throws IOException {
        Server server = new Server(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The server's state, for tests that need a user without going through sign-up. */
    public Store store() {
        return store;
    }

    void post(String path, Route route) {
        routes.put(path, route);
        methods.put(path, "POST");
    }

    void get(String path, Route route) {
        routes.put(path, route);
        methods.put(path, "GET");
    }

    /** A reply object with its error code and message; routes add their fields to it. */
    static Map<String, Object> reply(String error, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", error);
        m.put("msg", msg);
        return m;
    }

    static Map<String, Object> invalidUser() {
        return reply("1", "Invalid User Id");
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Route route = routes.get(path);
        int code = 200;
        Object body;
        try {
            if (route == null) {
                code = 404;
                body = Collections.singletonList(reply("1", "Not found"));
            } else if (!methods.get(path).equals(ex.getRequestMethod())) {
                code = 405;
                body = Collections.singletonList(reply("1", "Method not allowed"));
            } else {
                Map<String, String> form = form(ex);
                synchronized (store) {
                    body = route.handle(form);
                }
                if (!path.equals("showAlertRide")) body = Collections.singletonList(body);
            }
        } catch (RuntimeException e) {
            code = 500;
            body = Collections.singletonList(reply("1", String.valueOf(e)));
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        if (Boolean.getBoolean("cabus.verbose")) {
            System.out.println(ex.getRequestMethod() + " /" + path + " -> " + code + " " + new String(out, StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Fields of the query string and of a form-urlencoded or multipart body. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), form);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(new String(body, StandardCharsets.ISO_8859_1), type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), form);
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
        }
        return form;
    }

    private static void parseUrlEncoded(String s, Map<String, String> form) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /**
     * Text parts go in under their names; a file part goes in as its filename under its name,
     * with its size in bytes under name + "_size".
     */
    private static void parseMultipart(String body, String boundary, Map<String, String> form) {
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = head.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
            if (name.equals(head)) continue;
            if (head.contains("filename=\"")) {
                form.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                form.put(name + "_size", String.valueOf(value.length()));
            } else {
                form.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
