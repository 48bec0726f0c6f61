/*
 * Stand-in for the app's server, which can't be had here. It serves the one call the app makes,
 * GET <base>/getNotificationVideo.php?dbname=...&userid=..., answering as JSON the newest video it
 * holds (the last added), or null when it holds none. It listens on 127.0.0.1, on a free port.
 */
package appserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppServer {

    private final List<String> titles = new ArrayList<>();
    private final HttpServer server;

    public AppServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/appapi/getNotificationVideo.php", this::getNotificationVideo);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/appapi/";
    }

    public synchronized void addVideo(String title) {
        titles.add(title);
    }

    public void stop() {
        server.stop(0);
    }

    private void getNotificationVideo(HttpExchange exchange) throws IOException {
        Map<String, String> newest;
        synchronized (this) {
            newest = titles.isEmpty() ? null : Map.of("title", titles.get(titles.size() - 1));
        }
        byte[] body = new Gson().toJson(newest).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
