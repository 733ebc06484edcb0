/*
 * Robolectric test that launches the app through its launcher intent and then runs 20 steps per
 * second of zbx.seconds. Each step first drains the activities the app asked to start, builds
 * those in this package and takes them through their lifecycle. It then prints each tracked
 * screen's visible texts whenever they differ from the last print. Screens stay in the map once
 * created, so later steps keep reporting them, as finished once they finish.
 */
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
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: the server replacement, then the app as a phone starts it (AiAiApplication,
 * the manifest's launcher activity), the main looper run for -Dzbx.seconds (default 15). Prints
 * each screen the app reaches with its visible texts, again when they change.
 * mvn -B test -Dtest=AppStart
 */
public class AppStart extends ServerTest {

    /**
     * Insertion order prints screens in the order they started; each value is the last printed
     * text, null before the first print.
     */
    private final Map<Activity, String> shown = new LinkedHashMap<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // For example, the default of 15 seconds gives 300 steps.
        long steps = Long.getLong("zbx.seconds", 15) * 20;
        for (long i = 0; i < steps; i++) {
            // Label from the step count; for example, step 30 prints " 1.50s ".
            String time = String.format("%5.2fs ", i / 20.0);
            // Drains every pending start request, so activities started during the last step are
            // handled now.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                System.out.println(time + "start " + next);
                // Only intents naming a component in the app's own package are built; the rest are
                // printed only.
                if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                    ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).create();
                    // Registered right after create, so its texts are printed before start and
                    // resume run.
                    shown.put(screen.get(), null);
                    printScreens(time);
                    // Completes the lifecycle up to visible, so later prints see the window's
                    // views showing.
                    screen.start().postCreate(null).resume().visible();
                }
            }
            printScreens(time);
            step();
        }
    }

    private void printScreens(String time) {
        for (Map.Entry<Activity, String> screen : shown.entrySet()) {
            Activity activity = screen.getKey();
            String texts = activity.isFinishing() ? "finished"
                    : texts(activity.getWindow().getDecorView(), new StringBuilder()).toString();
            // setValue returns the previous text, so a line prints only on a change; the first
            // print compares against null and always prints.
            if (!texts.equals(screen.setValue(texts))) {
                System.out.println(time + activity.getClass().getSimpleName() + ": " + texts);
            }
        }
    }

    private static StringBuilder texts(View view, StringBuilder sb) {
        // A hidden or gone view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return sb;
        }
        // Only non-empty texts are added, each in brackets, such as [OK] followed by a space.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append('[').append(((TextView) view).getText()).append("] ");
        }
        // Children are walked depth-first in child order, so texts appear in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
        return sb;
    }
}
