/*
 * Robolectric tests of the profile screens, run against the test server and seed accounts. The
 * static helpers are shared: server reads a user back through the API as the signed-in user. turn
 * moves a NumberPicker so that its listener fires, pick opens a row's dialog, turns its wheel and
 * confirms, and click clicks, runs pending main-thread work and then polls for a condition. The
 * edit tests save through the UI, take the screen through pause, stop and destroy, then build a
 * fresh screen. They compare both the server's stored values and the fresh screen's labels with
 * what was entered. The other tests cover follow state, what a profile hides, and the limits of
 * the selection screen.
 */
package com.garvoza.zbx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.garvoza.zbx.ui.activity.ImageFactoryActivity;
import com.garvoza.zbx.ui.activity.MainActivity;
import com.garvoza.zbx.ui.activity.MainGirlActivity;
import com.garvoza.zbx.ui.activity.SettingActivity;
import com.garvoza.zbx.ui.activity.UserInfoEditActivity;
import com.garvoza.zbx.ui.activity.UserInfoEditSelectActivity;
import com.garvoza.zbx.ui.activity.UserInfo_M_to_W_Activity;
import com.garvoza.zbx.ui.activity.UserInfo_W_to_M_Activity;
import com.garvoza.zbx.util.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing one's profile and head photo, a man's view of a woman's profile and following her.
 */
public class ProfileTest extends ServerTest {

    /** The user as the server holds it (USER_INFO). */
    public static JSONObject server(long toUserId) throws Exception {
        // The call is made as AppGlobals.currentUser, so a test must log in first. The tests read
        // the result's "user" object for profile fields and its "ext" object for the follow flag.
        return api(AppGlobals.currentUser, "user/getUser", "toUserId", "" + toUserId).getJSONObject("result");
    }

    /** What turning the wheel does: the value changes and the picker's listener hears it. */
    static void turn(View picker, int value) throws Exception {
        // NumberPicker.setValue changes the value without notifying the listener. The private
        // setValueInternal with true both changes it and notifies, as a turned wheel does. The
        // view must be a NumberPicker, or invoke throws.
        Method m = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        m.setAccessible(true);
        m.invoke(picker, value, true);
    }

    /** Opens the row's dialog, turns its wheel to the value and confirms, then waits until done holds. */
    static void pick(Activity screen, int row, int wheel, int value, int confirm, BooleanSupplier done) throws Exception {
        screen.findViewById(row).performClick();
        // The row's click must open its dialog synchronously, so that the latest dialog is this
        // one.
        Dialog d = ShadowDialog.getLatestDialog();
        turn(d.findViewById(wheel), value);
        click(d.findViewById(confirm), done);
    }

    /** Clicks the view, then waits until done holds. */
    static void click(View v, BooleanSupplier done) throws Exception {
        v.performClick();
        // step runs the work the click posted. loopUntil then polls for up to 10000 ms and the
        // assert fails on timeout; with () -> true the call is just a click plus step.
        step();
        assertTrue(loopUntil(done, 10000));
    }

