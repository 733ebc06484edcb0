/*
 * Runs StartActivity with the stored user cleared and checks where it leads. The first test waits
 * for the next started screen, which must be MainUnLoginActivity, and checks that the launcher
 * finishes itself. The second test waits until start-up has stored a non-empty AD_SILENCE value.
 * It then checks that Register_Simple_Activity shows the offer checkbox, checked, and that
 * choosing boy and confirming posts a notification with that app's ticker.
 */
package com.garvoza.zbx;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.ui.activity.MainUnLoginActivity;
import com.garvoza.zbx.ui.activity.Register_Simple_Activity;
import com.garvoza.zbx.ui.activity.StartActivity;
import com.garvoza.zbx.util.PropertiesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher shows the splash, then, with no stored user, the logged-out home; the
 * app the advert server promotes at start is offered on the register screen.
 */
public class StartTest extends ServerTest {

    @Test
    public void splashThenLoggedOutHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserDao.getInstance(app).clear();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Checked right after setup, before any looping: no current user is set yet.
        assertNull(AppGlobals.currentUser);

        // peek leaves the intent queued, so the next line can take it and check its class.
        assertTrue(loopUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainUnLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void advertFetchedAtStartIsOfferedAndDownloadedOnRegistering() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserDao.getInstance(app).clear();
        Robolectric.buildActivity(StartActivity.class).setup();
        // A non-empty AD_SILENCE value marks the end of the start-up fetch. The register screen is
        // built only after that.
        assertTrue(loopUntil(() -> !PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.AD_SILENCE, "").isEmpty(), 10000));

        Register_Simple_Activity register = Robolectric.buildActivity(Register_Simple_Activity.class).setup().get();
        CheckBox offer = (CheckBox) register.findViewById(R.id.check_apk_download);
        assertTrue(offer.isShown() && offer.isChecked());
        assertEquals("同时体验示例相机", offer.getText().toString());
        register.findViewById(R.id.layout_sex_boy).performClick();
        // Confirming the sex dialog comes before the notification check. All posted notifications
        // are searched for ticker 示例相机.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertTrue(shown.stream().anyMatch(n -> "示例相机".contentEquals(n.tickerText)));
    }
}
