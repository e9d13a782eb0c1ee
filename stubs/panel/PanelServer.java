package panel;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the radio's admin panel, an HTTP server on loopback serving a data folder.
 * api-3.php?porta=P&get_X=true (GET or POST) answers P/get_X.json, and with no get_ flag P/radio.json
 * (the station); any other path is a file of the folder, such as img/logo.png. What is missing is 404.
 */
public class PanelServer {

    /** Starts it on a free port of 127.0.0.1; its address is http://127.0.0.1:port/. */
    public static HttpServer start(Path data) throws IOException {
        Path root = data.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.equals("api-3.php")) {
                String porta = "", kind = "radio";
                for (String param : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                    if (param.startsWith("porta=")) porta = param.substring(6);
                    else if (param.startsWith("get_")) kind = param.split("=")[0];
                }
                path = porta + "/" + kind + ".json";
                exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            }
            Path file = root.resolve(path).normalize();
            byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
