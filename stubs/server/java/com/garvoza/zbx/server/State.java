// Replacement of the app's backend server (stand-in, not the real server): the in-memory store, the /aiai endpoints and the IM queues.
package com.garvoza.zbx.server;

import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/** Not thread-safe: ServerMain calls it under its own lock. */
final class State {

    static final int NOT_AUTH = 0, AUTHING = 10, AUTH = 20;
    private static final int APPLY = 0, ACCEPTED = 1, STARTED = 2, ENDED = 3;
    private static final Set<String> HIDDEN = Set.of("pwd", "qq", "wechat", "authPic", "authMedia");
    private static final Set<String> PRIVATE = Set.of("token", "hxPwd", "phone");

    private static final class Fail extends RuntimeException {
        final boolean needRegister;

        Fail(String msg) {
            this(msg, false);
        }

        Fail(String msg, boolean needRegister) {
            super(msg);
            this.needRegister = needRegister;
        }
    }

    private static final class Call {
        int room, state;
        long man, woman, rate, applied = System.currentTimeMillis(), start, end, units, coins, points;
        boolean evaluated;
    }

    private static final class Morra {
        long mid, a, b;
        final Map<Long, Integer> guess = new HashMap<>();
    }

    final String base;
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Object> seed, config;
    private final PrivateKey rsaKey;
    private final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    private final Set<String> follows = new LinkedHashSet<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, List<Object>> inbox = new HashMap<>();
    private final Map<String, String> imSessions = new HashMap<>();
    private final List<Map<String, Object>> media = new ArrayList<>();
    private final Map<Long, List<Object>> pointLog = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> logs = new HashMap<>();
    private final Map<Integer, Call> calls = new LinkedHashMap<>();
    private final Map<Long, Morra> games = new HashMap<>();
    private final Random rnd = new Random();
    private long seq = 1000, nextUserId = 201;
    private int room = 100000;

