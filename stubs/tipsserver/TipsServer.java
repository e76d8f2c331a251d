/*
 * Every answer is computed per request from the JSON read once in the constructor: the sport list
 * gets icon addresses pointing back at this server's own port, the tips answer filters a copy of
 * one sport's coupons by their day offset and pages them ten at a time (page 2 starts at coupon
 * 20, or returns nothing if fewer are dated), an unknown sport name gives an empty list, and each
 * JSON answer carries HasError false.
 */
package tipsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the tips server, which can't be had here: a small HTTP server on a localhost port,
 * started by the tests, that computes every answer from stubs/tips.json. It serves the sport list,
 * one category's coupons by sport name (dated today for today=true, earlier for false, one page
 * of them, name and date encrypted the way api.Security.Decrypt undoes) and the placeholder menu
 * icon stubs/icon.png.
 */
public class TipsServer {
    private static final int PAGE_SIZE = 10;
    private static final byte[] KEY = "SuperTipsBetKey1".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "SuperTipsBetIv01".getBytes(StandardCharsets.UTF_8);

    private final Path folder = Path.of("stubs");
    private final JsonObject data;
    private final HttpServer server;

    public TipsServer() throws IOException {
        try (Reader reader = Files.newBufferedReader(folder.resolve("tips.json"))) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/api/sports", exchange -> send(exchange, "application/json", sports()));
        server.createContext("/api/tips", exchange -> send(exchange, "application/json", tips(query(exchange))));
        server.createContext("/icon.png", exchange -> send(exchange, "image/png", Files.readAllBytes(folder.resolve("icon.png"))));
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private byte[] sports() {
        JsonArray sports = data.getAsJsonArray("sports").deepCopy();
        for (JsonElement sport : sports) {
            sport.getAsJsonObject().addProperty("Icon", url() + "icon.png");
        }
        return envelope(sports);
    }

    private byte[] tips(Map<String, String> query) {
        JsonArray categories = new JsonArray();
        JsonObject known = data.getAsJsonObject("categories").getAsJsonObject(query.get("name"));
        if (known != null) {
            boolean today = Boolean.parseBoolean(query.get("today"));
            List<JsonObject> dated = new ArrayList<>();
            for (JsonElement element : known.getAsJsonArray("coupons")) {
                JsonObject coupon = element.getAsJsonObject().deepCopy();
                int day = coupon.remove("day").getAsInt();
                if (today ? day == 0 : day < 0) {
                    coupon.addProperty("Name", encrypt(coupon.get("Name").getAsString()));
                    coupon.addProperty("Date", encrypt(LocalDate.now().plusDays(day).toString()));
                    dated.add(coupon);
                }
            }
            int from = Math.min(Integer.parseInt(query.getOrDefault("page", "0")) * PAGE_SIZE, dated.size());
            JsonArray coupons = new JsonArray();
            dated.subList(from, Math.min(from + PAGE_SIZE, dated.size())).forEach(coupons::add);
            JsonObject category = known.deepCopy();
            category.remove("coupons");
            category.add("CouponList", coupons);
            categories.add(category);
        }
        return envelope(categories);
    }

    private static byte[] envelope(JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("HasError", false);
        answer.addProperty("ErrorMessage", "");
        answer.add("Result", result);
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
