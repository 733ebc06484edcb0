package com.garvoza.zbx;

import android.app.Application;
import android.content.Intent;

import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.ui.activity.MainUnLoginActivity;
import com.garvoza.zbx.ui.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1: the launcher shows the splash, then, with no stored user, the logged-out home.
 */
public class StartTest extends ServerTest {

    @Test
    public void splashThenLoggedOutHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserDao.getInstance(app).clear();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(AppGlobals.currentUser);

        assertTrue(loopUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainUnLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