    @SuppressWarnings("unchecked")
    State(String base, String seedText) throws Exception {
        this.base = base;
        seed = (Map<String, Object>) Json.parse(seedText.replace("{base}", base));
        config = (Map<String, Object>) seed.get("config");
        rsaKey = Crypto.privateKey((String) seed.get("rsaPrivateKey"));
        for (Object o : (List<Object>) seed.get("users")) {
            Map<String, Object> u = newUser(lng((Map<String, Object>) o, "userId"));
            u.putAll((Map<String, Object>) o);
            users.put(id(u), u);
            nextUserId = Math.max(nextUserId, id(u) + 1);
        }
        for (Object o : (List<Object>) seed.get("follows")) {
            List<Object> pair = (List<Object>) o;
            follow(users.get((Long) pair.get(0)), users.get((Long) pair.get(1)), true);
        }
        for (Object o : (List<Object>) seed.get("media")) media.add((Map<String, Object>) o);
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static long lng(Map<String, ?> m, String k) {
        return lng(m, k, 0);
    }

    private static long lng(Map<String, ?> m, String k, long def) {
        Object v = m.get(k);
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? def : (long) Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String str(Map<String, ?> m, String k) {
        Object v = m.get(k);
        String s = v == null ? "" : v.toString().trim();
        return s.isEmpty() || s.equals("null") ? null : s;
    }

    private static String need(Map<String, ?> m, String k) {
        String s = str(m, k);
        if (s == null) throw new Fail("缺少参数" + k);
        return s;
    }

    private static boolean truth(Map<String, ?> m, String k) {
        return Boolean.parseBoolean(String.valueOf(m.get(k)));
    }

    private static long id(Map<String, Object> u) {
        return lng(u, "userId");
    }

    private static void add(Map<String, Object> u, String k, long d) {
        u.put(k, lng(u, k) + d);
    }

    private static Map<String, Object> ok(Object result) {
        return map("ok", true, "login", false, "needRegister", false, "result", result);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> newUser(long id) {
        Map<String, Object> u = new LinkedHashMap<>((Map<String, Object>) seed.get("userDefaults"));
        u.put("userId", id);
        return u;
    }

    private Map<String, Object> user(long id) {
        Map<String, Object> u = users.get(id);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    private Map<String, Object> find(String k, String v) {
        if (v == null) return null;
        for (Map<String, Object> u : users.values()) if (v.equals(str(u, k))) return u;
        return null;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> item(String list, String k, long id) {
        for (Object o : (List<Object>) seed.get(list)) if (lng((Map<String, Object>) o, k) == id) return (Map<String, Object>) o;
        throw new Fail("商品不存在");
    }

    private Map<String, Object> view(Map<String, Object> u, boolean own) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        v.keySet().removeAll(HIDDEN);
        if (!own) v.keySet().removeAll(PRIVATE);
        v.put("mediaUrls", urls(u));
        return v;
    }

    private String userJson(Map<String, Object> u) {
        return Json.write(view(u, false));
    }

    private List<Object> urls(Map<String, Object> u) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> m : media) if (lng(m, "userId") == id(u) && lng(m, "state") == 1) l.add(m.get("mediaUrl"));
        return l;
    }

    private String intro(Map<String, Object> u) {
        List<Object> l = urls(u);
        return l.isEmpty() ? "" : (String) l.get(0);
    }

    private static List<Object> page(List<?> all, Map<String, String> p) {
        int num = (int) Math.max(1, lng(p, "num", 10)), from = (int) Math.max(0, (lng(p, "page", 1) - 1) * num);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + num, all.size())));
    }

    private void log(String kind, Map<String, Object> entry) {
        entry.put("ctime", now());
        logs.computeIfAbsent(kind, k -> new ArrayList<>()).add(entry);
    }

    private void pointLog(Map<String, Object> u, long point, String tip, long type) {
        pointLog.computeIfAbsent(id(u), k -> new ArrayList<>()).add(map("ctime", now(), "point", point, "tip", tip, "type", type));
    }

    private void follow(Map<String, Object> from, Map<String, Object> to, boolean on) {
        String key = id(from) + ">" + id(to);
        if (on ? follows.add(key) : follows.remove(key)) {
            add(from, "follows", on ? 1 : -1);
            add(to, "fans", on ? 1 : -1);
        }
    }

    private boolean follows(long from, long to) {
        return follows.contains(from + ">" + to);
    }

    private void checkCode(String phone, String code, boolean consume) {
        if (code == null || !code.equals(codes.get(phone))) throw new Fail("验证码错误");
        if (consume) codes.remove(phone);
    }

    private boolean complete(Map<String, Object> u) {
        return str(u, "nick") != null && str(u, "face") != null && lng(u, "birth") != 0 && lng(u, "height") > 0 && lng(u, "weight") > 0;
    }

    // ---------------------------------------------------------------- IM

    private void send(String to, String from, String type, String body, Map<String, Object> attributes) {
        Map<String, Object> m = map("msgId", "m" + (++seq), "from", from, "to", to, "type", type);
        m.put(type.equals("CMD") ? "action" : "text", body);
        m.put("time", now());
        m.put("attributes", attributes);
        inbox.computeIfAbsent(to, k -> new ArrayList<>()).add(m);
    }

    private void cmd(Map<String, Object> to, Map<String, Object> from, int socketType, Object... kv) {
        Map<String, Object> a = map("socketType", socketType);
        a.putAll(map(kv));
        send(str(to, "hxNick"), str(from, "hxNick"), "CMD", "cmd", a);
    }

    private void txt(Map<String, Object> to, Map<String, Object> from, int socketType, String text) {
        send(str(to, "hxNick"), str(from, "hxNick"), "TXT", Json.write(map("content", text)),
                map("socketType", socketType, "chat", 1, "user", userJson(from)));
    }

    /** An admin's text to a user; an audit result also changes the user's auth as the app does. */
    void adminText(String toHxNick, String text) {
        Map<String, Object> to = find("hxNick", toHxNick);
        if (to == null) throw new IllegalArgumentException("no IM user " + toHxNick);
        if (text.contains("恭喜你通过了审核")) to.put("auth", AUTH);
        else if (text.contains("未通过审核")) to.put("auth", NOT_AUTH);
        txt(to, find("hxNick", (String) seed.get("adminHxNick")), 10, text);
    }

    String issuedCode(String phone) {
        return codes.get(phone);
    }

    /** The app promoted silently at start (advert server's AusResultDo payload). */
    Object advert() {
        return seed.get("advert");
    }

    Map<String, Object> im(String path, Map<String, String> p) {
        Map<String, Object> u = find("hxNick", str(p, "username"));
        if (u == null || !Objects.equals(u.get("hxPwd"), p.get("password"))) return map("ok", false, "errorMsg", "用户名或密码错误");
        String hx = str(u, "hxNick");
        switch (path) {
            case "/im/login": {
                // only the latest login of an account stays connected
                String session = UUID.randomUUID().toString();
                imSessions.put(hx, session);
                return map("ok", true, "session", session);
            }
            case "/im/fetch":
                if (!Objects.equals(imSessions.get(hx), p.get("session"))) return map("ok", false, "conflict", true, "errorMsg", "帐号已在其他设备登录");
                List<Object> q = inbox.remove(hx);
                return map("ok", true, "messages", q == null ? List.of() : q);
            case "/im/send":
                try {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> m = (Map<String, Object>) Json.parse(p.get("message"));
                    String to = str(m, "to");
                    if (find("hxNick", to) == null) return map("ok", false, "errorMsg", "用户不存在");
                    m.put("from", hx);
                    m.putIfAbsent("msgId", "m" + (++seq));
                    m.putIfAbsent("time", now());
                    inbox.computeIfAbsent(to, k -> new ArrayList<>()).add(m);
                    return map("ok", true);
                } catch (RuntimeException e) {
                    return map("ok", false, "errorMsg", "消息格式错误");
                }
            default:
                return null;
        }
    }

    /** Stores an upload under its key (its SHA-1 when blank); null for a bad token. */
    @SuppressWarnings("unchecked")
    Map<String, Object> upload(String token, String key, byte[] data) {
        Map<String, Object> q = (Map<String, Object>) seed.get("qiniu");
        if (!Crypto.validToken(str(q, "accessKey"), str(q, "secretKey"), token)) return null;
        String hash = Crypto.sha1Hex(data), stored = key.isEmpty() ? hash : key;
        files.put(stored, data);
        return map("key", stored, "hash", hash);
    }

    /** The latest version the update check offers, its apk stored under the update's url. */
    @SuppressWarnings("unchecked")
    void setLatest(long version, byte[] apk) {
        Map<String, Object> up = (Map<String, Object>) seed.get("update");
        up.put("version", version);
        files.put(str(up, "url").substring((base + "/media/").length()), apk);
    }

    // ---------------------------------------------------------------- calls

    private boolean busy(long id) {
        for (Call c : calls.values()) {
            if ((c.man == id || c.woman == id) && c.state != ENDED && !(c.state == APPLY && now() - c.applied > 70_000)) return true;
        }
        return false;
    }

    private Call call(long man, long woman, boolean active) {
        Call found = null;
        for (Call c : calls.values()) {
            if (c.man == man && c.woman == woman && (active ? c.state == ACCEPTED || c.state == STARTED : c.start > 0)) found = c;
        }
        return found;
    }

    /** Bills one unit (1/10 minute) per started 6 s, as far as the man's coins go. */
    private void settle(Call c) {
        if (c.state != STARTED) return;
        Map<String, Object> man = user(c.man), woman = user(c.woman);
        long due = (now() - c.start) / 6000 + 1;
        long affordable = c.rate <= 0 ? due : (c.coins + lng(man, "aiCoin")) * 10 / c.rate;
        c.units = Math.max(c.units, Math.min(due, affordable));
        long coins = c.units * c.rate / 10, points = coins / Math.max(1, lng(config, "aiCoinToPoint"));
        add(man, "aiCoin", c.coins - coins);
        add(woman, "point", points - c.points);
        c.coins = coins;
        c.points = points;
    }

    private void settleAll(long id) {
        for (Call c : calls.values()) if (c.man == id || c.woman == id) settle(c);
    }

    private Map<String, Object> girl(Map<String, Object> u) {
        return map("auth", u.get("auth"), "birth", u.get("birth"), "height", u.get("height"),
                "hips", u.get("bust") + "-" + u.get("waistline") + "-" + u.get("hipline"), "hxNick", u.get("hxNick"),
                "nick", u.get("nick"), "sex", u.get("sex"), "userId", u.get("userId"), "ratePrice", u.get("ratePrice"),
                "state", busy(id(u)) ? -2 : truth(u, "punchCard") ? 1 : -1);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> card(Map<String, Object> loser) {
        List<Object> dares = (List<Object>) seed.get("dares");
        int type = 1 + rnd.nextInt(4), num = 1 + rnd.nextInt(13);
        return map("cardId", (type - 1) * 13 + num, "cardNum", num, "cardType", type,
                "detail", dares.get(rnd.nextInt(dares.size())), "toRole", loser.get("sex"));
    }

    // ---------------------------------------------------------------- endpoints

    @SuppressWarnings("unchecked")
    private Map<String, Object> decrypt(Map<String, String> p) {
        try {
            return (Map<String, Object>) Json.parse(Crypto.decrypt(rsaKey, p.get("haes"), p.get("hdata")));
        } catch (Exception e) {
            throw new Fail("数据解析失败");
        }
    }

    private Map<String, Object> login(Map<String, Object> d) {
        String qq = str(d, "qq"), wx = str(d, "wechat");
        Map<String, Object> u;
        if (qq != null || wx != null) {
            u = qq != null ? find("qq", qq) : find("wechat", wx);
            if (u == null) throw new Fail("该账号尚未注册", true);
        } else {
            u = find("phone", str(d, "phone"));
            if (u == null || !Objects.equals(u.get("pwd"), str(d, "pwd"))) throw new Fail("手机号或密码错误");
        }
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        return view(u, true);
    }

    private Map<String, Object> register(Map<String, Object> d) {
        String phone = str(d, "phone"), qq = str(d, "qq"), wx = str(d, "wechat");
        if (find("phone", phone) != null) throw new Fail("该手机号已注册");
        if (find("qq", qq) != null || find("wechat", wx) != null) throw new Fail("该账号已注册");
        if (phone != null) checkCode(phone, str(d, "checkCode"), true);
        Map<String, Object> u = newUser(nextUserId++);
        long sex = lng(d, "sex", 1);
        u.put("sex", sex == 2 ? 2 : 1);
        u.put("nick", str(d, "nick") != null ? str(d, "nick") : "用户" + id(u));
        for (String k : new String[]{"face", "phone", "pwd", "qq", "wechat"}) if (str(d, k) != null) u.put(k, str(d, k));
        for (String k : new String[]{"birth", "ccode", "proCode", "cityCode", "areaCode"}) if (str(d, k) != null) u.put(k, lng(d, k));
        u.put("hxNick", "zbx" + id(u));
        u.put("hxPwd", Long.toHexString(rnd.nextLong()));
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        users.put(id(u), u);
        return view(u, true);
    }

    @SuppressWarnings("unchecked")
    private void select(Map<String, Object> u, Map<String, String> p, String param, String listKey, String strKey, String options) {
        if (str(p, param) == null) return;
        long bits = lng(p, param);
        List<String> names = new ArrayList<>();
        for (Object o : (List<Object>) config.get(options)) {
            Map<String, Object> s = (Map<String, Object>) o;
            if ((bits & (1L << lng(s, "pos"))) != 0) names.add((String) s.get("detail"));
        }
        u.put(listKey, bits);
        u.put(strKey, String.join("、", names));
    }

    /** One /aiai/ endpoint; path without the "/aiai/" prefix. Null for an unknown path. */
    @SuppressWarnings("unchecked")
    Map<String, Object> api(String ep, Map<String, String> p) {
        try {
            switch (ep) {
                case "encrypt/user/login":
                    return ok(login(decrypt(p)));
                case "encrypt/user/register":
                    return ok(register(decrypt(p)));
                case "phone/getCheckCode": {
                    String phone = need(p, "phone"), code = String.format("%06d", rnd.nextInt(1_000_000));
                    codes.put(phone, code);
                    System.out.println("[SMS] +" + p.getOrDefault("ccode", "86") + " " + phone + " 验证码: " + code);
                    return ok(null);
                }
                case "phone/validCheckCode":
                    checkCode(need(p, "phone"), str(p, "checkCode"), false);
                    return ok(null);
                case "user/updatePwd": {
                    Map<String, Object> u = find("phone", need(p, "phone"));
                    if (u == null) throw new Fail("该手机号未注册");
                    String pwd = need(p, "newPwd");
                    checkCode(str(u, "phone"), str(p, "checkCode"), true);
                    u.put("pwd", pwd);
                    return ok(null);
                }
                case "user/girlfrieds/hots": {
                    List<Map<String, Object>> l = new ArrayList<>();
                    for (Map<String, Object> u : users.values()) {
                        if (id(u) <= 200 || lng(u, "auth") != AUTH || !truth(u, "punchCard") || truth(u, "freeze")) continue;
                        Map<String, Object> m = girl(u);
                        m.putAll(map("mediaUrl", intro(u), "showPic", u.get("face"), "starLevel", u.get("starLevel")));
                        l.add(m);
                    }
                    l.sort((a, b) -> Long.compare(lng(b, "state"), lng(a, "state")));
                    return ok(page(l, p));
                }
                case "global/config":
                    return ok(config);
                case "android/update": {
                    Map<String, Object> up = (Map<String, Object>) seed.get("update");
                    return ok(lng(p, "version") < lng(up, "version") ? up : "no update");
                }
                case "image/upload":
                case "video/upload": {
                    Map<String, Object> q = (Map<String, Object>) seed.get("qiniu");
                    return ok(Crypto.uploadToken(str(q, "accessKey"), str(q, "secretKey"), base + "/upload", ep.substring(0, 5)));
                }
                default:
            }
            Map<String, Object> me = users.get(lng(p, "userId"));
            if (me == null || str(me, "token") == null || !Objects.equals(me.get("token"), p.get("x-token"))) {
                return map("ok", true, "login", true, "needRegister", false);
            }
            long my = id(me);
            switch (ep) {
                case "user/autoLogin":
                    return ok(view(me, true));
                case "user/needBindPhone":
                    return ok(str(me, "phone") == null);
                case "user/bindPhone": {
                    String phone = need(p, "phone");
                    Map<String, Object> other = find("phone", phone);
                    if (other != null && other != me) throw new Fail("该手机号已被绑定");
                    checkCode(phone, str(p, "checkCode"), true);
                    me.put("phone", phone);
                    return ok(null);
                }
                case "user/update": {
                    for (String k : new String[]{"nick", "face", "bust"}) if (str(p, k) != null) me.put(k, str(p, k));
                    for (String k : new String[]{"birth", "height", "weight", "waistline", "hipline"}) {
                        if (str(p, k) != null && str(p, k).matches("-?\\d+")) me.put(k, Long.parseLong(str(p, k)));
                    }
                    select(me, p, "girlType", "girlTypeList", "girlTypeStr", "girlType");
                    select(me, p, "likeType", "likeTypeList", "likeTypeStr", "girlType");
                    select(me, p, "friendPurpose", "purposeList", "purposeStr", "friendPurpose");
                    select(me, p, "hobbies", "hobbiesList", "hobbiesStr", "hobbies");
                    return ok(null);
                }
                case "user/updateFace": {
                    me.put("face", need(p, "face"));
                    Map<String, Object> r = ok(null);
                    r.put("successMsg", "头像修改成功");
                    return r;
                }
                case "user/getUser": {
                    Map<String, Object> t = user(lng(p, "toUserId"));
                    return ok(map("user", view(t, t == me), "ext", map("mediaUrl", intro(t), "follow", follows(my, id(t)))));
                }
                case "balance/getBalance":
                    settleAll(my);
                    return ok(map("aiCoin", me.get("aiCoin"), "rmb", me.get("rmb"), "point", me.get("point")));
                case "auth/updateRatePrice": {
                    if (lng(me, "auth") != AUTH) throw new Fail("你还没有通过认证");
                    long price = lng(p, "ratePrice");
                    boolean offered = false;
                    for (Object o : (List<Object>) config.get("starCoin")) offered |= lng((Map<String, Object>) o, "aiCoin") == price;
                    if (!offered) throw new Fail("该价格不可选");
                    me.put("ratePrice", price);
                    return ok(null);
                }
                case "relation/follow": {
                    Map<String, Object> t = user(lng(p, "tUserId"));
                    if (t == me) throw new Fail("不能关注自己");
                    follow(me, t, "true".equals(p.get("isFollow")));
                    return ok(null);
                }
                case "relation/greet": {
                    Map<String, Object> t = user(lng(p, "tUserId"));
                    if (t == me) throw new Fail("不能向自己打招呼");
                    txt(t, me, 5, me.get("nick") + "向你打了个招呼~");
                    log("greet", map("from", my, "to", id(t)));
                    return ok(null);
                }
                case "user/girlfrieds/attention": {
                    List<Object> l = new ArrayList<>();
                    List<String> keys = new ArrayList<>(follows);
                    Collections.reverse(keys);
                    for (String k : keys) {
                        if (!k.startsWith(my + ">")) continue;
                        Map<String, Object> u = users.get(Long.parseLong(k.substring(k.indexOf('>') + 1)));
                        Map<String, Object> m = girl(u);
                        m.putAll(map("mediaUrls", urls(u), "photoUrl", u.get("face"), "starLevel", Math.round(((Number) u.get("starLevel")).doubleValue())));
                        l.add(m);
                    }
                    return ok(page(l, p));
                }
                case "user/girlfrieds/recommendeds": {
                    List<Object> l = new ArrayList<>();
                    for (Map<String, Object> u : users.values()) if (id(u) > 200 && u != me && lng(u, "sex") == 1 && !truth(u, "freeze")) l.add(0, view(u, false));
                    return ok(page(l, p));
                }
                case "user/adv/getAdv":
                    return ok(seed.get("banners"));
                case "userMedia/addMedia": {
                    long n = media.stream().filter(m -> lng(m, "userId") == my).count();
                    media.add(map("mid", ++seq, "userId", my, "mediaUrl", need(p, "mediaUrl"), "ctime", now(), "state", 0,
                            "duration", lng(p, "duration"), "orderSeq", n + 1));
                    return ok(null);
                }
                case "userMedia/deleteMedia":
                    if (!media.removeIf(m -> lng(m, "mid") == lng(p, "mid") && lng(m, "userId") == my)) throw new Fail("视频不存在");
                    return ok(null);
                case "userMedia/getMyMedia": {
                    List<Object> l = new ArrayList<>();
                    for (Map<String, Object> m : media) if (lng(m, "userId") == my) l.add(m);
                    return ok(l);
                }
                case "auth/user/check":
                    return ok(complete(me));
                case "auth/commitAuth": {
                    if (lng(me, "auth") == AUTH) throw new Fail("你已通过认证");
                    if (lng(me, "auth") == AUTHING) throw new Fail("认证审核中,请耐心等待");
                    if (!complete(me)) throw new Fail("请完善个人信息后再提交认证");
                    String phone = str(p, "phone"), pic = str(p, "authPic"), video = str(p, "authMedia");
                    if (pic == null && video == null) throw new Fail("请上传认证资料");
                    if (phone != null && str(me, "phone") == null) {
                        if (find("phone", phone) != null) throw new Fail("该手机号已被绑定");
                        me.put("phone", phone);
                    }
                    if (pic != null) me.put("authPic", pic);
                    if (video != null) me.put("authMedia", video);
                    me.put("auth", AUTHING);
                    return ok(null);
                }
                case "auth/punch":
                    if (lng(me, "auth") != AUTH) throw new Fail("你还没有通过认证");
                    me.put("punchCard", "true".equals(p.get("punch")));
                    return ok(null);
                case "video/toWait":
                case "video/vedioHeartBeat":
                case "userMedia/sendMedia":
                    return ok(null);
                case "video/apply": {
                    Map<String, Object> w = user(lng(p, "serveUserId"));
                    if (w == me || lng(w, "auth") != AUTH) throw new Fail("对方暂时无法接受视频邀请");
                    if (!truth(w, "punchCard") || truth(w, "freeze")) return ok(-1);
                    if (busy(id(w))) return ok(-2);
                    if (busy(my)) throw new Fail("你正在视频通话中");
                    if (lng(me, "aiCoin") <= 0 || lng(me, "aiCoin") < lng(w, "ratePrice")) throw new Fail("你的金币不足,请先充值");
                    Call c = new Call();
                    c.room = ++room;
                    c.man = my;
                    c.woman = id(w);
                    c.rate = lng(w, "ratePrice");
                    calls.put(c.room, c);
                    cmd(w, me, 1, "user", userJson(me), "roomNum", c.room, "follow", follows(id(w), my));
                    return ok(c.room);
                }
                case "video/reply": {
                    Call c = calls.get((int) lng(p, "roomNum"));
                    if (c == null || c.woman != my || c.state != APPLY) throw new Fail("对方已取消视频");
                    Map<String, Object> man = user(c.man);
                    if ("true".equals(p.get("agree"))) {
                        c.state = ACCEPTED;
                        cmd(man, me, 3, "user", userJson(me), "roomNum", c.room, "follow", follows(c.man, my));
                    } else {
                        c.state = ENDED;
                        cmd(man, me, 4, "user", userJson(me), "roomNum", c.room);
                    }
                    return ok(null);
                }
                case "video/applyCancel": {
                    Call c = calls.get((int) lng(p, "roomNum"));
                    if (c != null && c.man == my && c.state < STARTED) {
                        c.state = ENDED;
                        cmd(user(c.woman), me, "true".equals(p.get("isOverTime")) ? 11 : 2, "user", userJson(me), "roomNum", c.room);
                    }
                    return ok(null);
                }
                case "video/start": {
                    Call c = calls.get((int) lng(p, "roomNum"));
                    if (c == null || c.man != my || c.state == APPLY || c.state == ENDED) throw new Fail("视频已结束");
                    if (c.state == ACCEPTED) {
                        c.state = STARTED;
                        c.start = now();
                    }
                    return ok(null);
                }
                case "video/videoBalance":
                case "video/videoPoint": {
                    Call c = call(lng(p, "consumedUserId"), lng(p, "serveUserId"), false);
                    if (c == null || (c.man != my && c.woman != my)) throw new Fail("视频已结束");
                    settle(c);
                    return ok(c.units);
                }
                case "video/end": {
                    Call c = call(lng(p, "consumedUserId"), lng(p, "serveUserId"), true);
                    if (c == null || (c.man != my && c.woman != my)) return ok(null);
                    settle(c);
                    boolean paid = c.state == STARTED;
                    c.state = ENDED;
                    c.end = now();
                    Map<String, Object> man = user(c.man), w = user(c.woman);
                    cmd(my == c.man ? w : man, me, 7, "roomNum", c.room);
                    if (c.points > 0) pointLog(w, c.points, "视频聊天收入", 0);
                    if (paid) {
                        cmd(man, w, 15, "content", Json.write(map("consumedUserId", c.man, "costCoin", c.coins, "serveFace", w.get("face"),
                                "serveNick", w.get("nick"), "serveUserId", c.woman, "socketType", 15, "videoRecordId", c.room,
                                "videoTime", (c.end - c.start) / 1000)));
                    }
                    return ok(null);
                }
                case "gift/buyInVideo": {
                    Map<String, Object> t = user(lng(p, "tuserId")), g = item("gifts", "gid", lng(p, "gid"));
                    long n = Math.max(1, lng(p, "count", 1)), cost = lng(g, "aiCoin") * n, points = lng(g, "point") * n;
                    if (t == me) throw new Fail("不能给自己送礼物");
                    settleAll(my);
                    if (lng(me, "aiCoin") < cost) throw new Fail("金币不足,请先充值");
                    add(me, "aiCoin", -cost);
                    add(t, "point", points);
                    pointLog(t, points, "收到礼物" + g.get("name"), 0);
                    cmd(t, me, 8, "chat", 5, "message", "向" + t.get("nick") + "送了" + n + "个" + g.get("msgName") + "[" + g.get("name") + "]");
                    return ok(me.get("aiCoin"));
                }
                case "chat/videoChat": {
                    Map<String, Object> t = find("hxNick", need(p, "toHxNick"));
                    if (t == null) throw new Fail("用户不存在");
                    cmd(t, me, 8, "chat", 1, "message", need(p, "message"));
                    return ok(null);
                }
                case "video/actionRecord":
                    log("action", map("userId", my, "consumedUserId", lng(p, "consumedUserId"), "serveUserId", lng(p, "serveUserId"), "type", lng(p, "type")));
                    return ok(null);
                case "evaluate/commit": {
                    Call c = calls.get((int) lng(p, "videoRecordId"));
                    if (c == null || c.man != my || c.state != ENDED || c.start == 0) throw new Fail("通话记录不存在");
                    if (c.evaluated) throw new Fail("已经评价过了");
                    c.evaluated = true;
                    double star = Double.parseDouble(need(p, "starLevel")), sum = 0;
                    log("evaluate", map("from", my, "to", c.woman, "starLevel", star, "content", str(p, "content"), "videoRecordId", c.room));
                    int n = 0;
                    for (Map<String, Object> e : logs.get("evaluate")) {
                        if (lng(e, "to") == c.woman) {
                            sum += ((Number) e.get("starLevel")).doubleValue();
                            n++;
                        }
                    }
                    user(c.woman).put("starLevel", Math.round(sum / n * 2) / 2.0);
                    return ok(null);
                }
                case "system/report":
                    user(lng(p, "tUserId"));
                    log("report", map("userId", my, "tUserId", lng(p, "tUserId"), "photo", str(p, "photo"), "type", lng(p, "type"), "content", str(p, "content")));
                    return ok(null);
                case "system/feedback":
                    log("feedback", map("userId", my, "content", need(p, "content")));
                    return ok(null);
                case "game/creatMorra": {
                    long a = lng(p, "consumedUserId"), b = lng(p, "serveUserId");
                    if (my != a && my != b) throw new Fail("参数错误");
                    Morra g = new Morra();
                    g.mid = ++seq;
                    g.a = my;
                    g.b = my == a ? b : a;
                    Map<String, Object> o = user(g.b);
                    games.put(g.mid, g);
                    cmd(o, me, 12, "mid", String.valueOf(g.mid));
                    return ok(g.mid);
                }
                case "game/guessMorra": {
                    Morra g = games.get(lng(p, "mid"));
                    if (g == null || (my != g.a && my != g.b)) throw new Fail("游戏已结束");
                    int mine = (int) lng(p, "type");
                    if (mine < 1 || mine > 3) throw new Fail("出拳无效");
                    g.guess.put(my, mine);
                    if (g.guess.size() < 2) return ok(null);
                    long other = my == g.a ? g.b : g.a;
                    int his = g.guess.get(other);
                    g.guess.clear();
                    // SCISSORS=1 beats PAPER=3, STONE=2 beats SCISSORS=1, PAPER=3 beats STONE=2
                    int r = mine == his ? 0 : (mine == 1 && his == 3 || mine == 2 && his == 1 || mine == 3 && his == 2) ? 1 : -1;
                    Map<String, Object> o = user(other);
                    Map<String, Object> res = map("card", r == 0 ? null : card(r < 0 ? me : o), "fromFace", me.get("face"), "fromType", mine,
                            "fromUserId", my, "result", r, "socketType", 13, "toFace", o.get("face"), "toType", his, "toUserId", other);
                    Map<String, Object> theirs = new LinkedHashMap<>(res);
                    theirs.put("result", -r);
                    cmd(o, me, 13, "resultStr", Json.write(theirs));
                    return ok(res);
                }
                case "game/finish":
                    games.remove(lng(p, "mid"));
                    cmd(user(lng(p, "tuserId")), me, 14);
                    return ok(null);
                case "gift/getList":
                    return ok(seed.get("gifts"));
                case "pay/getPayItem":
                    return ok(seed.get("payItems"));
                case "pay/order": {
                    Map<String, Object> it = item("payItems", "itemId", lng(p, "itemId")), pay = (Map<String, Object>) seed.get("pay");
                    long type = lng(p, "payType"), no = now() * 1000 + (++seq % 1000), coins = lng(it, "aiCoin") + lng(it, "extAiCoin");
                    if (type != 1 && type != 2) throw new Fail("不明支付方式");
                    log("order", map("orderNum", no, "userId", my, "itemId", it.get("itemId"), "payType", type, "rmb", it.get("rmb"), "aiCoin", coins, "paid", false));
                    if (type == 1) {
                        return ok(map("desc", "充值" + coins + "金币", "notifyUrl", "", "orderNum", no, "price", String.valueOf(it.get("rmb")),
                                "secretKey", pay.get("alipayKey")));
                    }
                    return ok(map("orderNum", no, "weprepay", map("appId", pay.get("wxAppId"), "partnerId", pay.get("wxPartnerId"),
                            "prepayId", "wx" + no, "nonceStr", Long.toHexString(rnd.nextLong()), "timeStamp", String.valueOf(now() / 1000),
                            "packageValue", "Sign=WXPay", "sign", "")));
                }
                case "exchange/getItem":
                    return ok(seed.get("pointGoods"));
                case "exchange/commit": {
                    Map<String, Object> it = item("pointGoods", "itemId", lng(p, "itemId"));
                    long n = Math.max(1, lng(p, "num", 1)), cost = lng(it, "point") * n, type = lng(it, "type");
                    settleAll(my);
                    if (lng(me, "point") < cost) throw new Fail("积分不足");
                    add(me, "point", -cost);
                    if (type == 1) add(me, "aiCoin", lng(it, "ext") * n);
                    pointLog(me, -cost, "兑换" + it.get("name") + (n > 1 ? "×" + n : ""), type);
                    log("exchange", map("userId", my, "itemId", it.get("itemId"), "num", n, "payAccount", str(p, "payAccount"),
                            "accountType", str(p, "accountType"), "realName", str(p, "realName"), "phone", str(p, "phone")));
                    return ok(null);
                }
                case "exchange/pointRecord": {
                    List<Object> l = new ArrayList<>(pointLog.getOrDefault(my, List.of()));
                    Collections.reverse(l);
                    return ok(page(l, p));
                }
                default:
                    return null;
            }
        } catch (Fail f) {
            return map("ok", false, "login", false, "needRegister", f.needRegister, "errorMsg", f.getMessage(), "result", f.getMessage());
        }
    }
}
