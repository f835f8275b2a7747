// Stand-in for the app's API server (the DragonApi endpoints at Config.DRAGON_URL): HTTP on
// 127.0.0.1, form POSTs in, replies {errorCode, errorMessge, data} in the shapes the models parse,
// every request's apisignvalue checked as DragonClient computes it, all calls working on one Store;
// and the plain web pages the app's web view opens (registerPage).
//
// The endpoints come in groups (EndpointGroup): AccountEndpoints here, and one class per screen
// part named stub.api.<Part>Endpoints (see PARTS), found by name when the server is made, so
// that a part adds its endpoints in a file of its own.
package stub.api;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class ApiServer {

    /** The screen parts whose endpoint groups are looked up as stub.api.<Part>Endpoints. */
    static final String[] PARTS = {"Start", "Message", "Sociaty", "Discover", "Mine", "Float"};

    /** What DragonClient signs with: MD5(APP_ID + time + osversion + API_KEY). */
    static final String APP_ID = "YOUR_APP_ID";
    static final String API_KEY = "YOUR_API_KEY";

    /** The system property data.Config reads the API base URL from. */
    public static final String URL_PROPERTY = "lulu.api.url";

    private static ApiServer shared;

    private final Store store = new Store();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** Web pages: the handler answers the page's HTML. */
    private final Map<String, Handler> pages = new ConcurrentHashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private final ObjectMapper mapper = new ObjectMapper();
    private HttpServer http;

    public ApiServer() {
        new AccountEndpoints().register(this);
        for (String part : PARTS) {
            try {
                ((EndpointGroup) Class.forName("stub.api." + part + "Endpoints")
                        .getDeclaredConstructor().newInstance()).register(this);
            } catch (ClassNotFoundException absent) {
                // that part has no endpoints
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The one server of this process, started on first use, with URL_PROPERTY pointing at it.
     * The app keeps its API client (and so the base URL) for the life of the process, so every
     * test and run shares this server and its store.
     */
    public static synchronized ApiServer shared() throws IOException {
        if (shared == null) {
            shared = new ApiServer().start();
            System.setProperty(URL_PROPERTY, shared.getUrl());
        }
        return shared;
    }

    /** Binds an ephemeral port on 127.0.0.1 and serves. */
    public ApiServer start() throws IOException {
        return start(0);
    }

    /** Binds port (0: any free one) on 127.0.0.1 and serves; after stop(), serves again. */
    public ApiServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The base URL to put into Config.DRAGON_URL (system property lulu.api.url). */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** "path" of each call served, in order. */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /**
     * Serves path (as DragonApi names it; case and surrounding spaces do not matter); returns the
     * handler it served with before, or null.
     */
    public Handler register(String path, Handler handler) {
        return handlers.put(key(path), handler);
    }

    /**
     * Serves path as a web page (the app's web view opens it: a GET with no signature); the
     * handler answers the HTML. A path that is an endpoint as well is the page only to a GET.
     */
    public void registerPage(String path, Handler handler) {
        pages.put(key(path), handler);
    }

    private static String key(String path) {
        String p = path.trim().toLowerCase(Locale.ROOT);
        return p.startsWith("/") ? p : "/" + p;
    }

    private void serve(HttpExchange ex) throws IOException {
        Object reply;
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            calls.add(path.trim());
            Handler handler = handlers.get(key(path));
            Handler page = pages.get(key(path));
            if (page != null && (handler == null || "GET".equals(ex.getRequestMethod()))) {
                String html;
                synchronized (store) {
                    html = (String) page.handle(new Request(getUrl(), path.trim(), params, store));
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            } else if (handler == null) {
                status = 404;
                reply = Reply.error(404, "no such endpoint: " + path);
            } else if (!signed(ex)) {
                reply = Reply.error(401, "签名错误");
            } else {
                try {
                    synchronized (store) {
                        reply = handler.handle(new Request(getUrl(), path.trim(), params, store));
                    }
                } catch (ApiError e) {
                    reply = Reply.error(e.code, e.getMessage());
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = Reply.error(500, String.valueOf(e));
        }
        send(ex, status, "application/json; charset=utf-8", mapper.writeValueAsBytes(reply));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static boolean signed(HttpExchange ex) {
        String time = ex.getRequestHeaders().getFirst("time");
        String os = ex.getRequestHeaders().getFirst("osversion");
        String sign = ex.getRequestHeaders().getFirst("apisignvalue");
        return time != null && os != null && sign != null
                && sign.equalsIgnoreCase(md5(APP_ID + time + os + API_KEY));
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
