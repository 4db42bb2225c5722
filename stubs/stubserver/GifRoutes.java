/*
 * Stand-in for the GIF search service (Tenor API v1) that the gifmodul reaches through RetrofitClient
 * (system property gif.base.url = StubServer.url("gif/")). Serves the made-up items of
 * stubs/data/gif/gifs.json and the GIF files of stubs/data/gif/media:
 *   categories          the category list, each with its search term and an image URL
 *   search?q=           the items whose title or tags hold every word of q
 *   trending            the items marked trending, most shared first
 *   media/<file>.gif    the GIF bytes the results point at
 * search and trending page with pos/limit (default 0/20); "next" is the position of the next page, "0"
 * at the end. The key and content filter are accepted without checking.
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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class GifRoutes {
    private static final String[] MEDIA_KEYS = {"gif", "mediumgif", "tinygif", "nanogif"};

    private GifRoutes() {
    }

    static void register(StubServer s) {
        s.route("/gif/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring("/gif/".length());
            File dir = new File(s.data, "gif");
            if (path.startsWith("media/")) {
                s.file(exchange, new File(dir, path), "image/gif");
                return;
            }
            Map<String, String> q = StubServer.query(exchange);
            JsonObject data = JsonParser.parseString(
                    new String(Files.readAllBytes(new File(dir, "gifs.json").toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            String media = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/gif/media/";
            switch (path) {
                case "categories":
                    StubServer.json(exchange, categories(data, q, media).toString());
                    break;
                case "search":
                    StubServer.json(exchange, page(search(data, q.getOrDefault("q", "")), q, dir, media).toString());
                    break;
                case "trending":
                    StubServer.json(exchange, page(trending(data), q, dir, media).toString());
                    break;
                default:
                    StubServer.send(exchange, 404, "text/plain", new byte[0]);
            }
        });
    }

    private static JsonObject categories(JsonObject data, Map<String, String> q, String media) {
        JsonArray tags = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            String term = c.get("searchterm").getAsString();
            JsonObject tag = new JsonObject();
            tag.addProperty("searchterm", term);
            tag.addProperty("path", "/v1/search?tag=" + term);
            tag.addProperty("image", media + c.get("image").getAsString());
            tag.addProperty("name", c.get("name").getAsString());
            tags.add(tag);
        }
        JsonObject out = new JsonObject();
        out.addProperty("locale", q.getOrDefault("locale", "en"));
        out.add("tags", tags);
        return out;
    }

    /** Items whose title or one of whose tags contains each word of the query (case-insensitive). */
    private static List<JsonObject> search(JsonObject data, String query) {
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<JsonObject> out = new ArrayList<>();
        if (query.isBlank()) return out;
        for (JsonElement e : data.getAsJsonArray("gifs")) {
            JsonObject gif = e.getAsJsonObject();
            StringBuilder text = new StringBuilder(gif.get("title").getAsString().toLowerCase(Locale.ROOT));
            for (JsonElement t : gif.getAsJsonArray("tags")) text.append('\n').append(t.getAsString().toLowerCase(Locale.ROOT));
            boolean all = true;
            for (String w : words) all &= text.indexOf(w) >= 0;
            if (all) out.add(gif);
        }
        return out;
    }

    private static List<JsonObject> trending(JsonObject data) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("gifs")) {
            if (e.getAsJsonObject().get("trending").getAsBoolean()) out.add(e.getAsJsonObject());
        }
        out.sort(Comparator.comparingInt((JsonObject g) -> g.get("shares").getAsInt()).reversed());
        return out;
    }

    private static JsonObject page(List<JsonObject> items, Map<String, String> q, File dir, String media) throws IOException {
        int pos = Integer.parseInt(q.getOrDefault("pos", "0"));
        // Any limit is honoured here; Tenor caps limit at 50.
        int limit = Integer.parseInt(q.getOrDefault("limit", "20"));
        int end = Math.min(items.size(), pos + limit);
        JsonArray results = new JsonArray();
        for (int i = pos; i < end; i++) results.add(result(items.get(i), dir, media));
        JsonObject out = new JsonObject();
        out.add("results", results);
        out.addProperty("next", end < items.size() ? String.valueOf(end) : "0");
        return out;
    }

    private static JsonObject result(JsonObject gif, File dir, String media) throws IOException {
        String file = gif.get("file").getAsString();
        byte[] bytes = Files.readAllBytes(new File(dir, "media/" + file).toPath());
        JsonArray dims = new JsonArray();
        dims.add((bytes[6] & 0xff) | (bytes[7] & 0xff) << 8);   // logical screen width and height
        dims.add((bytes[8] & 0xff) | (bytes[9] & 0xff) << 8);
        JsonObject formats = new JsonObject();
        // Every format points at the same GIF, with the same size and dims, and the preview is
        // that GIF too. Tenor serves smaller renditions for mediumgif, tinygif and nanogif, and a
        // still image as preview.
        for (String key : MEDIA_KEYS) {
            JsonObject m = new JsonObject();
            m.addProperty("url", media + file);
            m.addProperty("preview", media + file);
            m.add("dims", dims);
            m.addProperty("size", bytes.length);
            formats.add(key, m);
        }
        JsonArray mediaList = new JsonArray();
        mediaList.add(formats);
        String id = gif.get("id").getAsString();
        String title = gif.get("title").getAsString();
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("title", title);
        out.addProperty("h1_title", title);
        out.add("media", mediaList);
        out.addProperty("bg_color", "");
        out.addProperty("created", 1.6e9 + Integer.parseInt(id));
        out.addProperty("itemurl", media + file);
        out.addProperty("url", media + file);
        out.add("tags", gif.getAsJsonArray("tags"));
        out.add("flags", new JsonArray());
        out.add("shares", gif.get("shares"));
        out.addProperty("hasaudio", false);
        out.addProperty("hascaption", false);
        out.addProperty("source_id", "");
        out.addProperty("composite", "");
        return out;
    }
}
