/*
 * Stand-in server routes of the call-screen themes content (v1/cat, v1/bg and the theme media),
 * reached through TalkyRunner.getUrl. Data under stubs/data/callscreen/. The project header the
 * client sends is accepted as it is, not checked.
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
import java.util.Map;

final class CallScreenRoutes {
    /** Backgrounds per page of v1/bg. */
    static final int PAGE_SIZE = 4;
    private static final String MEDIA = "/callscreen/media/";

    private CallScreenRoutes() {
    }

    static void register(StubServer s) {
        File dir = new File(s.data, "callscreen");
        s.route("/v1/cat", exchange ->
                StubServer.json(exchange, withUrls(exchange, read(new File(dir, "categories.json")), "image").toString()));
        s.route("/v1/bg", exchange -> backgrounds(exchange, new File(dir, "backgrounds.json")));
        s.route(MEDIA, exchange -> {
            String name = exchange.getRequestURI().getPath().substring(MEDIA.length());
            s.file(exchange, new File(dir, "media/" + name), name.endsWith(".mp4") ? "video/mp4" : "image/png");
        });
    }

    /** One page (`_p`, from 1) of the backgrounds of `category`, or of all when it is absent. */
    private static void backgrounds(HttpExchange exchange, File data) throws IOException {
        Map<String, String> query = StubServer.query(exchange);
        String category = query.get("category");
        int page;
        try {
            page = Integer.parseInt(query.getOrDefault("_p", "1"));
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1) {
            StubServer.send(exchange, 400, "text/plain", "bad page".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonArray matching = new JsonArray();
        for (JsonElement e : read(data)) {
            if (category == null || category.isEmpty()
                    || category.equals(e.getAsJsonObject().get("category").getAsString())) {
                matching.add(e);
            }
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matching.size(), page * PAGE_SIZE); i++) {
            out.add(matching.get(i));
        }
        StubServer.json(exchange, withUrls(exchange, out, "url", "thumbnail").toString());
    }

    private static JsonArray read(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getAsJsonArray();
    }

    /** Makes the data's media paths absolute URLs on the host the request was sent to. */
    private static JsonArray withUrls(HttpExchange exchange, JsonArray items, String... fields) {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            for (String field : fields) {
                item.addProperty(field, base + item.get(field).getAsString());
            }
            out.add(item);
        }
        return out;
    }
}
