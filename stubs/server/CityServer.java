package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Small working replacement for the app's servers (api.citynews.example and the other names in
 * stubs/server/hosts), run on this machine for the tests and the start command. It is not the
 * real service: it keeps its data in memory, seeded from stubs/server/data.json, and does the work
 * of each endpoint that the app's jobs call (see Api.java). Answers use the JSON shape the app's
 * models read: code 200 and retinfo on success, another code with a message on a refused request.
 */
public class CityServer {

    private static final String BASE = System.getProperty("server.dir", "stubs/server");
    private static final String KEY_STORE = System.getProperty("server.keystore", "target/server.jks");

    /** The data, as seeded and changed by the requests. */
    final JSONObject db;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    private HttpServer http;
    private HttpsServer https;
    /** The addresses (host, path and query) asked for over plain HTTP (port 80): what a client sent unencrypted. */
    public final Set<String> plainRequests = ConcurrentHashMap.newKeySet();

    public CityServer() throws Exception {
        db = JSON.parseObject(new String(Files.readAllBytes(new File(BASE, "data.json").toPath()), StandardCharsets.UTF_8));
        File[] parts = new File(BASE).listFiles((dir, name) -> name.startsWith("data-") && name.endsWith(".json"));
        for (File part : parts == null ? new File[0] : parts) {
            db.putAll(JSON.parseObject(new String(Files.readAllBytes(part.toPath()), StandardCharsets.UTF_8)));
        }
        Api.register(this);
        PortalApi.register(this);
        TabsApi.register(this);
        NewsApi.register(this);
        VideoApi.register(this);
        ForumApi.register(this);
        UserApi.register(this);
        CircleApi.register(this);
        ActivityApi.register(this);
        PostApi.register(this);
        HouseApi.register(this);
    }

    /** Starts the server on ports 80 and 443 of this machine. */
    public static CityServer start() throws Exception {
        CityServer server = new CityServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        server.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.https.createContext("/", server::handle);
        server.https.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    /**
     * route: an index.php "s" path such as "/Api/category/indexv5", or a script path such as
     * "/appapiv2/thread.php"; with a host before it, it answers for that host only.
     */
    void route(String route, Function<Request, Object> handler) {
        routes.put(key(route), handler);
    }

    private static String key(String route) {
        String k = route.toLowerCase();
        while (k.endsWith("/")) {
            k = k.substring(0, k.length() - 1);
        }
        return k;
    }

    private final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswer;

    /** True when no request is being answered and none was for the last millis ms. */
    public boolean quietFor(long millis) {
        return busy.get() == 0 && System.currentTimeMillis() - lastAnswer >= millis;
    }

    private void handle(HttpExchange exchange) {
        busy.incrementAndGet();
        try {
            // No connection is kept: a test's server stops, and the app's clients must not reuse
            // a connection to it with the next one.
            exchange.getResponseHeaders().set("Connection", "close");
            Request request = new Request(exchange);
            String s = request.params.get("s");
            String route = s != null && exchange.getRequestURI().getPath().endsWith("index.php") ? s : exchange.getRequestURI().getPath();
            if (!(exchange instanceof HttpsExchange)) {
                plainRequests.add(request.host + exchange.getRequestURI());
            }
            Function<Request, Object> handler = routes.get(key(request.host + route));
            if (handler == null) {
                handler = routes.get(key(route));
            }
            if (Boolean.getBoolean("server.log")) {
                System.out.println("stand-in server: " + exchange.getRequestMethod() + " " + request.host + " " + route + " " + request.params);
            }
            if (handler == null && route.endsWith(".png")) {
                image(exchange, route.hashCode());
                return;
            }
            Object answer;
            int status = 200;
            if (handler == null) {
                System.out.println("stand-in server: no endpoint for " + route);
                status = 404;
                answer = Api.fail(404, "no such endpoint: " + route);
            } else {
                synchronized (db) {
                    answer = handler.apply(request);
                }
            }
            // a row shown twice in one answer (two talents of one job) is written out each time, not as a "$ref"
            byte[] body = (answer instanceof String ? (String) answer : JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", answer instanceof String && ((String) answer).startsWith("<")
                    ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            exchange.close();
            lastAnswer = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    /** A picture for any *.png address: a small square of one colour, chosen by the address. */
    private static void image(HttpExchange exchange, int seed) throws Exception {
        int size = 64;
        byte[] rows = new byte[size * (size * 3 + 1)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int at = y * (size * 3 + 1) + 1 + x * 3;
                rows[at] = (byte) (0x40 + (seed & 0x7f));
                rows[at + 1] = (byte) (0x40 + ((seed >> 8) & 0x7f));
                rows[at + 2] = (byte) (0x40 + ((seed >> 16) & 0x7f));
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer header = ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2);
        chunk(png, "IHDR", header.array());
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(data)) {
            deflate.write(rows);
        }
        chunk(png, "IDAT", data.toByteArray());
        chunk(png, "IEND", new byte[0]);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws Exception {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(type.getBytes(StandardCharsets.US_ASCII));
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore store = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(KEY_STORE)) {
            store.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(store, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(keys.getKeyManagers(), null, null);
        // The JDK's TLS classes read their elliptic curves from the first provider once; under
        // Robolectric that is a provider that can't, so they are first set up with the JDK's own.
        Provider[] providers = Security.getProviders();
        for (Provider provider : providers) {
            if (!provider.getClass().getModule().isNamed()) {
                Security.removeProvider(provider.getName());
            }
        }
        context.createSSLEngine();
        for (int i = 0; i < providers.length; i++) {
            if (!providers[i].getClass().getModule().isNamed()) {
                Security.insertProviderAt(providers[i], i + 1);
            }
        }
        return context;
    }

    /** One request: its query and form parameters (a file part's value is its file name; each of repeated file parts is kept) and its host. */
    static class Request {
        final String method;
        final String host;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(HttpExchange exchange) throws Exception {
            method = exchange.getRequestMethod();
            host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            parse(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                multipart(body.toByteArray(), type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.size() > 0) {
                parse(new String(body.toByteArray(), StandardCharsets.UTF_8));
            }
        }

        private void parse(String query) throws Exception {
            if (query == null) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        private void multipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) {
                    continue;
                }
                String head = part.substring(0, end);
                String value = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
                String name = attribute(head, "name");
                String file = attribute(head, "filename");
                if (name == null) {
                    continue;
                }
                if (file != null) {
                    // a repeated part (imgs[] of several pictures) is kept as imgs[]2, imgs[]3 ...
                    String key = name;
                    for (int n = 2; files.containsKey(key); n++) {
                        key = name + n;
                    }
                    files.put(key, value.getBytes(StandardCharsets.ISO_8859_1));
                    params.put(key, file);
                } else {
                    params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String attribute(String head, String name) {
            int at = head.indexOf(" " + name + "=\"");
            if (at < 0) {
                at = head.indexOf(";" + name + "=\"");
            }
            if (at < 0) {
                return null;
            }
            int start = at + name.length() + 3;
            return head.substring(start, head.indexOf('"', start));
        }

        String get(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    JSONArray table(String name) {
        JSONArray table = db.getJSONArray(name);
        if (table == null) {
            table = new JSONArray();
            db.put(name, table);
        }
        return table;
    }
}
