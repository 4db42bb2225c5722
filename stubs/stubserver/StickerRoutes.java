/*
 * Stand-in for the sticker part of the project's own content server (the one behind
 * TalkyRunner.getUrl): GET v1/categories, GET v1/stickers?category_id=<id> and the sticker images,
 * made up in stubs/data/stickers (categories.json, packs.json, images/). The projectId header is
 * accepted without a check.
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

final class StickerRoutes {
    private static final String IMAGES = "/v1/sticker_images/";

    private StickerRoutes() {
    }

    static void register(StubServer s) {
        File dir = new File(s.data, "stickers");
        s.route("/v1/categories", exchange -> {
            if (!exact(exchange, "/v1/categories")) return;
            StubServer.json(exchange, categories(dir, imageBase(exchange)).toString());
        });
        s.route("/v1/stickers", exchange -> {
            if (!exact(exchange, "/v1/stickers")) return;
            String category = StubServer.query(exchange).get("category_id");
            StubServer.json(exchange, stickers(dir, imageBase(exchange), category).toString());
        });
        s.route(IMAGES, exchange -> {
            String name = exchange.getRequestURI().getPath().substring(IMAGES.length());
            s.file(exchange, new File(dir, "images/" + name), name.endsWith(".webp") ? "image/webp" : "image/png");
        });
    }

    /** Every category, with its number of packs counted from packs.json and an absolute image URL. */
    static JsonArray categories(File dir, String imageBase) throws IOException {
        JsonArray packs = read(dir, "packs.json");
        JsonArray out = new JsonArray();
        for (JsonElement element : read(dir, "categories.json")) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            String id = category.get("category_id").getAsString();
            int count = 0;
            for (JsonElement pack : packs) {
                if (id.equals(pack.getAsJsonObject().get("category_id").getAsString())) count++;
            }
            category.addProperty("packs", String.valueOf(count));
            category.addProperty("image", imageBase + category.get("image").getAsString());
            out.add(category);
        }
        return out;
    }

    /** [{"stickers":[{name, values}]}] with the packs of the category; [] when it has none. */
    static JsonArray stickers(File dir, String imageBase, String category) throws IOException {
        JsonArray packs = new JsonArray();
        for (JsonElement element : read(dir, "packs.json")) {
            JsonObject pack = element.getAsJsonObject();
            if (!pack.get("category_id").getAsString().equals(category)) continue;
            JsonArray values = new JsonArray();
            for (JsonElement file : pack.getAsJsonArray("values")) values.add(imageBase + file.getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("name", pack.get("name").getAsString());
            item.add("values", values);
            packs.add(item);
        }
        JsonArray out = new JsonArray();
        if (packs.size() > 0) {
            JsonObject page = new JsonObject();
            page.add("stickers", packs);
            out.add(page);
        }
        return out;
    }

    private static boolean exact(HttpExchange exchange, String path) throws IOException {
        if (exchange.getRequestURI().getPath().equals(path)) return true;
        StubServer.send(exchange, 404, "text/plain", new byte[0]);
        return false;
    }

    private static String imageBase(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + IMAGES;
    }

    private static JsonArray read(File dir, String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonArray();
    }
}
