/*
 * STAND-IN: small replacement for the app's own server (it cannot be had), for tests and local runs.
 * A plain JDK HttpServer on 127.0.0.1 that serves the requests of GameApiClient (and the device
 * activation / user info of SdkHttp) from a catalogue of games, categories and tasks in
 * catalogue.json beside this file, and keeps users (by deviceId), plays and sign-ins in memory.
 * Point the app at it with UrlBuilder's host setting: "http://127.0.0.1:" + start() + "/".
 *
 * Requests: POST (or GET) /<path>; parameters are the JSON body's top-level keys, the keys of its
 * "data" object (SdkHttp) and the query string. Answers: HTTP 200 {"code": 200, "msg": "ok", "data": ...};
 * a refused request has another code (400 bad parameter, 404 unknown game, 409 conflict); an unknown
 * path is HTTP 404.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class AppServer {
    /** the data file on the classpath, or else (working directory = project root) at DATA_FILE */
    public static final String DATA_RESOURCE = "/stubs/server/catalogue.json";
    public static final String DATA_FILE = "stubs/stubs/server/catalogue.json";
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private final JsonObject config;
    private final JsonArray categories;
    private final JsonArray games;
    private final JsonArray tasks;
    private final Map<String, User> usersByDevice = new HashMap<>();
    private final Map<Long, User> usersById = new HashMap<>();
    /** prdId -> plays recorded by all users */
    private final Map<String, Integer> totalPlays = new HashMap<>();
    private long nextUserId;
    private HttpServer server;

    public AppServer() {
        this(null);
    }

    /** @param dataFile a catalogue file; null for the one beside this class */
    public AppServer(Path dataFile) {
        JsonObject catalogue = load(dataFile);
        config = catalogue.getAsJsonObject("config");
        categories = catalogue.getAsJsonArray("categories");
        games = catalogue.getAsJsonArray("games");
        tasks = catalogue.getAsJsonArray("tasks");
        nextUserId = config.getAsJsonObject("user").get("firstUserId").getAsLong();
    }

    public int start() {
        return start(0);
    }

    /** Binds 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) {
        if (server != null) {
            return server.getAddress().getPort();
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static JsonObject load(Path dataFile) {
        try {
            if (dataFile == null) {
                InputStream in = AppServer.class.getResourceAsStream(DATA_RESOURCE);
                if (in != null) {
                    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        return JsonParser.parseReader(reader).getAsJsonObject();
                    }
                }
                dataFile = Paths.get(DATA_FILE);
            }
            try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException("catalogue not readable: " + dataFile, e);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            int status = 200;
            JsonObject answer;
            if (!"POST".equals(method) && !"GET".equals(method)) {
                status = 405;
                answer = reply(405, "method not allowed", null);
            } else {
                JsonObject params;
                try {
                    params = params(exchange);
                } catch (RuntimeException e) {
                    params = null;
                }
                String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
                synchronized (this) {
                    answer = params == null ? reply(400, "body is not a JSON object", null) : route(path, params);
                }
                if (answer == null) {
                    status = 404;
                    answer = reply(404, "no such path: " + path, null);
                }
            }
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    /** query string, then body top-level keys, then body "data" keys (later ones win) */
    private static JsonObject params(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.addProperty(key, value);
            }
        }
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (!body.isEmpty()) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
            if (json.has("data") && json.get("data").isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("data").entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            }
        }
        return params;
    }

    private JsonObject route(String path, JsonObject p) {
        switch (path) {
            // 设备激活（SdkHttp）
            case "api/device/activate": return activate(p);
            // GameApiClient 的接口
            case "api/user/info": return userInfo(p);
            case "api/user/scene": return reply(config.getAsJsonObject("scene").deepCopy());
            case "api/config/shield-hot-keys": return hotKeys();
            case "api/game/pop-game": return popGame(p);
            case "api/game/like-classify": return likeClassify();
            case "api/game/oasas-list": return oasasList(p);
            case "api/user/bind-ali": return bindAli(p);
            case "api/user/bind-wx": return bindWx(p);
            // 游戏中心的接口（路径见 /work/hb/server-notes.md，GameApiClient 尚未有对应方法）
            case "api/game/categories": return categoryTabs();
            case "api/game/list": return gameList(p);
            case "api/game/recent": return recentGames(p);
            case "api/game/played": return played(p);
            case "api/user/sign-in": return signIn(p);
            default: return null;
        }
    }

    private static JsonObject reply(JsonElement data) {
        return reply(200, "ok", data);
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        if (data != null) answer.add("data", data);
        return answer;
    }

    private static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    private static int integer(JsonObject p, String key, int fallback) {
        try {
            String s = str(p, key);
            return s.isEmpty() ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- users ----

    private static final class User {
        final long id;
        String aliCode = "";
        String weixinOpenId = "";
        double balance;
        /** prdId -> plays, in order of last play (oldest first) */
        final LinkedHashMap<String, Integer> plays = new LinkedHashMap<>();
        final Set<Integer> receivedTasks = new HashSet<>();
        LocalDate lastSignIn;
        int signDays;

        User(long id) {
            this.id = id;
        }
    }

    /** the caller's user, by deviceId or else by userId; null if neither names one */
    private User findUser(JsonObject p) {
        String deviceId = str(p, "deviceId");
        if (!deviceId.isEmpty()) {
            return usersByDevice.get(deviceId);
        }
        try {
            return usersById.get(Long.parseLong(str(p, "userId")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** like findUser, but a device not seen before gets a new user */
    private User userFor(JsonObject p) {
        User user = findUser(p);
        String deviceId = str(p, "deviceId");
        if (user == null && !deviceId.isEmpty()) {
            user = new User(nextUserId++);
            usersByDevice.put(deviceId, user);
            usersById.put(user.id, user);
        }
        return user;
    }

    private static JsonObject noUser() {
        return reply(400, "deviceId or userId required", null);
    }

    private JsonObject activate(JsonObject p) {
        String deviceId = str(p, "deviceId");
        if (deviceId.isEmpty()) return reply(400, "deviceId required", null);
        boolean isNew = !usersByDevice.containsKey(deviceId);
        User user = userFor(p);
        JsonObject device = config.getAsJsonObject("device");
        JsonObject data = new JsonObject();
        data.addProperty("deviceId", deviceId);
        data.addProperty("userId", String.valueOf(user.id));
        data.addProperty("isNew", isNew);
        data.addProperty("unusable", device.get("unusable").getAsBoolean());
        data.addProperty("exemption", device.get("exemption").getAsBoolean());
        return reply(data);
    }

    private JsonObject userInfo(JsonObject p) {
        User user = userFor(p);
        return user == null ? noUser() : reply(profile(user));
    }

    /** UserProfile2 */
    private JsonObject profile(User user) {
        JsonObject defaults = config.getAsJsonObject("user");
        JsonObject json = new JsonObject();
        json.addProperty("userId", user.id);
        json.addProperty("userCode", "U" + user.id);
        json.addProperty("balance", Math.round(user.balance * 100) / 100.0);
        json.addProperty("exchangeRate", defaults.get("exchangeRate").getAsDouble());
        for (String key : new String[]{"totalType", "limitType", "status", "statusText"}) {
            json.addProperty(key, defaults.get(key).getAsString());
        }
        json.addProperty("aliCode", user.aliCode);
        json.addProperty("extraText", "");
        json.addProperty("extraData", "");
        json.add("extraInfo", new JsonObject());
        JsonObject timed = new JsonObject();
        timed.addProperty("active", false);
        timed.addProperty("startTime", 0L);
        timed.addProperty("endTime", 0L);
        timed.addProperty("count", 0);
        json.add("timedRewardInfo", timed);
        for (String key : new String[]{"restricted", "profileFlag", "rewardAccess"}) {
            json.addProperty(key, defaults.get(key).getAsBoolean());
        }
        json.addProperty("weixinOpenId", user.weixinOpenId);
        json.addProperty("headPortrait", "");
        json.addProperty("nickname", user.weixinOpenId.isEmpty() ? "" : "用户" + user.id);
        return json;
    }

    private JsonObject bindAli(JsonObject p) {
        User user = userFor(p);
        if (user == null) return noUser();
        String aliUserId = str(p, "aliUserId");
        if (aliUserId.isEmpty()) return reply(400, "aliUserId required", null);
        for (User other : usersById.values()) {
            if (other != user && aliUserId.equals(other.aliCode)) return reply(409, "alipay account bound to another user", null);
        }
        user.aliCode = aliUserId;
        return reply(profile(user));
    }

    private JsonObject bindWx(JsonObject p) {
        User user = userFor(p);
        if (user == null) return noUser();
        String openId = str(p, "openId");
        if (openId.isEmpty() || integer(p, "resultCode", 0) != 0) return reply(400, "openId required", null);
        for (User other : usersById.values()) {
            if (other != user && openId.equals(other.weixinOpenId)) return reply(409, "wechat account bound to another user", null);
        }
        user.weixinOpenId = openId;
        return reply(profile(user));
    }

    private JsonObject signIn(JsonObject p) {
        User user = userFor(p);
        if (user == null) return noUser();
        LocalDate today = LocalDate.now(ZONE);
        if (today.equals(user.lastSignIn)) return reply(409, "already signed in today", null);
        user.signDays = today.minusDays(1).equals(user.lastSignIn) ? user.signDays + 1 : 1;
        user.lastSignIn = today;
        JsonArray rewards = config.getAsJsonArray("signInRewards");
        double reward = rewards.get(Math.min(user.signDays, rewards.size()) - 1).getAsDouble();
        user.balance += reward;
        JsonObject data = new JsonObject();
        data.addProperty("signedToday", true);
        data.addProperty("signDays", user.signDays);
        data.addProperty("reward", reward);
        data.addProperty("balance", Math.round(user.balance * 100) / 100.0);
        return reply(data);
    }

    // ---- catalogue ----

    private JsonObject hotKeys() {
        JsonObject data = new JsonObject();
        data.add("hotKeys", config.getAsJsonArray("hotKeys").deepCopy());
        data.add("keyList", config.getAsJsonArray("keyList").deepCopy());
        return reply(data);
    }

    private String categoryName(int id) {
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() == id) return c.get("name").getAsString();
        }
        return "";
    }

    /** categories that hold at least one game */
    private List<JsonObject> usedCategories() {
        Set<Integer> used = new HashSet<>();
        for (JsonElement g : games) used.add(g.getAsJsonObject().get("appClassify").getAsInt());
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : categories) {
            if (used.contains(e.getAsJsonObject().get("id").getAsInt())) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** ConfigBean: {"games": [{"id", "name"}]} */
    private JsonObject likeClassify() {
        JsonArray list = new JsonArray();
        for (JsonObject c : usedCategories()) {
            JsonObject item = new JsonObject();
            item.add("id", c.get("id"));
            item.add("name", c.get("name"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("games", list);
        return reply(data);
    }

    /** GameV2CategoryResBean: {"tabList": [{"name", "type", "imgUrl"}]}, type = category id */
    private JsonObject categoryTabs() {
        JsonArray list = new JsonArray();
        for (JsonObject c : usedCategories()) {
            JsonObject item = new JsonObject();
            item.add("name", c.get("name"));
            item.add("type", c.get("id"));
            item.add("imgUrl", c.get("imgUrl"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("tabList", list);
        return reply(data);
    }

    private JsonObject findGame(JsonObject p) {
        String prdId = str(p, "prdId");
        int id = integer(p, "gameId", integer(p, "id", -1));
        for (JsonElement e : games) {
            JsonObject g = e.getAsJsonObject();
            if (prdId.isEmpty() ? g.get("id").getAsInt() == id : prdId.equals(g.get("prdId").getAsString())) return g;
        }
        return null;
    }

    /** GameV2Bean of a catalogue game, with the user's task state (user may be null) */
    private JsonObject product(JsonObject game, User user) {
        JsonObject bean = game.deepCopy();
        String prdId = game.get("prdId").getAsString();
        int appClassify = game.get("appClassify").getAsInt();
        if (!bean.has("appClassifyStr")) bean.addProperty("appClassifyStr", categoryName(appClassify));
        int inPlay = game.has("inPlayNumber") ? game.get("inPlayNumber").getAsInt() : 0;
        bean.addProperty("inPlayNumber", inPlay + totalPlays.getOrDefault(prdId, 0));
        int plays = user == null ? 0 : user.plays.getOrDefault(prdId, 0);
        JsonArray plans = new JsonArray();
        double income = 0;
        double unclaimed = 0;
        for (JsonObject task : tasksOf(game)) {
            int taskId = task.get("id").getAsInt();
            int needed = task.get("taskNumber").getAsInt();
            double value = Double.parseDouble(task.get("taskValue").getAsString());
            boolean received = user != null && user.receivedTasks.contains(taskId);
            JsonObject plan = task.deepCopy();
            plan.addProperty("isComplete", plays >= needed ? 1 : 0);
            plan.addProperty("isReceive", received ? 1 : 0);
            plan.addProperty("taskSchedule", Math.min(plays, needed) + "/" + needed);
            plans.add(plan);
            income += value;
            if (!received) unclaimed += value;
        }
        bean.add("taskPlanList", plans);
        bean.addProperty("income", (float) income);
        bean.addProperty("unclaimedMoney", (float) unclaimed);
        return bean;
    }

    private List<JsonObject> tasksOf(JsonObject game) {
        int id = game.get("id").getAsInt();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : tasks) {
            if (e.getAsJsonObject().get("productId").getAsInt() == id) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** games in catalogue order, filtered by "category" (category id, 0 = all) and "keyword" */
    private List<JsonObject> query(JsonObject p) {
        int category = integer(p, "category", 0);
        String keyword = str(p, "keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : games) {
            JsonObject g = e.getAsJsonObject();
            int appClassify = g.get("appClassify").getAsInt();
            if (category != 0 && appClassify != category) continue;
            if (!keyword.isEmpty()) {
                String text = (g.get("productName").getAsString() + "\n" + g.get("simpleDesc").getAsString()
                        + "\n" + categoryName(appClassify)).toLowerCase(Locale.ROOT);
                if (!text.contains(keyword)) continue;
            }
            list.add(g);
        }
        return list;
    }

    /** GameV2ProductListBean: {"products": [GameV2Bean]} */
    private JsonObject oasasList(JsonObject p) {
        User user = findUser(p);
        JsonArray products = new JsonArray();
        for (JsonObject g : query(p)) products.add(product(g, user));
        JsonObject data = new JsonObject();
        data.add("products", products);
        return reply(data);
    }

    /**
     * GameV2CenterBean: {"productPage": {"current", "size", "total", "pages", "records"}, "randomSeed"}.
     * page from 1; a non-empty randomSeed (or random=true, which makes a new seed) shuffles the order.
     */
    private JsonObject gameList(JsonObject p) {
        User user = findUser(p);
        List<JsonObject> all = query(p);
        String seed = str(p, "randomSeed");
        if (seed.isEmpty() && "true".equals(str(p, "random"))) {
            seed = Long.toString(System.nanoTime() & 0xffffffL, 36);
        }
        if (!seed.isEmpty()) Collections.shuffle(all, new Random(seed.hashCode()));
        int size = Math.max(1, Math.min(100, integer(p, "pageSize", config.get("pageSize").getAsInt())));
        int page = Math.max(1, integer(p, "page", 1));
        int pages = (all.size() + size - 1) / size;
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            records.add(product(all.get(i), user));
        }
        JsonObject productPage = new JsonObject();
        productPage.addProperty("current", page);
        productPage.addProperty("size", size);
        productPage.addProperty("total", all.size());
        productPage.addProperty("pages", pages);
        productPage.add("records", records);
        JsonObject data = new JsonObject();
        data.add("productPage", productPage);
        data.addProperty("randomSeed", seed);
        return reply(data);
    }

    /** GameEntryConfig: up to popGame.size games the user has not played yet */
    private JsonObject popGame(JsonObject p) {
        User user = findUser(p);
        JsonObject pop = config.getAsJsonObject("popGame");
        int size = pop.get("size").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonElement e : games) {
            if (list.size() >= size) break;
            JsonObject g = e.getAsJsonObject();
            String prdId = g.get("prdId").getAsString();
            if (user != null && user.plays.containsKey(prdId)) continue;
            String banner = g.has("bannerUrl") ? g.get("bannerUrl").getAsString() : "";
            JsonObject item = new JsonObject();
            item.addProperty("prdId", prdId);
            item.add("productName", g.get("productName"));
            item.addProperty("pictureUrl", banner.isEmpty() && g.has("iconUrl") ? g.get("iconUrl").getAsString() : banner);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("gameList", list);
        data.add("type", pop.get("type"));
        data.add("enterGame", pop.get("enterGame"));
        return reply(data);
    }

    /** GameV2RecentPlayBean: {"records": [GameV2Bean]}, last played first */
    private JsonObject recentGames(JsonObject p) {
        User user = findUser(p);
        JsonArray records = new JsonArray();
        if (user != null) {
            List<String> order = new ArrayList<>(user.plays.keySet());
            Collections.reverse(order);
            for (String prdId : order) {
                JsonObject q = new JsonObject();
                q.addProperty("prdId", prdId);
                JsonObject game = findGame(q);
                if (game != null) records.add(product(game, user));
            }
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        return reply(data);
    }

    /** records one play of a game (prdId, or gameId/id); a task done (plays >= taskNumber) credits its value once */
    private JsonObject played(JsonObject p) {
        User user = userFor(p);
        if (user == null) return noUser();
        JsonObject game = findGame(p);
        if (game == null) return reply(404, "no such game", null);
        String prdId = game.get("prdId").getAsString();
        int plays = user.plays.getOrDefault(prdId, 0) + 1;
        user.plays.remove(prdId);
        user.plays.put(prdId, plays);
        totalPlays.merge(prdId, 1, Integer::sum);
        double reward = 0;
        for (JsonObject task : tasksOf(game)) {
            int taskId = task.get("id").getAsInt();
            if (plays >= task.get("taskNumber").getAsInt() && user.receivedTasks.add(taskId)) {
                reward += Double.parseDouble(task.get("taskValue").getAsString());
            }
        }
        user.balance += reward;
        JsonObject data = new JsonObject();
        data.add("product", product(game, user));
        data.addProperty("playCount", plays);
        data.addProperty("reward", Math.round(reward * 100) / 100.0);
        data.addProperty("balance", Math.round(user.balance * 100) / 100.0);
        return reply(data);
    }
}
