/*
 * Checks that the logged-out home shows the same nicks, in the same order, as the server's
 * HOT_LIST answer for the app's channel. The screen is set up and its permission-screen launch is
 * checked. The main looper is then stepped until the screen reports hot girls. Finally the test
 * posts the query itself and compares the nicks with the rows that were laid out.
 */
package com.garvoza.zbx;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.MainUnLoginActivity;
import com.garvoza.zbx.ui.activity.PermissionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The logged-out home lists the server's women from HOT_LIST.
 */
public class HotListTest extends ServerTest {

    @Test
    public void loggedOutHomeListsHotWomen() throws Exception {
        ActivityController<MainUnLoginActivity> controller = Robolectric.buildActivity(MainUnLoginActivity.class).setup();
        MainUnLoginActivity home = controller.get();
        // The first screen the home starts must be PermissionsActivity. getNextStartedActivity
        // also takes that intent off the queue.
        assertEquals(PermissionsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loopUntil(home::hasHotGirls, 10000));

        // Asks for page 1 with num 10. The comparison holds only while this matches the first page
        // the screen loaded.
        JSONArray hot = post(ApiEndpoints.HOT_LIST, "packId", AppGlobals.channelId, "page", "1", "num", "10").getJSONArray("result");
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < hot.size(); i++) {
            expected.add(hot.getJSONObject(i).getString("nick"));
        }
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recyclerview_list);
        List<String> shown = new ArrayList<>();
        // Only laid-out children are read, so each entry is the nick text of one row as the
        // RecyclerView currently shows it.
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(text(list.getChildAt(i), R.id.nick));
        }
        // Without this, an empty answer and an empty list would still compare equal.
        assertFalse(expected.isEmpty());
        assertEquals(expected, shown);
        controller.pause().stop().destroy();
    }
}