    @Test
    public void editedProfileComesBackFromTheServerOnReopening() throws Exception {
        login("13800000001", MainActivity.class);
        ActivityController<UserInfoEditActivity> controller = Robolectric.buildActivity(UserInfoEditActivity.class).setup();
        UserInfoEditActivity edit = controller.get();
        // opened from the menu, "more" is the settings link
        assertEquals(View.VISIBLE, edit.findViewById(R.id.more).getVisibility());
        assertEquals("设置", text(edit, R.id.more));
        click(edit.findViewById(R.id.more), () -> true);
        assertEquals(SettingActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());

        edit.findViewById(R.id.layout_user_nick).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.nick)).setText("阿强哥");
        // Waiting for the label proves that the dialog's confirm reached the screen, not only that
        // it was clicked.
        click(d.findViewById(R.id.confirm_btn), () -> text(edit, R.id.text_user_nick).equals("阿强哥"));

        // Birth is checked through currentUser's birth year, because the label shows an age (see
        // the "岁" check further down), not the year.
        pick(edit, R.id.layout_user_birth, R.id.yearPicker, 1995, R.id.btnSubmit, () -> year(AppGlobals.currentUser.getBirth()) == 1995);
        pick(edit, R.id.layout_user_height, R.id.picker_height, 181, R.id.btn_confirm, () -> text(edit, R.id.text_user_height).equals("181cm"));
        // The weight dialog's wheel id is picker_Height, not the picker_height used by the height
        // dialog. The label then reads the number followed by "公斤".
        pick(edit, R.id.layout_user_weight, R.id.picker_Height, 72, R.id.btn_confirm, () -> text(edit, R.id.text_user_weight).equals("72公斤"));

        click(edit.findViewById(R.id.layout_boy_hobby), () -> true);
        Intent next = shadowOf(edit).getNextStartedActivity();
        // The hobby row opens the selection screen with type 3.
        assertEquals(3, next.getIntExtra("type", 0));
        UserInfoEditSelectActivity select = Robolectric.buildActivity(UserInfoEditSelectActivity.class, next).setup().get();
        RecyclerView list = (RecyclerView) select.findViewById(R.id.recyclerview_list);
        // The step lets the RecyclerView lay out its rows; before it, getChildAt can return null.
        step();
        list.getChildAt(2).performClick();
        list.getChildAt(4).performClick();
        // "more" confirms the two picks; the wait ends when the selection screen finishes. The
        // server then holds them joined by "、", here "电影、运动".
        click(select.findViewById(R.id.more), select::isFinishing);
        // The edit screen is taken through its whole lifecycle before a fresh one is built, so the
        // reopened labels come from a new screen.
        controller.pause().stop().destroy();

        UserInfoEditActivity reopened = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        JSONObject user = server(1001).getJSONObject("user");
        assertEquals("阿强哥", user.getString("nick"));
        assertEquals(1995, year(user.getLongValue("birth")));
        assertEquals(181, user.getIntValue("height"));
        assertEquals(72, user.getIntValue("weight"));
        assertEquals("电影、运动", user.getString("hobbiesStr"));
        assertEquals(user.getString("nick"), text(reopened, R.id.text_user_nick));
        // The birth label is the integer part of birth2Age followed by "岁", for the birth the
        // server returned.
        assertEquals((int) DateUtil.birth2Age(user.getLongValue("birth")) + "岁", text(reopened, R.id.text_user_birth));
        assertEquals(user.getIntValue("height") + "cm", text(reopened, R.id.text_user_height));
        assertEquals(user.getIntValue("weight") + "公斤", text(reopened, R.id.text_user_weight));
        assertEquals(user.getString("hobbiesStr"), text(reopened, R.id.text_boy_hobby));
    }

    /**
     * Uses the default time zone, the same one the year check in the birth pick relies on.
     */
    private static int year(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR);
    }

    @Test
    public void womanSetsHerFigureAndModelType() throws Exception {
        login("13900000004", MainActivity.class);
        ActivityController<UserInfoEditActivity> controller = Robolectric.buildActivity(UserInfoEditActivity.class).setup();
        UserInfoEditActivity edit = controller.get();
        // For this woman's account the man-only section is hidden.
        assertEquals(View.GONE, edit.findViewById(R.id.layout_boy_info).getVisibility());

        edit.findViewById(R.id.layout_girl_bwh).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // With cup 2, bust 86, waist 61 and hip 89 the label must read "86C-61-89"; the cup
        // wheel's value becomes the letter after the bust.
        turn(d.findViewById(R.id.picker_cup), 2);
        turn(d.findViewById(R.id.picker_bust), 86);
        turn(d.findViewById(R.id.picker_waist), 61);
        turn(d.findViewById(R.id.picker_hip), 89);
        click(d.findViewById(R.id.btn_confirm), () -> text(edit, R.id.text_girl_bwh).equals("86C-61-89"));

        // This dialog confirms with tv_positive, not btn_confirm, and wheel value 3 must show
        // "性感火辣".
        pick(edit, R.id.layout_girl_type, R.id.picker, 3, R.id.tv_positive, () -> text(edit, R.id.text_girl_type).equals("性感火辣"));
        controller.pause().stop().destroy();

        UserInfoEditActivity reopened = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        JSONObject user = server(2004).getJSONObject("user");
        // The server keeps the bust with its cup letter as one string, and the waistline and
        // hipline as numbers, so the test joins them into one string to compare.
        assertEquals("86C-61-89", user.getString("bust") + "-" + user.getIntValue("waistline") + "-" + user.getIntValue("hipline"));
        assertEquals("性感火辣", user.getString("girlTypeStr"));
        assertEquals("86C-61-89", text(reopened, R.id.text_girl_bwh));
        assertEquals("性感火辣", text(reopened, R.id.text_girl_type));
    }

    @Test
    public void headPhotoIsCroppedFilteredAndUploaded() throws Exception {
        login("13800000001", MainActivity.class);
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(edit);

        edit.findViewById(R.id.layout_user_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();// 拍照
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        // Request code 1 is the camera. The test writes a 320x240 JPEG to the file named in
        // EXTRA_OUTPUT, as a camera app would, before returning RESULT_OK.
        assertEquals(1, camera.requestCode);
        String photo = ((android.net.Uri) camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        String uploaded = null;
        // Two image-factory rounds follow, request code 2 with openType "crop" and then 3 with
        // "fliter". Each round rotates, confirms and hands its result intent back. The path from
        // the last round is the file that must be uploaded.
        for (int step = 2; step <= 3; step++) {
            ShadowActivity.IntentForResult factory = shadow.getNextStartedActivityForResult();
            assertEquals(step, factory.requestCode);
            assertEquals(step == 2 ? "crop" : "fliter", factory.intent.getStringExtra("openType"));
            ImageFactoryActivity screen = Robolectric.buildActivity(ImageFactoryActivity.class, factory.intent).setup().get();
            screen.findViewById(R.id.text_rotate).performClick();
            screen.findViewById(R.id.more).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            uploaded = shadowOf(screen).getResultIntent().getStringExtra("path");
            shadow.receiveResult(factory.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        }

        String before = AppGlobals.currentUser.getFace();
        // The wait ends once the face URL differs from the one read just before the wait.
        assertTrue(loopUntil(() -> !Objects.equals(before, AppGlobals.currentUser.getFace()), 10000));
        String face = AppGlobals.currentUser.getFace();
        assertTrue(face.startsWith(AppGlobals.tempText + "/media/"));
        assertEquals(face, server(1001).getJSONObject("user").getString("face"));
        // The bytes served at the new face URL must equal the filtered file byte for byte.
        try (InputStream in = new URL(face).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get(uploaded)), in.readAllBytes());
        }
    }

    @Test
    public void manFollowsAndUnfollowsAWomanFromHerProfile() throws Exception {
        login("13800000002", MainActivity.class);
        // The target id is put as a long extra.
        Intent intent = new Intent().putExtra("tUserId", 2003L);
        UserInfo_M_to_W_Activity profile = Robolectric.buildActivity(UserInfo_M_to_W_Activity.class, intent).setup().get();
        // The profile loads asynchronously; the nick "小雨" shows only once user 2003's data has
        // arrived.
        assertTrue(loopUntil(() -> text(profile, R.id.text_user_nick).equals("小雨"), 10000));
        assertEquals("关注", text(profile, R.id.text_atten));

        click(profile.findViewById(R.id.layout_atten), () -> text(profile, R.id.text_atten).equals("已关注"));
        // The server's ext.follow flag must follow the button.
        assertTrue(server(2003).getJSONObject("ext").getBooleanValue("follow"));
        // A newly built screen must read the followed state back from the server.
        UserInfo_M_to_W_Activity again = Robolectric.buildActivity(UserInfo_M_to_W_Activity.class, intent).setup().get();
        assertTrue(loopUntil(() -> text(again, R.id.text_atten).equals("已关注"), 10000));

        click(again.findViewById(R.id.layout_atten), () -> text(again, R.id.text_atten).equals("关注"));
        assertFalse(server(2003).getJSONObject("ext").getBooleanValue("follow"));
    }

    @Test
    public void womanSeesTheManOfHerCall() throws Exception {
        login("13900000001", MainGirlActivity.class);
        // isAVing true marks a profile opened during a call; with it the call section (layout_av)
        // is hidden.
        Intent intent = new Intent().putExtra("tUserId", 1001L).putExtra("isAVing", true);
        UserInfo_W_to_M_Activity profile = Robolectric.buildActivity(UserInfo_W_to_M_Activity.class, intent).setup().get();
        assertTrue(loopUntil(() -> text(profile, R.id.text_user_id).equals("1001"), 10000));
        JSONObject user = server(1001).getJSONObject("user");
        assertEquals(user.getString("nick"), text(profile, R.id.text_user_nick));
        assertEquals(user.getString("likeTypeStr"), text(profile, R.id.text_user_like));
        assertEquals(View.GONE, profile.findViewById(R.id.layout_girl_info).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.layout_av).getVisibility());
        // The label and the server's ext.follow flag must agree, whichever state the seed data
        // holds.
        assertEquals("已关注".equals(text(profile, R.id.text_atten)), server(1001).getJSONObject("ext").getBooleanValue("follow"));
    }

    @Test
    public void ownProfileHasNoFollowOrCall() throws Exception {
        login("13800000002", MainActivity.class);
        // A man opening his own id gets no bottom bar, so he has neither follow nor call.
        Intent intent = new Intent().putExtra("tUserId", 1002L);
        UserInfo_M_to_W_Activity profile = Robolectric.buildActivity(UserInfo_M_to_W_Activity.class, intent).setup().get();
        assertTrue(loopUntil(() -> text(profile, R.id.text_user_id).equals("1002"), 10000));
        assertEquals(View.GONE, profile.findViewById(R.id.layout_bottom).getVisibility());
    }

    @Test
    public void selectionKeepsToItsLimitAndNeedsOnePick() throws Exception {
        login("13800000002", MainActivity.class);
        // Type 2 allows one pick. A second check is refused with a toast and stays unchecked.
        UserInfoEditSelectActivity select = Robolectric.buildActivity(UserInfoEditSelectActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        RecyclerView list = (RecyclerView) select.findViewById(R.id.recyclerview_list);
        step();
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        assertEquals("最多只能选择1项!", toast());
        assertEquals(Arrays.asList(true, false), Arrays.asList(
                ((CheckBox) list.getChildAt(0).findViewById(R.id.check)).isChecked(),
                ((CheckBox) list.getChildAt(1).findViewById(R.id.check)).isChecked()));

        // Unchecking the only pick leaves none. Confirming then shows a toast, and the screen
        // stays open.
        list.getChildAt(0).performClick();
        click(select.findViewById(R.id.more), () -> true);
        assertEquals("请选择至少一项!", toast());
        assertFalse(select.isFinishing());
    }
}
