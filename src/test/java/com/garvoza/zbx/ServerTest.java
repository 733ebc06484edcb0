package com.garvoza.zbx;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.server.ServerMain;
import com.garvoza.zbx.service.crypto.HybridEncryptor;
import com.garvoza.zbx.ui.activity.LoginActivity;
import com.garvoza.zbx.util.JsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the server replacement on the manifest's AIAI_URL port, started once per JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /**
     * Must match the port startServer uses and the manifest's AIAI_URL.
     */
    public static final String SERVER = "http://127.0.0.1:18080";

    @Before
    public void startServer() {
        // A system property marks the start, and the lock is on System. Robolectric can load this
        // class again per sandbox, but System and its properties are shared by the whole JVM.
        synchronized (System.class) {
            if (System.getProperty("zbx.server") == null) {
                ServerMain.start(18080);
                System.setProperty("zbx.server", "18080");
            }
        }
    }

    /** Butterknife enables clicks again by a post on the main looper: let it run before the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 50 ms of real time for the app's worker threads, then the main looper's clock moves on as much. */
    public static void step() throws InterruptedException {
        // The real sleep lets worker threads answer. The idle then runs main-looper posts that
        // were due within the same 50 ms.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Steps the main looper until done holds, for at most ms; returns done. */
    public static boolean loopUntil(BooleanSupplier done, long ms) throws InterruptedException {
        // The loop takes ms / 50 steps at most, e.g. 10000 gives 200. With ms under 50 no step
        // runs and done is checked only once.
        for (long i = 0; i < ms / 50 && !done.getAsBoolean(); i++) {
            step();
        }
        // Checked once more, so a done reached on the last step still counts.
        return done.getAsBoolean();
    }

    /** Steps the looper, the IM replacement fetching, until done holds (10 s at most). */
    public static boolean fetchUntil(BooleanSupplier done) throws InterruptedException {
        return loopUntil(() -> {
            // The IM replacement is fetched on each step, so messages arrive only while this loop
            // runs.
            EMChatManager.getInstance().fetchMessages();
            return done.getAsBoolean();
        }, 10000);
    }

    /** The next screen of that class the app starts (others are passed over), the IM replacement fetching meanwhile. */
    public static Intent started(Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        assertTrue(screen.getSimpleName(), fetchUntil(() -> {
            // Started intents are consumed in order. Those before the match are dropped, and those
            // after it stay queued.
            for (Intent next; found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // Implicit intents have no component and are passed over.
                found[0] = next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /** Types the phone and password into the login screen and taps login. */
    public static void submit(LoginActivity login, String phone, String pwd) {
        ((EditText) login.findViewById(R.id.accountInput)).setText(phone);
        ((EditText) login.findViewById(R.id.passwordInput)).setText(pwd);
        login.findViewById(R.id.loginButton).performClick();
    }

    /** Signs a seed user in through the login screen, the stored user cleared first; returns the home it opens. */
    public static Intent login(String phone, Class<?> home) throws InterruptedException {
        // The stored user and the global are cleared so no earlier test's user carries over into
        // this login.
        UserDao.getInstance(RuntimeEnvironment.getApplication()).clear();
        AppGlobals.currentUser = null;
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // Every seed user has the password "123456".
        submit(login.get(), phone, "123456");
        Intent next = started(home);
        // The login screen is destroyed once the home screen's intent is found.
        login.pause().stop().destroy();
        return next;
    }

    /** The latest toast's text: the app's own toast view (BaseActivity.showCustomToast) or a plain one. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // The app's own toast view has tv_message. A toast without it falls back to the plain
        // toast text.
        TextView v = t == null || t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.tv_message);
        return v != null ? v.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String newPhone() {
        // nextInt gives 0 to 89999999, so the suffix has 8 digits. For example, 2345678 gives
        // "13712345678".
        return "137" + (10000000 + new Random().nextInt(90000000));
    }

    /** A form posted to the server replacement: its JSON answer. */
    public static JSONObject post(String url, String... params) throws Exception {
        StringBuilder form = new StringBuilder();
        // params alternate name and value, so an odd count throws on params[i + 1]. Only values
        // are URL-encoded.
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // For a 4xx or 5xx answer, getInputStream throws instead of returning a body.
        return JSON.parseObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** An /aiai/ endpoint called as the user; the answer must be ok. */
    public static JSONObject api(UserModel user, String path, String... params) throws Exception {
        // Four slots are kept ahead of the caller's params for userId and x-token.
        String[] all = new String[params.length + 4];
        all[0] = "userId";
        all[1] = "" + user.getUserId();
        all[2] = "x-token";
        all[3] = user.getToken();
        System.arraycopy(params, 0, all, 4, params.length);
        JSONObject reply = post(SERVER + "/aiai/" + path, all);
        // The reply text is the failure message.
        assertTrue(reply.toString(), reply.getBooleanValue("ok"));
        return reply;
    }

    /** The seed user's session, or a new login (as another phone does it: a new token) when one has replaced it. */
    public static UserModel session(long userId, String phone) throws Exception {
        // Seed sessions use the token "seed-token-" plus the user id. A reply with login set means
        // that token is no longer valid.
        JSONObject reply = post(SERVER + "/aiai/user/autoLogin", "userId", "" + userId, "x-token", "seed-token-" + userId);
        if (reply.getBooleanValue("login")) {
            String[] sealed = HybridEncryptor.encrypt("{\"ccode\":\"86\",\"phone\":\"" + phone + "\",\"pwd\":\"123456\",\"packId\":\"11\"}");
            // sealed[0] goes as haes and sealed[1] as hdata.
            reply = post(SERVER + "/aiai/encrypt/user/login", "haes", sealed[0], "hdata", sealed[1]);
        }
        return JsonUtil.Json2T(reply.getString("result"), UserModel.class);
    }

    /** Logs the user in to the IM replacement. */
    public static void imLogin(UserModel user) throws InterruptedException {
        AtomicBoolean in = new AtomicBoolean();
        EMChatManager.getInstance().login(user.getHxNick(), user.getHxPwd(), new EMCallBack() {
            public void onSuccess() {
                in.set(true);
            }

            public void onError(int code, String message) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        // The login is given at most 5 s, i.e. 100 steps.
        assertTrue(loopUntil(in::get, 5000));
    }
}
