/*
 * Stand-in for the app's API server (http://api.example/, not reachable here): serves every server
 * (GET /servers) and the recommended one (GET /servers/recommended) from a JSON data file, in the
 * envelope the app reads ({"success": ..., "data": ...}). It listens on 127.0.0.1 only.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ApiServer {
    public static final Path DATA = Paths.get("stubs/apiserver/servers.json");
    private final HttpServer server;

    private ApiServer(HttpServer server) {
        this.server = server;
    }

    /** Serves the data file on a free port of 127.0.0.1. */
    public static ApiServer start(Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/servers", exchange -> answer(exchange, dataFile));
        server.start();
        return new ApiServer(server);
    }

    /** The base URL to give the app. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        JsonArray servers = data.getAsJsonArray("servers");
        JsonElement answer = null;
        if (exchange.getRequestURI().getPath().equals("/servers")) {
            answer = servers;
        } else if (exchange.getRequestURI().getPath().equals("/servers/recommended")) {
            for (JsonElement server : servers) {
                if (server.getAsJsonObject().get("nodeId").getAsString().equals(data.get("recommended").getAsString())) {
                    answer = server;
                }
            }
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", answer != null);
        envelope.add("data", answer);
        byte[] body = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
