// Stand-in for the app's content server (its JSON API), which can't be had here: serves stubs/server/content.json.
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ContentServer {

    private final HttpServer server;
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> videos = new ArrayList<>();

    private ContentServer(int port, String dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(dataFile)), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        for (JsonElement e : data.getAsJsonArray("categories")) {
            categories.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("videos")) {
            videos.add(e.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ContentServer start(int port, String dataFile) throws IOException {
        return new ContentServer(port, dataFile);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        ContentServer s = start(port, "stubs/server/content.json");
        System.out.println("content server on http://127.0.0.1:" + s.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Map<String, String> q = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonObject answer;
        int code = 200;
        switch (path) {
            case "/api/get_posts":
                answer = page(sorted(videos, q.get("order")), q);
                break;
            case "/api/get_category_posts":
                answer = categoryPosts(q);
                break;
            case "/api/get_post_detail":
                answer = detail(q.get("id"));
                break;
            case "/api/get_category_index":
                answer = categoryIndex();
                break;
            case "/api/get_search_results":
                answer = search(q);
                break;
            default:
                code = 404;
                answer = failed();
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return q;
    }

    private static JsonObject failed() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "failed");
        return o;
    }

    private static int intParam(Map<String, String> q, String name, int fallback) {
        try {
            return Integer.parseInt(q.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long id(JsonObject v) {
        return Long.parseLong(v.get("vid").getAsString());
    }

    private static List<JsonObject> sorted(List<JsonObject> list, String order) {
        List<JsonObject> result = new ArrayList<>(list);
        if ("n.total_views DESC".equals(order)) {
            result.sort(Comparator.comparingLong((JsonObject v) -> v.get("total_views").getAsLong()).reversed());
        } else if ("n.id ASC".equals(order)) {
            result.sort(Comparator.comparingLong(ContentServer::id));
        } else {
            result.sort(Comparator.comparingLong(ContentServer::id).reversed());
        }
        return result;
    }

    private JsonObject findCategory(String cid) {
        for (JsonObject c : categories) {
            if (c.get("cid").getAsString().equals(cid)) {
                return c;
            }
        }
        return null;
    }

    private List<JsonObject> videosOf(String cid) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject v : videos) {
            if (v.get("cat_id").getAsString().equals(cid)) {
                result.add(v);
            }
        }
        return result;
    }

    private JsonObject category(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("cid", c.get("cid").getAsString());
        o.addProperty("category_name", c.get("category_name").getAsString());
        o.addProperty("category_image", c.get("category_image").getAsString());
        o.addProperty("video_count", videosOf(c.get("cid").getAsString()).size());
        return o;
    }

    private JsonObject video(JsonObject v) {
        String catId = v.get("cat_id").getAsString();
        JsonObject c = findCategory(catId);
        JsonObject o = new JsonObject();
        o.addProperty("cat_id", catId);
        o.addProperty("category_name", c == null ? "" : c.get("category_name").getAsString());
        for (String key : new String[]{"vid", "video_title", "video_url", "video_id", "video_thumbnail", "video_duration", "video_description", "video_type"}) {
            o.addProperty(key, v.get(key).getAsString());
        }
        o.addProperty("total_views", v.get("total_views").getAsLong());
        o.addProperty("date_time", v.get("date_time").getAsString());
        return o;
    }

    private JsonObject page(List<JsonObject> list, Map<String, String> q) {
        int page = Math.max(1, intParam(q, "page", 1));
        int count = Math.max(1, intParam(q, "count", 20));
        JsonArray posts = new JsonArray();
        for (int i = (page - 1) * count; i < list.size() && i < page * count; i++) {
            posts.add(video(list.get(i)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        o.addProperty("count", posts.size());
        o.addProperty("count_total", list.size());
        o.addProperty("pages", (list.size() + count - 1) / count);
        o.add("posts", posts);
        return o;
    }

    private JsonObject categoryPosts(Map<String, String> q) {
        JsonObject c = findCategory(q.get("id"));
        if (c == null) {
            return failed();
        }
        JsonObject o = page(sorted(videosOf(c.get("cid").getAsString()), q.get("order")), q);
        o.add("category", category(c));
        return o;
    }

    private JsonObject detail(String vid) {
        for (JsonObject v : videos) {
            if (v.get("vid").getAsString().equals(vid)) {
                JsonArray suggested = new JsonArray();
                for (JsonObject other : sorted(videosOf(v.get("cat_id").getAsString()), null)) {
                    if (suggested.size() < 5 && other != v) {
                        suggested.add(video(other));
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("status", "ok");
                o.add("post", video(v));
                o.add("suggested", suggested);
                return o;
            }
        }
        return failed();
    }

    private JsonObject categoryIndex() {
        JsonArray list = new JsonArray();
        for (JsonObject c : categories) {
            list.add(category(c));
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        o.add("categories", list);
        return o;
    }

    private JsonObject search(Map<String, String> q) {
        String text = q.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : videos) {
            if (v.get("video_title").getAsString().toLowerCase(Locale.ROOT).contains(text)) {
                found.add(v);
            }
        }
        return page(sorted(found, null), q);
    }
}
