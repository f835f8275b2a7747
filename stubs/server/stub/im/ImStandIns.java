// Starts the IM stand-ins (ImServer: auth and message servers; ImFileStore) on 127.0.0.1 and points
// the IM SDK at them through the system properties IMConfig reads where it picks its hosts:
// im.auth.host, im.auth.port and im.transfer.url. Used by the tests and by the run command.
package stub.im;

import java.io.IOException;

public final class ImStandIns {

    public final ImServer server = new ImServer();
    public final ImFileStore fileStore = new ImFileStore();

    public static ImStandIns start() throws IOException {
        ImStandIns s = new ImStandIns();
        s.server.start();
        s.fileStore.start();
        System.setProperty("im.auth.host", s.server.host());
        System.setProperty("im.auth.port", String.valueOf(s.server.authPort()));
        System.setProperty("im.transfer.url", s.fileStore.baseUrl());
        return s;
    }

    public void stop() throws IOException {
        server.stop();
        fileStore.stop();
        System.clearProperty("im.auth.host");
        System.clearProperty("im.auth.port");
        System.clearProperty("im.transfer.url");
    }
}
