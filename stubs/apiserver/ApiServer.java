package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's API server (which can't be had here): answers every address in ApiUrls
 * from the data file and from what the app sends, and serves the placeholder art, the sound, and the
 * agreement, privacy, practice and home pages. "{base}" in the data becomes this server's address.
 * Start: {@code ApiServer <port> <data file>}.
 */
public final class ApiServer {
    private static final Color FOCUS = new Color(0xFFD600);
    /** Backgrounds: pale blue, taken by nothing else. */
    private static final Color BACKGROUND = new Color(0xCCDDF2);
    private static final int OUTLINE = 0xFFFFFF;
    /** Every other picture: strong colours that stand out from the background and carry black text,
     * neighbours in the list far apart in hue. */
    private static final int[] PICTURES = {0xF0503C, 0x14A99C, 0x9A6BFF, 0x2EB84F, 0xD957D0, 0x4A8CFF, 0xF07F1E};

    private final File dataFile;
    private final HttpServer http;
    private JsonObject data;
    private final Map<String, JsonObject> orders = new HashMap<>();

    private ApiServer(int port, File dataFile) throws IOException {
        this.dataFile = dataFile;
        reload();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiServer start(int port, File dataFile) throws IOException {
        return new ApiServer(port, dataFile);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("API server on http://127.0.0.1:" + server.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The data as the data file holds it; orders are dropped. */
    public synchronized void reload() throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        orders.clear();
    }

    /** The live data, for tests to change. */
    public synchronized JsonObject data() {
        return data;
    }

    /** For tests only: the order is paid. */
    public synchronized void markPaid(String orderNo) {
        orders.get(orderNo).addProperty("result", 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            parse(new String(readAll(in), StandardCharsets.UTF_8), params);
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        try {
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", image(path));
            } else if (path.startsWith("/voice/")) {
                send(exchange, 200, "audio/wav", silence());
            } else if (path.startsWith("/page/")) {
                String page = page(path.substring(6), params);
                send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8", bytes(page == null ? "" : page, base));
            } else {
                JsonObject answer;
                synchronized (this) {
                    answer = answer(path, params);
                }
                send(exchange, answer == null ? 404 : 200, "application/json; charset=utf-8",
                        bytes(answer == null ? "{}" : answer.toString(), base));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", bytes(String.valueOf(e), base));
        }
    }

    private JsonObject answer(String path, Map<String, String> params) {
        if (path.equals("/api/home/config")) {
            return ok(data.getAsJsonObject("homeConfig").deepCopy());
        }
        String userId = params.get("userId");
        JsonObject user = userId == null || !data.getAsJsonObject("users").has(userId)
                ? null : data.getAsJsonObject("users").getAsJsonObject(userId);
        JsonObject profile = user == null ? null : user.getAsJsonObject("profile");
        switch (path) {
            case "/api/user/info":
                return user == null ? refused() : ok(profile.deepCopy());
            case "/api/user/trophies":
                return user == null ? refused() : ok(user.getAsJsonObject("trophies").deepCopy());
            case "/api/user/report":
                return user == null ? refused() : ok(user.getAsJsonObject("report").deepCopy());
            case "/api/daka/info": {
                if (user == null) {
                    return refused();
                }
                JsonObject daka = new JsonObject();
                daka.add("goldCoin", profile.get("goldCoin"));
                daka.add("info", user.getAsJsonObject("daka").deepCopy());
                for (JsonElement task : daka.getAsJsonObject("info").getAsJsonArray("taskList")) {
                    JsonObject shown = task.getAsJsonObject();
                    shown.addProperty("statusImage", "task_status" + shown.get("status").getAsInt() + ".png");
                }
                return ok(daka);
            }
            case "/api/daka/task": {
                JsonObject task = user == null ? null : task(user, params.get("taskId"));
                if (task == null) {
                    return result(404, "任务不存在");
                }
                task.addProperty("status", Integer.parseInt(params.get("status")));
                profile.addProperty("goldCoin", Integer.parseInt(params.get("goldCoin")));
                return result(200, "ok");
            }
            case "/api/user/save": {
                if (user == null) {
                    return refused();
                }
                String age = params.get("age");
                if (age == null || !age.matches("\\d{1,3}")) {
                    return result(400, "年龄请填数字");
                }
                profile.addProperty("userName", params.get("userName"));
                profile.addProperty("age", Integer.parseInt(age));
                profile.addProperty("gender", params.get("gender"));
                return result(200, "ok");
            }
            case "/api/order/create": {
                if (user == null) {
                    return refused();
                }
                JsonObject order = new JsonObject();
                String orderNo = "NO" + (1000 + orders.size());
                order.addProperty("orderNo", orderNo);
                order.addProperty("shortKey", "SK" + UUID.randomUUID().toString().substring(0, 8));
                order.addProperty("result", 1);
                orders.put(orderNo, order);
                return ok(order.deepCopy());
            }
            case "/api/order/status": {
                JsonObject order = orders.get(params.get("orderNo"));
                return order == null ? result(404, "订单不存在") : ok(order.deepCopy());
            }
            default:
                return null;
        }
    }

    private static JsonObject task(JsonObject user, String taskId) {
        JsonArray tasks = user.getAsJsonObject("daka").getAsJsonArray("taskList");
        for (JsonElement task : tasks) {
            if (task.getAsJsonObject().get("id").getAsString().equals(taskId)) {
                return task.getAsJsonObject();
            }
        }
        return null;
    }

    private String page(String name, Map<String, String> params) {
        JsonObject pages = data.getAsJsonObject("pages");
        if (!pages.has(name)) {
            return null;
        }
        String body = pages.get(name).getAsString().replace("{id}", String.valueOf(params.get("id")));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    private static JsonObject ok(JsonObject payload) {
        JsonObject answer = result(200, "ok");
        answer.add("data", payload);
        return answer;
    }

    private static JsonObject refused() {
        return result(404, "用户不存在");
    }

    private static JsonObject result(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    /**
     * A small solid picture: focus art in yellow, backgrounds (names with "bg") in pale blue, every
     * other picture in a strong colour by its name, outlined in white so that it shows even on a
     * picture of its own colour. Pictures numbered alike (medal1, medal2) take colours that follow
     * one another.
     */
    private static byte[] image(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        // "1", "2", ... hash to numbers that follow one another.
        int hash = name.replaceAll("[0-9]", "").hashCode() + name.replaceAll("[^0-9]", "").hashCode();
        boolean plain = name.contains("focus") || name.contains("bg");
        Color color = name.contains("focus") ? FOCUS
                : name.contains("bg") ? BACKGROUND
                : new Color(PICTURES[Math.floorMod(hash, PICTURES.length)]);
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                boolean edge = x == 0 || y == 0 || x == 31 || y == 31;
                image.setRGB(x, y, edge && !plain ? OUTLINE : color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** One second of silence as 8 kHz 8-bit mono WAV. */
    private static byte[] silence() {
        int samples = 8000;
        byte[] wav = new byte[44 + samples];
        String header = "RIFF....WAVEfmt ";
        for (int i = 0; i < header.length(); i++) {
            wav[i] = (byte) header.charAt(i);
        }
        putInt(wav, 4, 36 + samples);
        putInt(wav, 16, 16);
        wav[20] = 1;
        wav[22] = 1;
        putInt(wav, 24, 8000);
        putInt(wav, 28, 8000);
        wav[32] = 1;
        wav[34] = 8;
        System.arraycopy("data".getBytes(StandardCharsets.US_ASCII), 0, wav, 36, 4);
        putInt(wav, 40, samples);
        java.util.Arrays.fill(wav, 44, wav.length, (byte) 0x80);
        return wav;
    }

    private static void putInt(byte[] bytes, int at, int value) {
        for (int i = 0; i < 4; i++) {
            bytes[at + i] = (byte) (value >> (8 * i));
        }
    }

    private static byte[] bytes(String text, String base) {
        return text.replace("{base}", base).getBytes(StandardCharsets.UTF_8);
    }

    private static void parse(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
