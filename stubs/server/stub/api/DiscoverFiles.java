// Part of the API server stand-in (see ApiServer, DiscoverEndpoints): the files the discover
// screens fetch outside the API: a game's or boutique app's package (GET /download/NAME.apk,
// with Range requests, so the download engine can resume a paused download) and a news page
// (GET /news/ID.html: the news item's title and content, from the store). Plain HTTP/1.1 on
// 127.0.0.1, one daemon thread a connection; a body goes out a slice at a time, as from a distant
// server.
package stub.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiscoverFiles {

    /** Size of every package file: large enough for a download to report progress on its way. */
    public static final int PACKAGE_SIZE = 512 * 1024;

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    private final ServerSocket socket;
    private final Store store;

    private DiscoverFiles(ServerSocket socket, Store store) {
        this.socket = socket;
        this.store = store;
    }

    /** The news item of the id, read under the store's lock as the API server's calls are. */
    private Map<String, Object> news(String id) {
        synchronized (store) {
            return store.find(DiscoverEndpoints.NEWS, "id", id);
        }
    }

    /** Listens on an ephemeral port of 127.0.0.1 until the JVM ends; news pages come from store. */
    static DiscoverFiles start(Store store) {
        try {
            DiscoverFiles files = new DiscoverFiles(new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")), store);
            Thread accept = new Thread(files::accept, "discover-files");
            accept.setDaemon(true);
            accept.start();
            return files;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    String url() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                Thread t = new Thread(() -> serve(s), "discover-file");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** The bytes of a package: they follow from its name alone, so a resumed part joins up. */
    static byte[] packageBytes(String name) {
        byte[] data = new byte[PACKAGE_SIZE];
        long seed = name.hashCode();
        for (int i = 0; i < data.length; i++) {
            seed = seed * 6364136223846793005L + 1442695040888963407L;
            data[i] = (byte) (seed >>> 56);
        }
        return data;
    }

    private void serve(Socket s) {
        try (Socket conn = s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.ISO_8859_1));
            String request = in.readLine();
            if (request == null) {
                return;
            }
            long from = 0;
            boolean ranged = false;
            for (String h; (h = in.readLine()) != null && !h.isEmpty(); ) {
                Matcher m = RANGE.matcher(h);
                if (h.toLowerCase().startsWith("range:") && m.find()) {
                    from = Long.parseLong(m.group(1));
                    ranged = true;
                }
            }
            String[] parts = request.split(" ");
            String path = parts.length > 1 ? parts[1] : "/";
            boolean head = parts[0].equals("HEAD");
            Map<String, Object> n;
            OutputStream out = conn.getOutputStream();
            if (path.matches("/download/[A-Za-z0-9_]+\\.apk")) {
                byte[] data = packageBytes(path);
                if (from >= data.length) {
                    write(out, "416 Range Not Satisfiable", "Content-Range: bytes */" + data.length + "\r\nContent-Length: 0", null, 0, 0);
                } else if (ranged) {
                    write(out, "206 Partial Content", "Content-Type: application/vnd.android.package-archive\r\nContent-Range: bytes "
                            + from + "-" + (data.length - 1) + "/" + data.length, head ? null : data, (int) from, data.length);
                } else {
                    write(out, "200 OK", "Content-Type: application/vnd.android.package-archive", head ? null : data, 0, data.length);
                }
            } else if (path.matches("/news/\\d+\\.html")
                    && (n = news(path.replaceAll("\\D", ""))) != null) {
                byte[] page = StartEndpoints.textPage(n.get("title"), n.get("content")).getBytes(StandardCharsets.UTF_8);
                write(out, "200 OK", "Content-Type: text/html; charset=utf-8", page, 0, page.length);
            } else {
                write(out, "404 Not Found", "Content-Length: 0", null, 0, 0);
            }
        } catch (IOException e) {
            // the client went away (a paused download closes its connection)
        }
    }

    private static void write(OutputStream out, String status, String headers, byte[] body, int from, int to)
            throws IOException {
        StringBuilder h = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n").append(headers).append("\r\n");
        if (!headers.contains("Content-Length")) {
            h.append("Content-Length: ").append(to - from).append("\r\n");
        }
        h.append("Connection: close\r\n\r\n");
        out.write(h.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (body != null) {
            // 16 KB every 40 ms, about a second and a half for a package: time enough to pause it
            for (int i = from; i < to; i += 16 * 1024) {
                out.write(body, i, Math.min(16 * 1024, to - i));
                out.flush();
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
        out.flush();
    }
}
