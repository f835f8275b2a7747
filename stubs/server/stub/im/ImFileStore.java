// Stand-in for the IM file store (IMConfig's transfer URL, "<base>/store/api"), HTTP on 127.0.0.1,
// as com.yl.imsdk.client.httpClient.HttpClientUtil uses it: objects named by the md5 of their
// bytes under /file/, /picture/ and /thumbnail/; HEAD answers 200 when the object is stored,
// PUT stores the body (refused when its md5 is not the name), and for a picture sent with
// ?thumb_size=N also stores a thumbnail scaled to at most N pixels, answering whether it made
// one; GET returns the bytes. Requests without the Tenant-Id, Access-Token and Sign headers are
// refused. Objects are kept in memory.
package stub.im;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ImFileStore {

    static final String BASE_PATH = "/store/api";

    /** "kind/md5" -> bytes, kind one of file, picture, thumbnail. */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private HttpServer http;

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext(BASE_PATH + "/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The transfer URL to configure: "http://127.0.0.1:port/store/api". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE_PATH;
    }

    /** The stored bytes of kind ("file", "picture" or "thumbnail") and md5, or null. */
    public byte[] get(String kind, String md5) {
        return objects.get(kind + "/" + md5);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String[] path = ex.getRequestURI().getPath().substring(BASE_PATH.length() + 1).split("/");
            if (path.length != 2 || !(path[0].equals("file") || path[0].equals("picture") || path[0].equals("thumbnail"))) {
                reply(ex, 404, null);
                return;
            }
            if (ex.getRequestHeaders().getFirst("Tenant-Id") == null
                    || ex.getRequestHeaders().getFirst("Access-Token") == null
                    || ex.getRequestHeaders().getFirst("Sign") == null) {
                reply(ex, 403, null);
                return;
            }
            String key = path[0] + "/" + path[1];
            switch (ex.getRequestMethod()) {
                case "HEAD":
                    ex.sendResponseHeaders(objects.containsKey(key) ? 200 : 404, -1);
                    break;
                case "GET":
                    reply(ex, objects.containsKey(key) ? 200 : 404, objects.get(key));
                    break;
                case "PUT":
                    put(ex, path[0], path[1]);
                    break;
                default:
                    reply(ex, 405, null);
            }
        } finally {
            ex.close();
        }
    }

    private void put(HttpExchange ex, String kind, String md5) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (!md5(body).equals(md5)) {
            reply(ex, 400, "md5 mismatch".getBytes(StandardCharsets.UTF_8));
            return;
        }
        objects.put(kind + "/" + md5, body);
        boolean thumb = false;
        String query = ex.getRequestURI().getQuery();
        if (kind.equals("picture") && query != null && query.startsWith("thumb_size=") && query.length() > 11) {
            byte[] small = thumbnail(body, Integer.parseInt(query.substring(11)));
            if (small != null) {
                objects.put("thumbnail/" + md5, small);
                thumb = true;
            }
        }
        reply(ex, 201, ("{\"md5\":\"" + md5 + "\",\"thumbnail\":" + thumb + "}").getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] thumbnail(byte[] image, int size) throws IOException {
        BufferedImage src = ImageIO.read(new ByteArrayInputStream(image));
        if (src == null) {
            return null;
        }
        double scale = Math.min(1.0, (double) size / Math.max(src.getWidth(), src.getHeight()));
        int w = Math.max(1, (int) (src.getWidth() * scale)), h = Math.max(1, (int) (src.getHeight() * scale));
        BufferedImage dst = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = dst.createGraphics();
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(dst, "jpg", out);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
