// Stand-in for the maker's API server (not to be had here): a small HTTP server on 127.0.0.1 answering each
// request from the files of a data folder: /index from index.json, /live?page=0 from live-0.json, any other
// file as it is, 404 where there is none.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {

    public static final List<String> requests = new CopyOnWriteArrayList<String>();

    public static void start(int port, final File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                URI uri = exchange.getRequestURI();
                requests.add(uri.toString());
                String name = uri.getPath().substring(1);
                if (uri.getQuery() != null) {
                    name += "-" + uri.getQuery().substring(uri.getQuery().indexOf('=') + 1);
                }
                File file = new File(dataDir, name.contains(".") ? name : name + ".json");
                byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "not found".getBytes();
                exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
    }
}
