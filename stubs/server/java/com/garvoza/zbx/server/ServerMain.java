// Replacement of the app's backend server (stand-in, not the real server): HTTP on 127.0.0.1 for /aiai/*, /im/*, /upload and /media/*.
package com.garvoza.zbx.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ServerMain {

    private static volatile ServerMain current;

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;

    private ServerMain(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String seed;
        try (InputStream in = ServerMain.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json not on the classpath");
            seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        state = new State("http://127.0.0.1:" + http.getAddress().getPort(), seed);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "zbx-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static ServerMain start(int port) {
        try {
            current = new ServerMain(port);
            return current;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (current == this) current = null;
    }

    /** What an admin does by hand: an IM text from the admin account to a user (an audit result also sets the user's auth). */
    public static void sendAdminText(String toHxNick, String text) {
        ServerMain s = current;
        synchronized (s.state) {
            s.state.adminText(toHxNick, text);
        }
    }

    /** What the SMS gateway would deliver to the phone: the code last issued for it, or null. */
    public static String issuedCode(String phone) {
        ServerMain s = current;
        synchronized (s.state) {
            return s.state.issuedCode(phone);
        }
    }

    /** Test hook: the update check offers this version; the apk is served at the update's url. */
    public static void setLatestVersion(int version, byte[] apk) {
        ServerMain s = current;
        synchronized (s.state) {
            s.state.setLatest(version, apk);
        }
    }

    public static void main(String[] args) {
        ServerMain s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("zbx server replacement listening on " + s.state.base);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/media/")) {
                byte[] file;
                synchronized (state) {
                    file = state.files.get(path.substring(7));
                }
                reply(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            if (path.equals("/upload")) {
                Map<String, Object> stored;
                synchronized (state) {
                    stored = state.upload(p.getOrDefault("token", ""), p.getOrDefault("key", ""), body);
                }
                reply(ex, stored == null ? 401 : 200, Json.write(stored == null ? State.map("error", "invalid upload token") : stored));
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && (type == null || type.contains("x-www-form-urlencoded"))) {
                p.putAll(form(new String(body, StandardCharsets.UTF_8)));
            }
            Map<String, Object> out = null;
            synchronized (state) {
                if (path.startsWith("/aiai/")) out = state.api(path.substring(6), p);
                else if (path.startsWith("/im/")) out = state.im(path, p);
                else if (path.equals("/aus/advert/silence")) out = State.map("error", false, "data", state.advert());
            }
            if (out == null) reply(ex, 404, Json.write(State.map("ok", false, "errorMsg", "接口不存在")));
            else reply(ex, 200, Json.write(out));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 200, Json.write(State.map("ok", false, "login", false, "errorMsg", "服务器内部错误", "result", "服务器内部错误")));
        }
    }

    private static void reply(HttpExchange ex, int code, String json) throws IOException {
        reply(ex, code, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void reply(HttpExchange ex, int code, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) ex.getResponseBody().write(data);
        ex.close();
    }
}
