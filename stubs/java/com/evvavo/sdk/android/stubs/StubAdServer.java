/*
 * Stand-in ad server (stubs/): the SDK's ad service can't run here, so this small HTTP server
 * answers the SDK's four endpoints in the answer format of the real one. Its ads come from the
 * data file stubs/ads.json: per place id a banner or an external network entry. Every answer is
 * made from the request and that file.
 *
 * Start it with: mvn -q test-compile exec:java [-Dexec.args=PORT]   (default port 8080)
 */
package com.evvavo.sdk.android.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubAdServer implements HttpHandler {
    public static final String GET = "/api/v3/ad/get";
    public static final String IMPRESSION = "/api/v3/ad/impression";
    public static final String CLICK = "/api/v3/ad/click";
    public static final String REPORT_EXTERNAL = "/api/v3/ad/reportExternalGet";

    private final JsonObject places;
    private final HttpServer server;
    private final Map<String, String> placeOfToken = new ConcurrentHashMap<String, String>();
    private final Map<String, Integer> counts = new ConcurrentHashMap<String, Integer>();
    private final List<Request> received = new CopyOnWriteArrayList<Request>();

    private record Request(String path, JsonObject body) {
    }

    public StubAdServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs", "ads.json"))) {
            places = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (String path : new String[] {GET, IMPRESSION, CLICK, REPORT_EXTERNAL}) {
            server.createContext(path, this);
        }
        server.start();
    }

    public static void main(String[] args) throws IOException {
        StubAdServer server = new StubAdServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in ad server on " + server.getAddress());
    }

    public String getAddress() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The bodies of the requests that reached a path, in order, each as it was sent.
     */
    public List<JsonObject> received(String path) {
        List<JsonObject> bodies = new ArrayList<JsonObject>();
        for (Request request : received) {
            if (request.path().equals(path)) {
                bodies.add(request.body());
            }
        }
        return bodies;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body;
        try {
            body = JsonParser.parseString(text).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            body = new JsonObject();
        }
        received.add(new Request(path, body));

        JsonObject answer = path.equals(GET) ? getAd(body) : event(path, body);
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject getAd(JsonObject body) {
        String placeId = string(body, "adPlaceId");
        if (placeId == null) {
            return status("ERROR", "adPlaceId is missing");
        }
        JsonElement place = places.get(placeId);
        if (place == null) {
            System.out.println(GET + " place=" + placeId + ": no ad");
            return status("OK_EMPTY", "no ad for place " + placeId);
        }
        String token = UUID.randomUUID().toString();
        placeOfToken.put(token, placeId);
        JsonObject answer = place.getAsJsonObject().deepCopy();
        answer.addProperty("responseStatus", "OK");
        answer.addProperty("token", token);
        System.out.println(GET + " place=" + placeId + " " + string(body, "adType") + " "
                + body.get("width") + "x" + body.get("height") + ": token=" + token);
        return answer;
    }

    /**
     * An impression, click or external report: counted for a token that this server gave.
     */
    private JsonObject event(String path, JsonObject body) {
        String token = string(body, "token");
        String placeId = token == null ? null : placeOfToken.get(token);
        if (placeId == null) {
            return status("ERROR", "unknown token " + token);
        }
        int count = counts.merge(path, 1, Integer::sum);
        String line = path + " #" + count + " place=" + placeId + " token=" + token;
        if (path.equals(REPORT_EXTERNAL)) {
            line += " status=" + string(body, "status") + " adNetworkId=" + string(body, "adNetworkId");
        }
        System.out.println(line);
        return status("OK", null);
    }

    private static JsonObject status(String responseStatus, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("responseStatus", responseStatus);
        if (message != null) {
            answer.addProperty("message", message);
        }
        return answer;
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
