/*
 * Stand-in for the image search service of the wallpaper module (GET api/?key=&q=&image_type=, answered
 * in that service's JSON shape). Searches the made-up photos of stubs/data/wallpaper/photos.json by the
 * query words (each must appear in the photo's tags or category) and serves their images from
 * stubs/data/wallpaper/img under the prefix "wallpaper/img/".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;

/**
 * search rereads photos.json on every request and needs a non-empty key. It counts every match in
 * total and totalHits but returns only the page-th slice: with per_page 20 and page 2, matches 20
 * to 39 (counting from 0) are returned. Each hit reports the fixed size 24 by 40 and one URL for
 * all three image fields.
 */
final class WallpaperRoutes {
    private WallpaperRoutes() {
    }

    static void register(StubServer s) {
        s.route("/wallpaper/api/", exchange -> search(s, exchange));
        s.route("/wallpaper/img/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/wallpaper/img/".length());
            s.file(exchange, new File(s.data, "wallpaper/img/" + name), "image/png");
        });
    }

    private static void search(StubServer s, HttpExchange exchange) throws IOException {
        Map<String, String> q = StubServer.query(exchange);
        if (q.getOrDefault("key", "").isEmpty()) {
            StubServer.send(exchange, 400, "text/plain", "[ERROR 400] \"key\" is missing".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String[] words = q.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim().split("[\\s+]+");
        String type = q.getOrDefault("image_type", "all");
        int perPage = Integer.parseInt(q.getOrDefault("per_page", "20"));
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        String img = s.url("wallpaper/img/");

        JsonArray photos = JsonParser.parseString(Files.readString(new File(s.data, "wallpaper/photos.json").toPath())).getAsJsonArray();
        JsonArray hits = new JsonArray();
        int total = 0;
        for (JsonElement e : photos) {
            JsonObject p = e.getAsJsonObject();
            String photoType = p.has("type") ? p.get("type").getAsString() : "photo";
            String text = (p.get("tags").getAsString() + ", " + p.get("category").getAsString()).toLowerCase(Locale.ROOT);
            boolean match = type.equals("all") || type.equals(photoType);
            for (String w : words) match &= text.contains(w);
            if (!match) continue;
            if (total++ / perPage != page - 1) continue;
            String url = img + p.get("image").getAsString();
            JsonObject hit = new JsonObject();
            hit.addProperty("id", p.get("id").getAsLong());
            hit.addProperty("type", photoType);
            hit.addProperty("tags", p.get("tags").getAsString());
            hit.addProperty("previewURL", url);
            hit.addProperty("webformatURL", url);
            hit.addProperty("largeImageURL", url);
            hit.addProperty("imageWidth", 24);
            hit.addProperty("imageHeight", 40);
            hit.addProperty("user_id", Math.abs(p.get("user").getAsString().hashCode()));
            hit.addProperty("user", p.get("user").getAsString());
            hits.add(hit);
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", total);
        body.addProperty("totalHits", total);
        body.add("hits", hits);
        StubServer.json(exchange, body.toString());
    }
}
