/* Stand-in for the app's own server, which can't be had: a small HTTP server on this machine that
 * serves the collections in stubs/appserver/data (one JSON file each, GET /<name>), doing the work
 * the real one does on them:
 *  - any query parameter named like a field keeps the items whose field has that value
 *    (/goods?cid=2, /goods?round=3, /goods?browsed=1);
 *  - keyword keeps the items whose title or name holds it; max_price those priced at most that;
 *  - sort=sales orders by sales, most first; sort=price by price, lowest first;
 *  - the answer is {"total": n, "list": [...]};
 *  - POST /<name>/delete?id=a,b removes those items until the server stops.
 * A file that holds an object, not a list, is served as it is.
 * Start: AppServer.start(port) from the tests and the start command, or
 * java -cp target/classes:<gson jar> appserver.AppServer [port]. */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppServer {

    private static final File DATA = new File("stubs/appserver/data");
    private static HttpServer server;
    private static final Map<String, JsonElement> collections = new HashMap<>();

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18990);
        System.out.println("App server stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public static synchronized void start(int port) throws IOException {
        stop();
        collections.clear();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", AppServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String body;
        int status = HttpURLConnection.HTTP_OK;
        synchronized (AppServer.class) {
            JsonElement collection = collection(path[0]);
            if (collection == null) {
                status = HttpURLConnection.HTTP_NOT_FOUND;
                body = "{}";
            } else if (path.length > 1 && path[1].equals("delete")) {
                List<String> ids = Arrays.asList(query.getOrDefault("id", "").split(","));
                JsonArray kept = new JsonArray();
                for (JsonElement item : collection.getAsJsonArray()) {
                    if (!ids.contains(item.getAsJsonObject().get("id").getAsString())) {
                        kept.add(item);
                    }
                }
                collections.put(path[0], kept);
                body = "{\"total\":" + kept.size() + "}";
            } else if (collection.isJsonArray()) {
                body = select(collection.getAsJsonArray(), query).toString();
            } else {
                body = collection.toString();
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonElement collection(String name) throws IOException {
        if (!collections.containsKey(name)) {
            File file = new File(DATA, name + ".json");
            if (!name.matches("\\w+") || !file.isFile()) {
                return null;
            }
            collections.put(name, JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        }
        return collections.get(name);
    }

    private static JsonObject select(JsonArray items, Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (matches(item, query)) {
                found.add(item);
            }
        }
        String sort = query.getOrDefault("sort", "");
        if (sort.equals("sales")) {
            found.sort(Comparator.comparingDouble((JsonObject item) -> number(item, "sales")).reversed());
        } else if (sort.equals("price")) {
            found.sort(Comparator.comparingDouble(item -> number(item, "price")));
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : found) {
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", found.size());
        result.add("list", list);
        return result;
    }

    private static boolean matches(JsonObject item, Map<String, String> query) {
        for (Map.Entry<String, String> param : query.entrySet()) {
            String key = param.getKey();
            String value = param.getValue();
            if (key.equals("keyword")) {
                String text = (string(item, "title") + " " + string(item, "name")).toLowerCase();
                if (!text.contains(value.toLowerCase())) {
                    return false;
                }
            } else if (key.equals("max_price")) {
                if (number(item, "price") > Double.parseDouble(value)) {
                    return false;
                }
            } else if (!key.equals("sort") && !value.equals(string(item, key))) {
                return false;
            }
        }
        return true;
    }

    private static String string(JsonObject item, String field) {
        return item.has(field) ? item.get(field).getAsString() : "";
    }

    private static double number(JsonObject item, String field) {
        return item.has(field) ? item.get(field).getAsDouble() : 0;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                try {
                    query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return query;
    }
}
