// Stand-in for the app's theme and wallpaper server (Constant.SERVER, given as 203.0.113.10): a
// small HTTP server on 127.0.0.1 serving the data folder stubs/server-data (placeholder images).
package com.zalvabex.pinlock.locksecurity.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Routes (GET only):
 * <ul>
 * <li>/app/lockscreen/themes: the theme list, server-data/themes.json with {base} replaced by the
 * server's address;</li>
 * <li>/app/wallpaper_app/list: the names of the files in server-data/app/wallpaper_app/wallpaper/;</li>
 * <li>any other path: that file under server-data, or 404.</li>
 * </ul>
 */
public final class ThemeServer {
    public static final String PROPERTY = "pinlock.server";
    public static final String DATA_PROPERTY = "pinlock.server.data";

    private ThemeServer() {
    }

    /**
     * Starts the server on a free port, sets the system property pinlock.server (read by the app's
     * Constant.SERVER) and returns the address, http://127.0.0.1:PORT. Once per JVM: when the
     * property is already set, that address is returned.
     */
    public static synchronized String start() throws IOException {
        String running = System.getProperty(PROPERTY);
        if (running != null) {
            return running;
        }
        File root = new File(System.getProperty(DATA_PROPERTY, "stubs/server-data")).getCanonicalFile();
        if (!root.isDirectory()) {
            throw new IOException("No server data folder at " + root);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> handle(exchange, root, base));
        // The dispatcher thread takes the daemon status of the thread that starts it, so the server
        // never keeps the JVM alive.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.setProperty(PROPERTY, base);
        return base;
    }

    private static void handle(HttpExchange exchange, File root, String base) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
            } else if (path.equals("/app/lockscreen/themes")) {
                String json = new String(Files.readAllBytes(new File(root, "themes.json").toPath()), StandardCharsets.UTF_8);
                send(exchange, 200, "application/json", json.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/app/wallpaper_app/list")) {
                String[] names = new File(root, "app/wallpaper_app/wallpaper").list();
                names = names == null ? new String[0] : names;
                Arrays.sort(names);
                send(exchange, 200, "application/json", new Gson().toJson(names).getBytes(StandardCharsets.UTF_8));
            } else {
                File file = new File(root, path).getCanonicalFile();
                if (file.isFile() && file.toPath().startsWith(root.toPath())) {
                    send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
