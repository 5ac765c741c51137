/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on 127.0.0.1 that
 * computes its answers from the data files kept beside it (stubs/server/data).
 *   POST <base>get_content, form fields app_id and type: the ad settings kept in
 *        get_content/<app_id>.json, or success false for an app id it does not know
 *   POST <base>view_font: font_list, one entry for each files/fonts/<name>.ttf with its <name>.png
 *   GET  <base>files/<path>: the files under files/
 * In the data files, {base} stands for the server's own base URL.
 * Run: java stubs/server/java/standin/StandInServer.java PORT [DATA_FOLDER]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StandInServer {
    public static final String BASE = "/photo_keyboard_api/api/";
    private final HttpServer server;
    private final Path data;

    public StandInServer(int port, Path data) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE, this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(BASE.length());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + BASE;
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] body = null;
        if (name.equals("get_content")) {
            String appId = form(request).getOrDefault("app_id", "");
            Path file = data.resolve("get_content").resolve(appId + ".json").normalize();
            body = (appId.matches("\\w+") && Files.isRegularFile(file)
                    ? Files.readString(file).replace("{base}", base)
                    : "{\"success\":false,\"message\":\"unknown app_id\"}").getBytes(StandardCharsets.UTF_8);
        } else if (name.equals("view_font")) {
            body = fontList(base).getBytes(StandardCharsets.UTF_8);
        } else if (name.startsWith("files/")) {
            Path file = data.resolve(name).normalize();
            if (file.startsWith(data.resolve("files")) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", name.startsWith("files/") ? "application/octet-stream" : "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static Map<String, String> form(String request) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : request.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private String fontList(String base) throws IOException {
        try (Stream<Path> fonts = Files.list(data.resolve("files/fonts"))) {
            int[] id = {0};
            return fonts.map(p -> p.getFileName().toString()).filter(f -> f.endsWith(".ttf")).sorted()
                    .map(f -> f.substring(0, f.length() - 4))
                    .map(f -> String.format("{\"font_id\":\"%d\",\"font_name\":\"%s\",\"font_url\":\"%sfiles/fonts/%s.ttf\",\"font_image\":\"%sfiles/fonts/%s.png\"}",
                            ++id[0], f, base, f, base, f))
                    .collect(Collectors.joining(",", "{\"success\":true,\"font_list\":[", "]}"));
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("Stand-in server at " + server.baseUrl());
    }
}
