package com.garvoza.zbx;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: the server replacement, then the app as a phone starts it (AiAiApplication,
 * the manifest's launcher activity), the main looper run for -Dzbx.seconds (default 15). Prints
 * each screen the app reaches with its visible texts, again when they change.
 * mvn -B test -Dtest=AppStart
 */
public class AppStart extends ServerTest {

    @Test
    public void start() throws Exception {
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        Application app = RuntimeEnvironment.getApplication();
        List<Activity> screens = new ArrayList<>();
        Map<Activity, String> shown = new HashMap<>();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long steps = Long.getLong("zbx.seconds", 15) * 20;
        for (long i = 0; i < steps; i++) {
            for (; next != null; next = shadowOf(app).getNextStartedActivity()) {
                out.println(String.format("%5.1fs start %s", i / 20.0, next));
                screens.add(Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
            }
            for (Activity screen : screens) {
                String texts = screen.isFinishing() ? "finished" : texts(screen.getWindow().getDecorView(), new StringBuilder()).toString();
                if (!texts.equals(shown.put(screen, texts))) {
                    out.println(String.format("%5.1fs %s: %s", i / 20.0, screen.getClass().getSimpleName(), texts));
                }
            }
            step();
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    private static StringBuilder texts(View view, StringBuilder sb) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
        return sb;
    }
}
