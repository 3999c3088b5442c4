/*
 * STAND-IN: small replacement for the app's own server (it cannot be had), for tests and local runs.
 * A plain JDK HttpServer on 127.0.0.1 that serves the requests of GameApiClient (and the device
 * activation / user info of SdkHttp) from a catalogue of games, categories and tasks in
 * catalogue.json beside this file, and keeps users (by deviceId), plays, sign-ins and the enhanced
 * red-packet state (coins, props, redeemed codes) in memory.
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
import com.google.gson.JsonPrimitive;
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
    /** 短视频流：catalogue.json 的 "videos"（itemId, itemType, videoUrl, coverUrl, sourceType, likeCount, prdId） */
    private final JsonArray videos;
    /** 外跳（CPL）游戏与公会：catalogue.json 的 "outside" */
    private final JsonObject outside;
    /** 增强型红包：catalogue.json 的 "redPacket" */
    private final JsonObject redPacket;
    private final Map<String, User> usersByDevice = new HashMap<>();
    private final Map<Long, User> usersById = new HashMap<>();
    /** prdId -> plays recorded by all users */
    private final Map<String, Integer> totalPlays = new HashMap<>();
    private long nextUserId;
    private HttpServer server;
    /** 游戏账号（GameAccountLoginApi）：userName -> {password, token}，首次以账号+密码登录时记下 */
    private final Map<String, String[]> gameAccounts = new HashMap<>();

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
        videos = catalogue.has("videos") ? catalogue.getAsJsonArray("videos") : new JsonArray();
        outside = catalogue.has("outside") ? catalogue.getAsJsonObject("outside") : new JsonObject();
        redPacket = catalogue.getAsJsonObject("redPacket");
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

    public void stop() {
        // stop outside the lock: stop(0) waits for the dispatcher, which may be waiting for the lock in handle()
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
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
                if (path.startsWith(GAME_PAGE_PATH) && "GET".equals(method)) {
                    sendGamePage(exchange, path.substring(GAME_PAGE_PATH.length()));
                    return;
                }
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
            // 风控上报（GyroscopeReporter）：应答风控配置
            case "api/device/risk": return reply(config.getAsJsonObject("risk").deepCopy());
            // GameApiClient 的接口
            case "api/user/info": return userInfo(p);
            case "api/user/scene": return reply(config.getAsJsonObject("scene").deepCopy());
            case "api/config/shield-hot-keys": return hotKeys();
            case "api/game/pop-game": return popGame(p);
            case "api/game/like-classify": return likeClassify();
            case "api/game/oasas-list": return oasasList(p);
            case "api/user/bind-ali": return bindAli(p);
            case "api/user/bind-wx": return bindWx(p);
            // 微信登录：服务端代微信以授权 code 换 openId
            case "api/user/wx-openid": return wxOpenId(p);
            // 游戏中心的接口（路径见 /work/hb/server-notes.md，GameApiClient 尚未有对应方法）
            case "api/game/categories": return categoryTabs();
            case "api/game/list": return gameList(p);
            case "api/game/search-info": return searchInfo(p);
            case "api/game/joint-search": return jointSearch(p);
            case "api/game/detail": return gameDetail(p);
            case "api/game/recent": return recentGames(p);
            case "api/user/remain-skip-ad": return remainSkipAd(p);
            case "api/game/widget": return widgetGames(p);
            case "api/game/played": return played(p);
            // 首页游戏列表（GameListV2ViewModel）：删除一条最近玩过、新版本
            case "api/game/recent-delete": return deleteRecent(p);
            case "api/app/upgrade": return upgrade(p);
            case "api/user/sign-in": return signIn(p);
            // 账号注销（注销页提交申请；AccountController 查询注销状态）
            case "api/account/cancel": return applyCancel(p);
            case "api/account/logout-status": return logoutStatus(p);
            // 单进程游戏容器：游戏配置（游戏页地址）
            case "api/game/config": return gameConfig(p);
            // 游戏进度重置页
            case "api/game/reset-list": return resetList(p);
            case "api/game/reset": return resetGame(p);
            case "api/game/same-style": return sameStyleGames(p);
            case "api/game/speed-pass-restart": return restartSpeedPass(p);
            case "api/game/clear-data": return clearGameData(p);
            // 增强型红包（单进程游戏容器的侧边栏、兑换、兑换码、道具、看视频加领、退出弹窗；catalogue "redPacket"）
            case "api/redpacket/quota": return quota(p);
            case "api/redpacket/activities": return redPacketActivities(p);
            case "api/redpacket/props": return userProps(p);
            case "api/redpacket/recommend": return redPacketRecommend(p);
            case "api/redpacket/convert-check": return convertCheck(p);
            case "api/redpacket/convert": return convert(p);
            case "api/redpacket/exit-style": return exitStyle();
            case "api/redpacket/ad-reward": return adReward(p);
            case "api/redpacket/redeem": return redeem(p);
            case "api/redpacket/props-use": return useProps(p);
            // 外跳游戏页（分类、列表、搜索、活动/新游）与公会
            case "api/outside/classify": return outsideClassify();
            case "api/outside/games": return outsideGames(p);
            case "api/outside/search": return outsideSearch(p);
            case "api/outside/search-info": return outsideSearchInfo();
            case "api/outside/topics": return outsideTopics(p);
            case "api/outside/welfare": return reply(outside.getAsJsonObject("welfare").deepCopy());
            case "api/outside/tabs": return outsideTabs();
            case "api/guild/config": return reply(outside.getAsJsonObject("guildConfig").deepCopy());
            case "api/guild/mine": return mineGuild(p);
            case "api/guild/join": return joinGuild(p);
            case "api/guild/recommend": return guildRecommend(p);
            case "api/guild/search": return guildSearch(p);
            // 短视频流（catalogue "videos"）
            case "api/video/list": return videoList(p);
            case "api/video/like": return videoLike(p);
            case "api/video/share-text": return shareText(p);
            // 首页轮播 / 活动 banner（catalogue "games" / config "activityBanner"）
            case "api/game/banner": return gameBanner(p);
            case "api/game/activity-info": return activityInfo();
            // 游戏账号登录（GameAccountLoginApi，明文 JSON）
            case "api/game-account/login": return gameAccountLogin(p);
            // 归因预判（AttributionApiClient）：替身不知道任何投放，一律自然量
            case "commerce_attribution_service/api/sdk/predictAttributionNew": return predictAttribution();
            default: return null;
        }
    }

    /**
     * GameV2BannerBean: {"rotatingAreaList": [GameV2Bean]}: the catalogue games that have a rotatingColor, in
     * catalogue order, up to config bannerSize (default 5).
     */
    private JsonObject gameBanner(JsonObject p) {
        User user = findUser(p);
        int size = config.has("bannerSize") ? config.get("bannerSize").getAsInt() : 5;
        JsonArray list = new JsonArray();
        for (JsonElement e : games) {
            JsonObject g = e.getAsJsonObject();
            if (list.size() < size && !str(g, "rotatingColor").isEmpty()) list.add(product(g, user));
        }
        JsonObject data = new JsonObject();
        data.add("rotatingAreaList", list);
        return reply(data);
    }

    /** GameListActivityInfoBean: config "activityBanner" ({"activityId", "title", "imgUrl", "jumpUrl"}); none: {} */
    private JsonObject activityInfo() {
        return reply(config.has("activityBanner") ? config.getAsJsonObject("activityBanner").deepCopy() : new JsonObject());
    }

    /**
     * GameAccountLoginResponse {"userName", "token"}. userName + password: the first login of a name keeps its
     * password and gets a new token; later ones must give that password (401). userName + token: the token given to
     * that name, else 401. No userName, or neither password nor token: 400. Knows no accounts but those entered.
     */
    private JsonObject gameAccountLogin(JsonObject p) {
        String name = str(p, "userName");
        String password = str(p, "password");
        String token = str(p, "token");
        if (name.isEmpty() || (password.isEmpty() && token.isEmpty())) return reply(400, "账号或密码为空", null);
        String[] account = gameAccounts.get(name);
        if (!password.isEmpty()) {
            if (account == null) {
                account = new String[]{password, java.util.UUID.randomUUID().toString()};
                gameAccounts.put(name, account);
            } else if (!account[0].equals(password)) {
                return reply(401, "账号或密码错误", null);
            }
        } else if (account == null || !account[1].equals(token)) {
            return reply(401, "登录已失效", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userName", name);
        data.addProperty("token", account[1]);
        return reply(data);
    }

    /** PrejudgeNature: {"isNatureChannel": true, "attributionType": 0, "isAttributionSuccess": false} */
    private static JsonObject predictAttribution() {
        JsonObject data = new JsonObject();
        data.addProperty("isNatureChannel", true);
        data.addProperty("attributionType", 0);
        data.addProperty("isAttributionSuccess", false);
        return reply(data);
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
        /** game resets: the Monday of the week counted, resets used in that week */
        LocalDate resetWeek;
        int resetsUsed;
        /** the guild joined, 0 = none */
        long guildId;
        /** guildId -> pending applications (in order) */
        final LinkedHashMap<Long, Boolean> guildApplications = new LinkedHashMap<>();
        /** the guild guide was shown */
        boolean guildGuideShown;
        /** time the account deletion was applied for, 0 = none */
        long cancelAppliedAt;
        /** end of the ad-free time (a new user's, config user.skipAdMillis) */
        long skipAdUntil;
        /** 红包币（新用户为 redPacket "coins"） */
        int coins;
        /** conversions of coins to cash: the day counted, conversions that day */
        LocalDate convertDay;
        int convertsToday;
        /** redeem codes used */
        final Set<String> redeemedCodes = new HashSet<>();
        /** propsId -> count held (a new user's: redPacket "props" tag.count) */
        final Map<Integer, Integer> props = new HashMap<>();
        /** requestIds of the rewarded ads already paid */
        final Set<String> rewardedAds = new HashSet<>();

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
            user.skipAdUntil = System.currentTimeMillis() + config.getAsJsonObject("user").get("skipAdMillis").getAsLong();
            user.coins = redPacket.get("coins").getAsInt();
            for (JsonElement e : redPacket.getAsJsonArray("props")) {
                JsonObject props = e.getAsJsonObject();
                user.props.put(props.get("id").getAsInt(), props.getAsJsonObject("tag").get("count").getAsInt());
            }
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

    /** plays WeChat's code exchange: the same code always gives the same openId ("o" + code) */
    private static JsonObject wxOpenId(JsonObject p) {
        String code = str(p, "code");
        if (code.isEmpty()) return reply(400, "code required", null);
        JsonObject data = new JsonObject();
        data.addProperty("openId", "o" + code);
        return reply(data);
    }

    private JsonObject applyCancel(JsonObject p) {
        User user = userFor(p);
        if (user == null) return noUser();
        if (user.cancelAppliedAt == 0) user.cancelAppliedAt = System.currentTimeMillis();
        return logoutStatus(p);
    }

    private JsonObject logoutStatus(JsonObject p) {
        User user = userFor(p);
        if (user == null) return noUser();
        boolean applied = user.cancelAppliedAt > 0;
        JsonObject data = new JsonObject();
        data.addProperty("status", applied);
        data.addProperty("isCanCancel", applied);
        data.addProperty("applyCancelTime", user.cancelAppliedAt);
        return reply(data);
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

    /**
     * GameV2SearchInfoBean: {"hotKeywordList": [{"id", "keyword", "tagUrl"}], "productList": [GameV2Bean]}:
     * the most played games (catalogue inPlayNumber plus plays here), up to searchHotSize (default 6);
     * their names are the hot keywords.
     */
    private JsonObject searchInfo(JsonObject p) {
        User user = findUser(p);
        List<JsonObject> hot = new ArrayList<>();
        for (JsonElement e : games) hot.add(product(e.getAsJsonObject(), user));
        hot.sort((a, b) -> Integer.compare(b.get("inPlayNumber").getAsInt(), a.get("inPlayNumber").getAsInt()));
        int size = config.has("searchHotSize") ? config.get("searchHotSize").getAsInt() : 6;
        JsonArray keywords = new JsonArray();
        JsonArray products = new JsonArray();
        for (JsonObject g : hot.subList(0, Math.min(size, hot.size()))) {
            JsonObject k = new JsonObject();
            k.add("id", g.get("id"));
            k.add("keyword", g.get("productName"));
            k.addProperty("tagUrl", "");
            keywords.add(k);
            products.add(g);
        }
        JsonObject data = new JsonObject();
        data.add("hotKeywordList", keywords);
        data.add("productList", products);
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
    /** the caller's remaining ad-free time in milliseconds */
    private JsonObject remainSkipAd(JsonObject p) {
        User user = userFor(p);
        if (user == null) return noUser();
        return reply(new JsonPrimitive(Math.max(0L, user.skipAdUntil - System.currentTimeMillis())));
    }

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

    /**
     * GameWidgetResBean for the desktop widget / notification bar: {"voList": [GameWidgetBean]}, the user's
     * last played games first, filled up to three from the catalogue order.
     */
    private JsonObject widgetGames(JsonObject p) {
        User user = findUser(p);
        List<String> order = new ArrayList<>();
        if (user != null) {
            order.addAll(user.plays.keySet());
            Collections.reverse(order);
        }
        for (JsonElement e : games) {
            if (order.size() >= 3) break;
            String prdId = e.getAsJsonObject().get("prdId").getAsString();
            if (!order.contains(prdId)) order.add(prdId);
        }
        JsonArray voList = new JsonArray();
        for (String prdId : order.subList(0, Math.min(3, order.size()))) {
            JsonObject q = new JsonObject();
            q.addProperty("prdId", prdId);
            JsonObject game = findGame(q);
            if (game == null) continue;
            JsonObject bean = product(game, user);
            JsonObject vo = new JsonObject();
            vo.add("id", bean.get("id"));
            vo.addProperty("describeContent", str(bean, "simpleDesc"));
            vo.addProperty("iconUrl", str(bean, "iconUrl"));
            vo.addProperty("income", str(bean, "income"));
            vo.addProperty("prdId", prdId);
            vo.addProperty("productName", str(bean, "productName"));
            voList.add(vo);
        }
        JsonObject data = new JsonObject();
        data.add("voList", voList);
        return reply(data);
    }

    /** records one play of a game (prdId, or gameId/id); a task done (plays >= taskNumber) credits its value once */
    /** Boolean: the game was in the user's recently played list and is no longer. */
    private JsonObject deleteRecent(JsonObject p) {
        User user = userFor(p);
        if (user == null) return noUser();
        JsonObject game = findGame(p);
        if (game == null) return reply(404, "no such game", null);
        return reply(new com.google.gson.JsonPrimitive(user.plays.remove(game.get("prdId").getAsString()) != null));
    }

    /**
     * GameRecommendBean {"updateType", "versionInfo": {"versionName", "updateContent", "downloadUrl"}}: the catalogue's
     * config "upgrade" (with its "versionCode") when newer than the app's appVersionCode, else {"updateType": 0}.
     */
    private JsonObject upgrade(JsonObject p) {
        JsonObject data = new JsonObject();
        JsonObject latest = config.has("upgrade") ? config.getAsJsonObject("upgrade") : null;
        if (latest == null || latest.get("versionCode").getAsInt() <= integer(p, "appVersionCode", 0)) {
            data.addProperty("updateType", 0);
            return reply(data);
        }
        data.addProperty("updateType", latest.get("updateType").getAsInt());
        JsonObject info = new JsonObject();
        for (String key : new String[]{"versionName", "updateContent", "downloadUrl"}) {
            info.addProperty(key, latest.has(key) ? latest.get(key).getAsString() : "");
        }
        data.add("versionInfo", info);
        return reply(data);
    }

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

    // ---- 游戏页（单进程游戏容器加载的 H5 游戏） ----

    /** GET GAME_PAGE_PATH + prdId: the game's page */
    public static final String GAME_PAGE_PATH = "game/play/";

    /** {prdId, name, url} of a game (prdId, or gameId/id); url is its page on this server */
    private JsonObject gameConfig(JsonObject p) {
        JsonObject game = findGame(p);
        if (game == null) return reply(404, "no such game", null);
        String prdId = game.get("prdId").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("prdId", prdId);
        data.addProperty("name", game.get("productName").getAsString());
        data.addProperty("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/" + GAME_PAGE_PATH + prdId);
        return reply(data);
    }

    /** {"games": [GameInfo]}: up to 4 other games of the game's category */
    private JsonObject sameStyleGames(JsonObject p) {
        JsonObject game = findGame(p);
        if (game == null) return reply(404, "no such game", null);
        JsonArray list = new JsonArray();
        for (JsonElement e : games) {
            JsonObject g = e.getAsJsonObject();
            if (g == game || g.get("appClassify").getAsInt() != game.get("appClassify").getAsInt() || list.size() >= 4) continue;
            JsonObject item = new JsonObject();
            item.add("gameId", g.get("id"));
            item.add("prdId", g.get("prdId"));
            item.add("name", g.get("productName"));
            item.add("productName", g.get("productName"));
            item.add("simpleDesc", g.get("simpleDesc"));
            item.add("iconUrl", g.get("iconUrl"));
            item.add("packageName", g.get("packageName"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("games", list);
        return reply(data);
    }

    private void sendGamePage(HttpExchange exchange, String prdId) throws IOException {
        JsonObject q = new JsonObject();
        q.addProperty("prdId", prdId);
        JsonObject game;
        synchronized (this) {
            game = findGame(q);
        }
        int status = game == null ? 404 : 200;
        String name = game == null ? "no such game" : game.get("productName").getAsString();
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
                + "<body><h1>" + name + "</h1></body></html>";
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- 外跳游戏（GameInfo 的字段，见 catalogue.json "outside"） ----

    private List<JsonObject> outsideGameList() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : outside.getAsJsonArray("games")) list.add(e.getAsJsonObject());
        return list;
    }

    /** one page of items (page from 1) as {listKey: [...], pageKey, totalKey} */
    private static JsonObject pageOf(List<JsonObject> items, int page, int size, String listKey, String pageKey, String totalKey) {
        size = Math.max(1, size);
        int total = Math.max(1, (items.size() + size - 1) / size);
        page = Math.max(1, page);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) list.add(items.get(i).deepCopy());
        JsonObject json = new JsonObject();
        json.add(listKey, list);
        json.addProperty(pageKey, page);
        json.addProperty(totalKey, total);
        return json;
    }

    private JsonObject outsideClassify() {
        JsonObject data = new JsonObject();
        data.add("classifyList", outside.getAsJsonArray("classify").deepCopy());
        return reply(data);
    }

    /** classifies with a real id (> 0) are the entries of the hot area's tab row */
    private JsonObject outsideTabs() {
        JsonArray tabs = new JsonArray();
        for (JsonElement e : outside.getAsJsonArray("classify")) {
            if (e.getAsJsonObject().get("id").getAsLong() > 0) tabs.add(e.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("tabList", tabs);
        return reply(data);
    }

    private static boolean inClassify(JsonObject game, long classifyId) {
        if (!game.has("classifyList")) return false;
        for (JsonElement e : game.getAsJsonArray("classifyList")) {
            if (e.getAsJsonObject().get("classifyId").getAsLong() == classifyId) return true;
        }
        return false;
    }

    /** games with a begin time, latest first (the "active / new" list) */
    private List<JsonObject> topicGames() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : outsideGameList()) if (!str(g, "beginTimeStr").isEmpty()) list.add(g);
        list.sort((a, b) -> str(b, "beginTimeStr").compareTo(str(a, "beginTimeStr")));
        return list;
    }

    /**
     * classifyId 0: active/new (by begin time); -1: hot, shuffled by randomSeed (a new seed when none is given, kept
     * across pages); -2: fastest to get going (minutes ascending); else the games of that classify.
     */
    private JsonObject outsideGames(JsonObject p) {
        long classifyId = integer(p, "classifyId", 0);
        String seed = "";
        List<JsonObject> list;
        if (classifyId == 0) {
            list = topicGames();
        } else if (classifyId == -1) {
            list = outsideGameList();
            seed = str(p, "randomSeed");
            if (seed.isEmpty()) seed = String.valueOf(new Random().nextInt(1_000_000));
            Collections.shuffle(list, new Random(seed.hashCode()));
        } else if (classifyId == -2) {
            list = new ArrayList<>();
            for (JsonObject g : outsideGameList()) if (integer(g, "minute", -1) > 0) list.add(g);
            list.sort((a, b) -> Integer.compare(integer(a, "minute", 0), integer(b, "minute", 0)));
        } else {
            list = new ArrayList<>();
            for (JsonObject g : outsideGameList()) if (inClassify(g, classifyId)) list.add(g);
        }
        JsonObject data = new JsonObject();
        data.add("pageInfo", pageOf(list, integer(p, "page", 1), integer(p, "pageSize", 10), "list", "currentPage", "totalPage"));
        data.addProperty("randomSeed", seed);
        return reply(data);
    }

    /** GameV2Bean of one catalogue game (prdId, or id); unknown game: 404 */
    private JsonObject gameDetail(JsonObject p) {
        JsonObject game = findGame(p);
        if (game == null) return reply(404, "unknown game", null);
        return reply(product(game, findUser(p)));
    }

    /**
     * 联合搜索 GameDownloadBean: {"pageData": {"current", "size", "total", "pages", "records": [SearchResultItem]}}:
     * the catalogue games whose name contains the keyword ({"type": 5, "gameBean": GameV2Bean}), then the
     * outside games whose name contains it ({"type": 6, "gameInfo": GameInfo}); an empty keyword is refused (400).
     */
    private JsonObject jointSearch(JsonObject p) {
        String keyword = str(p, "keyword");
        if (keyword.isEmpty()) return reply(400, "keyword required", null);
        User user = findUser(p);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : games) {
            JsonObject g = e.getAsJsonObject();
            if (!nameMatches(str(g, "productName"), keyword)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("type", 5);
            item.add("gameBean", product(g, user));
            all.add(item);
        }
        for (JsonObject g : outsideGameList()) {
            if (!nameMatches(str(g, "productName"), keyword)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("type", 6);
            item.add("gameInfo", g.deepCopy());
            all.add(item);
        }
        int size = Math.max(1, Math.min(100, integer(p, "pageSize", 10)));
        int page = Math.max(1, integer(p, "page", 1));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) records.add(all.get(i));
        JsonObject pageData = new JsonObject();
        pageData.addProperty("current", page);
        pageData.addProperty("size", size);
        pageData.addProperty("total", all.size());
        pageData.addProperty("pages", (all.size() + size - 1) / size);
        pageData.add("records", records);
        JsonObject data = new JsonObject();
        data.add("pageData", pageData);
        return reply(data);
    }

    private static boolean nameMatches(String name, String keyword) {
        return name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    /** games whose name contains the keyword (case-insensitive) */
    private JsonObject outsideSearch(JsonObject p) {
        String keyword = str(p, "keyword");
        if (keyword.isEmpty()) return reply(400, "keyword required", null);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : outsideGameList()) if (nameMatches(str(g, "productName"), keyword)) list.add(g);
        JsonObject data = new JsonObject();
        data.add("data", pageOf(list, integer(p, "page", 1), integer(p, "pageSize", 10), "list", "page", "totalPage"));
        return reply(data);
    }

    /** carousel keywords, and the hot games (highest income first) */
    private JsonObject outsideSearchInfo() {
        JsonArray keywords = new JsonArray();
        for (JsonElement e : outside.getAsJsonArray("hotKeywords")) {
            JsonObject k = new JsonObject();
            k.addProperty("keyword", e.getAsString());
            keywords.add(k);
        }
        List<JsonObject> hot = outsideGameList();
        hot.sort((a, b) -> Double.compare(b.get("income").getAsDouble(), a.get("income").getAsDouble()));
        JsonArray hotWords = new JsonArray();
        for (int i = 0; i < Math.min(8, hot.size()); i++) hotWords.add(hot.get(i).deepCopy());
        JsonObject data = new JsonObject();
        data.add("keywords", keywords);
        data.add("hotWords", hotWords);
        return reply(data);
    }

    private JsonObject outsideTopics(JsonObject p) {
        return reply(pageOf(topicGames(), integer(p, "page", 1), integer(p, "pageSize", 10), "list", "currentPage", "totalPage"));
    }

    // ---- 公会 ----

    /** catalogue guilds, highest contribution (valueAlias) first */
    private List<JsonObject> guilds() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : outside.getAsJsonArray("guilds")) list.add(e.getAsJsonObject());
        list.sort((a, b) -> Long.compare(b.get("valueAlias").getAsLong(), a.get("valueAlias").getAsLong()));
        return list;
    }

    private JsonObject findGuild(long guildId) {
        for (JsonObject g : guilds()) if (g.get("guildId").getAsLong() == guildId) return g;
        return null;
    }

    /** count of members: the catalogue's, plus users of this server who joined */
    private int members(JsonObject guild) {
        int count = guild.get("userCount").getAsInt();
        long id = guild.get("guildId").getAsLong();
        for (User u : usersById.values()) if (u.guildId == id) count++;
        return count;
    }

    /** GuildInfo: the catalogue entry with the live member count and its games */
    private JsonObject guildInfo(JsonObject guild) {
        JsonObject info = guild.deepCopy();
        info.remove("needAudit");
        info.remove("gameIds");
        info.addProperty("userCount", members(guild));
        JsonArray games = new JsonArray();
        if (guild.has("gameIds")) {
            for (JsonElement id : guild.getAsJsonArray("gameIds")) {
                for (JsonObject g : outsideGameList()) {
                    if (g.get("id").getAsLong() == id.getAsLong()) games.add(g.deepCopy());
                }
            }
        }
        info.add("gameList", games);
        return info;
    }

    private boolean full(JsonObject guild) {
        return members(guild) >= guild.get("maxUserCount").getAsInt();
    }

    /** GuildRecommendItem list: status 0 applied, 2 can join, 1 full */
    private JsonArray recommendItems(User user) {
        JsonArray items = new JsonArray();
        for (JsonObject g : guilds()) {
            long id = g.get("guildId").getAsLong();
            if (id == user.guildId) continue;
            JsonObject item = new JsonObject();
            item.add("guildInfo", guildInfo(g));
            item.addProperty("status", user.guildApplications.containsKey(id) ? 0 : full(g) ? 1 : 2);
            items.add(item);
        }
        return items;
    }

    /**
     * MineGuildBean. Pending applications are reviewed here (accepted while the user has no guild and the guild has
     * room) and their results handed out once; the guide is shown on the first call.
     */
    private JsonObject mineGuild(JsonObject p) {
        User user = userFor(p);
        if (user == null) return noUser();
        JsonArray audits = new JsonArray();
        for (Long id : new ArrayList<>(user.guildApplications.keySet())) {
            JsonObject g = findGuild(id);
            boolean pass = g != null && user.guildId == 0 && !full(g);
            if (pass) user.guildId = id;
            JsonObject result = new JsonObject();
            result.addProperty("guildId", id);
            result.addProperty("guildName", g == null ? "" : str(g, "name"));
            result.addProperty("status", pass ? 1 : 2);
            audits.add(result);
            user.guildApplications.remove(id);
        }
        JsonObject data = new JsonObject();
        JsonObject mine = user.guildId == 0 ? null : findGuild(user.guildId);
        if (mine != null) data.add("guild", guildInfo(mine));
        data.add("auditResults", audits);
        data.add("recommendList", mine == null ? recommendItems(user) : new JsonArray());
        data.addProperty("showGuide", !user.guildGuideShown);
        user.guildGuideShown = true;
        return reply(data);
    }

    /** code 0 joined; code 1 applied (guilds that audit); 404 unknown, 409 already in a guild / full / applied */
    private JsonObject joinGuild(JsonObject p) {
        User user = userFor(p);
        if (user == null) return noUser();
        long id;
        try {
            id = Long.parseLong(str(p, "guildId"));
        } catch (NumberFormatException e) {
            return reply(400, "guildId required", null);
        }
        JsonObject guild = findGuild(id);
        if (guild == null) return reply(404, "no such guild", null);
        if (user.guildId != 0) return reply(409, "already in a guild", null);
        if (full(guild)) return reply(409, "guild is full", null);
        if (user.guildApplications.containsKey(id)) return reply(409, "already applied", null);
        int code;
        if (guild.get("needAudit").getAsBoolean()) {
            user.guildApplications.put(id, true);
            code = 1;
        } else {
            user.guildId = id;
            code = 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("guildId", id);
        data.addProperty("code", code);
        data.add("recommendList", user.guildId == 0 ? recommendItems(user) : new JsonArray());
        return reply(data);
    }

    private JsonObject guildRecommend(JsonObject p) {
        List<JsonObject> infos = new ArrayList<>();
        for (JsonObject g : guilds()) infos.add(guildInfo(g));
        return reply(pageOf(infos, integer(p, "page", 1), integer(p, "pageSize", 10), "list", "currentPage", "totalPage"));
    }

    /** every guild whose name contains the keyword (case-insensitive), as one page */
    private JsonObject guildSearch(JsonObject p) {
        String keyword = str(p, "keyword");
        if (keyword.isEmpty()) return reply(400, "keyword required", null);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : guilds()) if (nameMatches(str(g, "name"), keyword)) found.add(guildInfo(g));
        return reply(pageOf(found, 1, Math.max(1, found.size()), "list", "currentPage", "totalPage"));
    }

    // ---- 短视频流 ----
    /** itemId -> 点过赞的用户数（本服务内） */
    private final Map<String, Set<String>> videoLikes = new HashMap<>();

    private JsonArray videos() {
        return videos;
    }

    private String liker(JsonObject p) {
        String device = str(p, "deviceId");
        return device.isEmpty() ? "anonymous" : device;
    }

    /** deviceId -> how many videos it has been served */
    private final Map<String, Integer> videoCursor = new HashMap<>();

    /**
     * GameTaskConfigBean {"videoList": [{"itemId", "itemType", "videoUrl", "coverUrl", "position", "sourceType",
     * "likeCount", "liked", "gameBean": GameV2Bean of prdId}]}: the next pageSize (default config pageSize, at most
     * the catalogue's count) videos for this device, going round the catalogue; position counts on across calls.
     */
    private JsonObject videoList(JsonObject p) {
        JsonArray all = videos();
        String me = liker(p);
        int size = Math.max(0, Math.min(all.size(), integer(p, "pageSize", config.get("pageSize").getAsInt())));
        int start = videoCursor.getOrDefault(me, 0);
        videoCursor.put(me, start + size);
        JsonArray list = new JsonArray();
        for (int n = start; n < start + size; n++) {
            int i = n % all.size();
            JsonObject v = all.get(i).getAsJsonObject().deepCopy();
            String itemId = v.get("itemId").getAsString();
            Set<String> likers = videoLikes.getOrDefault(itemId, Collections.emptySet());
            v.addProperty("position", n);
            v.addProperty("likeCount", v.has("likeCount") ? v.get("likeCount").getAsInt() + likers.size() : likers.size());
            v.addProperty("liked", likers.contains(me));
            if (v.has("prdId")) {
                for (JsonElement g : games) {
                    if (g.getAsJsonObject().get("prdId").getAsString().equals(v.get("prdId").getAsString())) {
                        v.add("gameBean", g.deepCopy());
                    }
                }
                v.remove("prdId");
            }
            list.add(v);
        }
        JsonObject data = new JsonObject();
        data.add("videoList", list);
        return reply(data);
    }

    /** like / unlike a catalogue video (itemId, liked); 404 for an unknown itemId */
    private JsonObject videoLike(JsonObject p) {
        String itemId = str(p, "itemId");
        JsonObject video = null;
        for (JsonElement v : videos()) {
            if (v.getAsJsonObject().get("itemId").getAsString().equals(itemId)) video = v.getAsJsonObject();
        }
        if (video == null) return reply(404, "unknown video", null);
        Set<String> likers = videoLikes.computeIfAbsent(itemId, k -> new HashSet<>());
        if ("true".equals(str(p, "liked"))) likers.add(liker(p)); else likers.remove(liker(p));
        JsonObject data = new JsonObject();
        data.addProperty("itemId", itemId);
        data.addProperty("liked", likers.contains(liker(p)));
        data.addProperty("likeCount", (video.has("likeCount") ? video.get("likeCount").getAsInt() : 0) + likers.size());
        return reply(data);
    }

    /** share text: config "shareText" followed by the link sent as key */
    private JsonObject shareText(JsonObject p) {
        String text = (config.get("shareText").getAsString() + " " + str(p, "key")).trim();
        return reply(new com.google.gson.JsonPrimitive(text));
    }

    // ---- 游戏进度重置 ----

    private int resetsPerWeek() {
        JsonElement e = config.get("resetCountPerWeek");
        return e == null ? 0 : e.getAsInt();
    }

    /** resets the user has left this week */
    private int resetsLeft(User user) {
        LocalDate monday = LocalDate.now(ZONE).with(java.time.DayOfWeek.MONDAY);
        if (!monday.equals(user.resetWeek)) {
            user.resetWeek = monday;
            user.resetsUsed = 0;
        }
        return Math.max(0, resetsPerWeek() - user.resetsUsed);
    }

    /** games the user has played (last played first), a page of them (page from 1, size) */
    private JsonObject resetList(JsonObject p) {
        User user = findUser(p);
        if (user == null) return noUser();
        int size = Math.max(1, integer(p, "size", 10));
        int page = Math.max(1, integer(p, "page", 1));
        List<String> order = new ArrayList<>(user.plays.keySet());
        Collections.reverse(order);
        int pageCount = Math.max(1, (order.size() + size - 1) / size);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(order.size(), page * size); i++) {
            JsonObject q = new JsonObject();
            q.addProperty("prdId", order.get(i));
            JsonObject game = findGame(q);
            if (game == null) continue;
            JsonObject item = new JsonObject();
            item.add("id", game.get("id"));
            item.add("prdId", game.get("prdId"));
            item.add("productName", game.get("productName"));
            item.add("iconUrl", game.get("iconUrl"));
            items.add(item);
        }
        JsonObject pageData = new JsonObject();
        pageData.addProperty("page", page);
        pageData.addProperty("pageCount", pageCount);
        pageData.add("items", items);
        JsonObject data = new JsonObject();
        data.addProperty("resetCount", resetsLeft(user));
        data.addProperty("resetCountPerWeek", resetsPerWeek());
        data.add("data", pageData);
        return reply(data);
    }

    /** clears the user's progress (plays, tasks received) in one played game; uses one of the week's resets */
    private JsonObject resetGame(JsonObject p) {
        User user = findUser(p);
        if (user == null) return noUser();
        JsonObject game = findGame(p);
        if (game == null) return reply(404, "no such game", null);
        String prdId = game.get("prdId").getAsString();
        if (!user.plays.containsKey(prdId)) return reply(404, "game not played", null);
        if (resetsLeft(user) <= 0) return reply(409, "no resets left this week", null);
        user.plays.remove(prdId);
        for (JsonObject task : tasksOf(game)) {
            user.receivedTasks.remove(task.get("id").getAsInt());
        }
        user.resetsUsed++;
        JsonObject data = new JsonObject();
        data.addProperty("prdId", prdId);
        data.addProperty("resetCount", resetsLeft(user));
        return reply(data);
    }

    /**
     * {"taskId", "startTime"}: the speed-pass task taskId starts over now (the server keeps no speed-pass progress, so
     * nothing else changes); no task (taskId < 0, as the app sends a missing one): 400.
     */
    private JsonObject restartSpeedPass(JsonObject p) {
        if (userFor(p) == null) return noUser();
        long taskId = integer(p, "taskId", -1);
        if (taskId < 0) return reply(400, "taskId required", null);
        JsonObject data = new JsonObject();
        data.addProperty("taskId", taskId);
        data.addProperty("startTime", System.currentTimeMillis());
        return reply(data);
    }

    /**
     * Boolean: clears what the user has here of the catalogue games prdIds (plays, tasks received; no weekly reset
     * is used); true if there was any. clearAll is not looked at: the server keeps nothing else per game.
     */
    private JsonObject clearGameData(JsonObject p) {
        User user = userFor(p);
        if (user == null) return noUser();
        JsonElement prdIds = p.get("prdIds");
        if (prdIds == null || !prdIds.isJsonArray()) return reply(400, "prdIds required", null);
        boolean cleared = false;
        for (JsonElement prdId : prdIds.getAsJsonArray()) {
            JsonObject q = new JsonObject();
            q.add("prdId", prdId);
            JsonObject game = findGame(q);
            if (game == null) continue;
            cleared |= user.plays.remove(prdId.getAsString()) != null;
            for (JsonObject task : tasksOf(game)) cleared |= user.receivedTasks.remove(task.get("id").getAsInt());
        }
        return reply(new JsonPrimitive(cleared));
    }

    // ---- 增强型红包（catalogue "redPacket"） ----

    /** QuotaInfo {"coins", "cash"}: the user's red-packet coins and cash balance */
    private JsonObject quota(JsonObject p) {
        User user = userFor(p);
        if (user == null) return noUser();
        JsonObject data = new JsonObject();
        data.addProperty("coins", user.coins);
        data.addProperty("cash", Math.round(user.balance * 100) / 100.0);
        return reply(data);
    }

    /** {"items": [{"type", "status", "days"}]}: redPacket "activities" as the catalogue has them */
    private JsonObject redPacketActivities(JsonObject p) {
        if (userFor(p) == null) return noUser();
        JsonObject data = new JsonObject();
        data.add("items", redPacket.getAsJsonArray("activities").deepCopy());
        return reply(data);
    }

    /** {"items": [redPacket "props" entry]}: the props the user still holds, tag.count their count */
    private JsonObject userProps(JsonObject p) {
        User user = userFor(p);
        if (user == null) return noUser();
        JsonArray items = new JsonArray();
        for (JsonElement e : redPacket.getAsJsonArray("props")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            int count = user.props.getOrDefault(item.get("id").getAsInt(), 0);
            if (count <= 0) continue;
            item.getAsJsonObject("tag").addProperty("count", count);
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        return reply(data);
    }

    /** Boolean true: one of the user's props propsId is used up; unknown props: 404, none left: 409 */
    private JsonObject useProps(JsonObject p) {
        User user = userFor(p);
        if (user == null) return noUser();
        int propsId = integer(p, "propsId", -1);
        Integer count = user.props.get(propsId);
        if (count == null) return reply(404, "no such props", null);
        if (count <= 0) return reply(409, "道具已用完", null);
        user.props.put(propsId, count - 1);
        return reply(new JsonPrimitive(true));
    }

    /**
     * {"games": [GameInfo {"prdId", "name", "iconUrl", "imageUrl"}]}: up to redPacket recommendSize catalogue games,
     * in catalogue order, other than prdId and not yet played by the user.
     */
    private JsonObject redPacketRecommend(JsonObject p) {
        User user = findUser(p);
        String prdId = str(p, "prdId");
        int size = redPacket.get("recommendSize").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonElement e : games) {
            JsonObject g = e.getAsJsonObject();
            String id = g.get("prdId").getAsString();
            if (list.size() >= size || id.equals(prdId) || (user != null && user.plays.containsKey(id))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("prdId", id);
            item.add("name", g.get("productName"));
            item.add("iconUrl", g.get("iconUrl"));
            item.add("imageUrl", g.get("bannerUrl"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("games", list);
        return reply(data);
    }

    /** conversions the user has left today (redPacket convertsPerDay) */
    private int convertsLeft(User user) {
        LocalDate today = LocalDate.now(ZONE);
        if (!today.equals(user.convertDay)) {
            user.convertDay = today;
            user.convertsToday = 0;
        }
        return Math.max(0, redPacket.get("convertsPerDay").getAsInt() - user.convertsToday);
    }

    /** {"minCoins", "enabled"}: redPacket convertMinCoins; enabled while the user has a conversion left today */
    private JsonObject convertCheck(JsonObject p) {
        User user = userFor(p);
        if (user == null) return noUser();
        JsonObject data = new JsonObject();
        data.add("minCoins", redPacket.get("convertMinCoins"));
        data.addProperty("enabled", convertsLeft(user) > 0);
        return reply(data);
    }

    /**
     * {"cash", "coins"}: the user's coins in whole hundreds (as the convert dialog shows them) become cash at redPacket
     * coinsPerYuan; fewer than convertMinCoins, or no conversion left today: 409.
     */
    private JsonObject convert(JsonObject p) {
        User user = userFor(p);
        if (user == null) return noUser();
        int coins = user.coins - user.coins % 100;
        if (coins < redPacket.get("convertMinCoins").getAsInt()) return reply(409, "红包币不足", null);
        if (convertsLeft(user) <= 0) return reply(409, "今日兑换次数已用完", null);
        double cash = coins / redPacket.get("coinsPerYuan").getAsDouble();
        user.coins -= coins;
        user.balance += cash;
        user.convertsToday++;
        JsonObject data = new JsonObject();
        data.addProperty("cash", Math.round(cash * 100) / 100.0);
        data.addProperty("coins", coins);
        return reply(data);
    }

    /**
     * TypeConfig {"type"}: redPacket exitStyle (1 withdraw tips, 2 user intention, else game recommend); the app's
     * parser reads type under a hidden key, so it takes its default 3 whatever this says.
     */
    private JsonObject exitStyle() {
        JsonObject data = new JsonObject();
        data.add("type", redPacket.get("exitStyle"));
        return reply(data);
    }

    /**
     * RewardConfig {"amount2": {"amount"}} (the app's field names; its parser reads them under hidden keys): redPacket
     * adReward is added to the cash balance, once per ad (requestId); an ad paid before: 409.
     */
    private JsonObject adReward(JsonObject p) {
        User user = userFor(p);
        if (user == null) return noUser();
        String requestId = str(p, "requestId");
        if (requestId.isEmpty()) return reply(400, "requestId required", null);
        if (!user.rewardedAds.add(requestId)) return reply(409, "ad already rewarded", null);
        double amount = redPacket.get("adReward").getAsDouble();
        user.balance += amount;
        JsonObject money = new JsonObject();
        money.addProperty("amount", amount);
        JsonObject data = new JsonObject();
        data.add("amount2", money);
        return reply(data);
    }

    /** Boolean true: a redPacket redeemCodes code adds its coins, once per user; unknown code: 404, used: 409 */
    private JsonObject redeem(JsonObject p) {
        User user = userFor(p);
        if (user == null) return noUser();
        String code = str(p, "code");
        for (JsonElement e : redPacket.getAsJsonArray("redeemCodes")) {
            JsonObject entry = e.getAsJsonObject();
            if (!entry.get("code").getAsString().equals(code)) continue;
            if (!user.redeemedCodes.add(code)) return reply(409, "兑换码已使用", null);
            user.coins += entry.get("coins").getAsInt();
            return reply(new JsonPrimitive(true));
        }
        return reply(404, "兑换码无效", null);
    }
}
