package frames;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.StringJoiner;

/**
 * Stand-in for the frames server (frames-host.example, not reachable here), on a free local port.
 * For a folder with portrait/, landscape/ and sticker/ in it, GET /frames/couple and /frames/Sticker
 * list the URLs of their image files, built from the request's host, and GET /{sub}/{file} serves a file.
 */
public class FramesServer {

    public final File folder;
    public final HttpServer server;

    public FramesServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/frames/couple", exchange -> send(exchange, 200, "application/json",
                ("{\"couple_potarait\":" + urls(exchange, "portrait") + ",\"couple_landscape\":" + urls(exchange, "landscape") + "}")
                        .getBytes(StandardCharsets.UTF_8)));
        server.createContext("/frames/Sticker", exchange -> send(exchange, 200, "application/json",
                ("{\"Sticker\":" + urls(exchange, "sticker") + "}").getBytes(StandardCharsets.UTF_8)));
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        });
        server.start();
    }

    /** Base URL, e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public String urls(HttpExchange exchange, String sub) {
        String[] names = new File(folder, sub).list();
        names = names == null ? new String[0] : names;
        Arrays.sort(names);
        StringJoiner json = new StringJoiner(",", "[", "]");
        for (String name : names) {
            json.add("\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + sub + "/" + name + "\"");
        }
        return json.toString();
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
