/*
 * Stand-in for the app's REST backend, which cannot be had: the endpoints of app.api.ApiService on the JDK's HTTP
 * server, over an in-memory store (BackendStore) filled from a JSON file. Accounts, favourites, likes, views and
 * comments change for real, for the life of the process. main starts it on port backend.port (8080 by default) of
 * this machine, with the file that backend.data names (stubs/backend/backend.json by default); tests start it
 * in-process with start.
 */
package backend;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Dispatches each HTTP request to a store call chosen by its method and path. The constructor
 * fills a table keyed as "METHOD /path" with lambdas over one BackendStore and sends every path to
 * handle. handle merges the query and body parameters, runs the lambda and writes its JSON. The
 * status is 200, 404 for an unknown key, or 400 when the lambda throws IllegalArgumentException.
 * start reads the store's file before binding the server, so a bad file fails before any port is
 * taken.
 */
public final class BackendServer {

    private interface Endpoint {
        JsonElement answer(Map<String, String> params);
    }

    private final HttpServer server;
    /**
     * Matching is exact on method and decoded path: "GET /news/" with a trailing slash, or "POST
     * /news", finds nothing and gets 404.
     */
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    private BackendServer(HttpServer server, BackendStore store) {
        this.server = server;
        endpoints.put("POST /accounts/create", store::createAccount);
        endpoints.put("POST /accounts/register", store::registerUser);
        endpoints.put("POST /accounts/update", store::updateUser);
        // Reads without a user fall back to the empty user id, so their items come back unmarked
        // as favourites; numeric and id parameters stay required.
        endpoints.put("POST /accounts/notifications", p -> store.notifications(p.getOrDefault("user_id", ""), number(p, "status")));
        // Writes require user_id, so an absent or empty one gives 400.
        endpoints.put("POST /news/favorite", p -> store.toggleFavorite(BackendStore.required(p, "user_id"), id(p, "news_id")));
        endpoints.put("GET /news/favorites", p -> store.favorites(p.getOrDefault("user_id", "")));
        endpoints.put("GET /news/source", p -> store.bySource(p.getOrDefault("user_id", ""), number(p, "resource_id")));
        endpoints.put("GET /news", p -> store.all(p.getOrDefault("user_id", "")));
        endpoints.put("GET /news/banners", p -> store.banners());
        endpoints.put("POST /news/view", store::view);
        endpoints.put("GET /news/history", p -> store.history(p.getOrDefault("user_id", "")));
        endpoints.put("GET /comments", p -> store.comments(id(p, "news_id"), number(p, "page")));
        endpoints.put("GET /comments/user", p -> store.commented(p.getOrDefault("user_id", ""), number(p, "page")));
        endpoints.put("POST /comments/add", store::addComment);
        endpoints.put("POST /images/favorite", p -> store.toggleLike("images", BackendStore.required(p, "user_id"), id(p, "image_id")));
        endpoints.put("POST /ringtones/like", p -> store.toggleLike("ringtones", BackendStore.required(p, "user_id"), id(p, "ringtone_id")));
        endpoints.put("POST /videos/like", p -> store.toggleLike("videos", BackendStore.required(p, "user_id"), id(p, "video_id")));
        // One context on the root receives every path, so all routing, 404s included, happens in
        // handle.
        server.createContext("/", this::handle);
    }

    /** Starts the server on this machine's port (0 picks a free one), its store filled from the JSON file. */
    public static BackendServer start(int port, String dataFile) throws IOException {
        BackendStore store;
        try (Reader data = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            store = new BackendStore(data);
        }
        // Bound to the loopback address only; a backlog of 0 leaves the queue length to the system
        // default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(server, store);
        server.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Endpoint endpoint = endpoints.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
        int status = 200;
        String body;
        if (endpoint == null) {
            status = 404;
            body = BackendStore.answer(true, "no such endpoint").toString();
        } else {
            // Body parameters are put after the query's, so on a shared key the body wins: query
            // user_id=a with body user_id=b reaches the store as b. The body is read for GET
            // requests too.
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                params.putAll(parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            }
            try {
                body = endpoint.answer(params).toString();
            } catch (IllegalArgumentException e) {
                status = 400;
                body = BackendStore.answer(true, e.getMessage()).toString();
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Form or query text: key=value pairs joined by &, URL-encoded. */
    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        // A pair without '=' gets an empty value, which required then treats as missing: "a=1&b"
        // gives {a=1, b=""}. A repeated key keeps its last value, and URLDecoder turns '+' into a
        // space.
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /**
     * Missing or empty keys throw from required, and unparseable text throws NumberFormatException
     * from parseLong; both are IllegalArgumentExceptions, which handle reports as 400.
     */
    private static long id(Map<String, String> params, String key) {
        return Long.parseLong(BackendStore.required(params, key));
    }

    /**
     * Integer.parseInt rejects values above 2147483647, so page=3000000000 also gives 400.
     */
    private static int number(Map<String, String> params, String key) {
        return Integer.parseInt(BackendStore.required(params, key));
    }

    public static void main(String[] args) throws IOException {
        String data = System.getProperty("backend.data", "stubs/backend/backend.json");
        // Integer.getInteger gives 8080 when the property is absent or not a number.
        BackendServer backend = start(Integer.getInteger("backend.port", 8080), data);
        System.out.println("Backend stand-in at http://localhost:" + backend.getPort() + "/ over " + data);
    }
}
