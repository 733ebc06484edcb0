/*
 * Robolectric tests of a woman's verification, through the photo screen and through video
 * recording after phone binding. The photo test runs the whole path. A cancelled camera leaves
 * nothing to submit, and the server refuses until the profile is complete. completeProfile fills
 * it in, the resubmission sets AUTHING and closes the edit screen, and admin texts sent through
 * ServerMain.sendAdminText then switch the state to AUTH or NOT_AUTH, each with its own broadcast.
 * A chat partner's identical text must leave the state alone. The video test registers a new
 * woman, binds a fresh phone with the code the server issued, completes her profile and submits a
 * recording. After approval, her home screen moves to the women's main screen.
 */
package com.garvoza.zbx.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.EMChatManager;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.ServerTest;
import com.garvoza.zbx.enums.AuthStateEnum;
import com.garvoza.zbx.ProfileTest;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.server.ServerMain;
import com.garvoza.zbx.ui.recorder.IntroVideoTest;
import com.garvoza.zbx.ui.recorder.MediaPreviewActivity;
import com.garvoza.zbx.ui.recorder.MediaRecorderActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A woman applies by photo or by video; the admin's IM text brings the result.
 */
public class AuthPhotoTest extends ServerTest {

    /** Screens of earlier tests in this JVM, never destroyed, stay in the app's list; the auth closes the edit screen it finds there. */
    @Before
    public void forgetOldScreens() {
        BaseActivity.activityCache.clear();
    }

    /**
     * Matches on the action alone, across every broadcast the application has sent so far.
     */
    private static boolean broadcast(String action) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    /** What her pickers on the edit screen do: birth, height, weight and head photo, saved. */
    private static void completeProfile(UserInfoEditActivity edit) throws Exception {
        // editedUser becomes the same object as user, so the setters change both. saveUserInfo is
        // called directly with a fixed birth in epoch milliseconds, height, weight and a face file
        // on the server, instead of going through the pickers.
        edit.editedUser = edit.user;
        edit.editedUser.setBirth(820454400000L);
        edit.editedUser.setHeight(163);
        edit.editedUser.setWeight(47);
        edit.editedUser.setFace(AppGlobals.tempText + "/media/face2004.jpg");
        edit.saveUserInfo(edit.editedUser);
        // The "更新成功" toast shows that the server accepted the save.
        assertTrue(loopUntil(() -> "更新成功".equals(toast()), 10000));
    }

    @Test
    public void photoAuthWaitsForProfileThenTheAdminsMessageDecides() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, login("13900000004", MainActivity.class)).setup();
        AuthPhotoActivity auth = Robolectric.buildActivity(AuthPhotoActivity.class).setup().get();

        // the camera closed without a picture leaves nothing to submit
        auth.findViewById(R.id.layout_choose_photo).performClick();
        // Returning RESULT_CANCELED for the camera request must leave no photo, so the next submit
        // shows the "请拍摄个人相片!" toast.
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, new Intent());
        step();
        auth.findViewById(R.id.more).performClick();
        assertEquals("请拍摄个人相片!", toast());
        step();
        auth.findViewById(R.id.layout_choose_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(auth).getNextStartedActivityForResult();
        String photo = ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        // The test writes a 320x240 JPEG to the file the camera intent names, then returns
        // RESULT_OK.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(auth).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        step();

        // her profile lacks weight and head photo: the server refuses and the app offers the edit screen
        auth.findViewById(R.id.more).performClick();
        // The refusal comes from the server asynchronously, so the test waits for a dialog that
        // has a message view, not just any dialog.
        assertTrue(loopUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null, 10000));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("你的个人资料还没完善,现在就去完善个人资料?", ((TextView) prompt.findViewById(R.id.dialog_message)).getText().toString());
        prompt.findViewById(R.id.btn_confirm).performClick();
        Intent editIntent = shadowOf(auth).getNextStartedActivity();
        assertEquals(UserInfoEditActivity.class.getName(), editIntent.getComponent().getClassName());
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class, editIntent).setup().get();
        completeProfile(edit);

        // After completeProfile the same submit succeeds. The auth screen finishes, the state
        // becomes AUTHING, and the edit screen, found in activityCache, is finished too.
        auth.findViewById(R.id.more).performClick();
        assertTrue(loopUntil(auth::isFinishing, 10000));
        assertEquals("认证视频提交成功,请等待人工审核!", toast());
        assertEquals(AuthStateEnum.AUTHING.getType(), AppGlobals.currentUser.getAuth());
        assertTrue(edit.isFinishing());

        ServerMain.sendAdminText("zbx2004", "恭喜你通过了审核,快去开启视频聊天吧");
        // The admin's approval text alone moves the state to AUTH and sends the CHANGE_MAIN
        // broadcast.
        assertTrue(loopUntil(() -> AppGlobals.currentUser.getAuth() == AuthStateEnum.AUTH.getType(), 10000));
        assertTrue(broadcast("com.garvoza.zbx.CHANGE_MAIN"));

        // the same words from a chat partner decide nothing
        JSONObject chat = new JSONObject();
        chat.put("to", "zbx2004");
        chat.put("type", "TXT");
        chat.put("text", "很遗憾,你的资料未通过审核");
        JSONObject attributes = new JSONObject();
        attributes.put("chat", 1);
        attributes.put("user", "{\"userId\":1001,\"nick\":\"阿强\",\"sex\":1}");
        chat.put("attributes", attributes);
        post(SERVER + "/im/send", "username", "zbx1001", "password", "hx1001pwd", "message", chat.toJSONString());
        // The wait for the zbx1001 conversation shows the message has been handled before the
        // state is checked as unchanged.
        assertTrue(loopUntil(() -> EMChatManager.getInstance().getAllConversations().containsKey("zbx1001"), 10000));
        assertEquals(AuthStateEnum.AUTH.getType(), AppGlobals.currentUser.getAuth());

        ServerMain.sendAdminText("zbx2004", "很遗憾,你的资料未通过审核");
        // The admin's rejection text sets NOT_AUTH and sends CHANGE_MAIN_AUTH_BTN.
        assertTrue(loopUntil(() -> AppGlobals.currentUser.getAuth() == AuthStateEnum.NOT_AUTH.getType(), 10000));
        assertTrue(broadcast("com.garvoza.zbx.CHANGE_MAIN_AUTH_BTN"));
        home.pause().stop().destroy();
    }

    @Test
    public void newWomanBindsHerPhoneCompletesHerProfileAndAppliesByVideo() throws Exception {
        // Clearing the local user store makes the register screen start a brand-new account.
        UserDao.getInstance(RuntimeEnvironment.getApplication()).clear();
        Robolectric.buildActivity(Register_Simple_Activity.class).setup().get().findViewById(R.id.layout_sex_girl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();

        String phone = newPhone();
        PhoneBindActivity bind = Robolectric.buildActivity(PhoneBindActivity.class, new Intent().putExtra("isAuth", true)).setup().get();
        bind.edit_phont.setText(phone);
        bind.btn_code.performClick();
        // The code button turning disabled shows the server took the request; the code typed next
        // is the one the server issued for this phone.
        assertTrue(loopUntil(() -> !bind.btn_code.isEnabled(), 5000));
        bind.edit_code.setText(ServerMain.issuedCode(phone));
        bind.more.performClick();

        // AUTH_CHECK: her profile is empty, so the edit screen comes first
        Intent editIntent = started(UserInfoEditActivity.class);
        // The bound phone travels to the edit screen as the "phone" extra.
        assertEquals(phone, editIntent.getStringExtra("phone"));
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class, editIntent).setup().get();
        completeProfile(edit);
        // After the profile is saved, "more" moves on to the video recorder.
        edit.more.performClick();

        // One camera must be registered for MediaRecorderActivity to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        MediaRecorderActivity recorder = Robolectric.buildActivity(MediaRecorderActivity.class, started(MediaRecorderActivity.class)).setup().get();
        MediaPreviewActivity preview = Robolectric.buildActivity(MediaPreviewActivity.class,
                IntroVideoTest.record(recorder, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'})).setup().get();
        // On this screen preview_delete_btn submits the video. The preview finishes, the state
        // becomes AUTHING and the edit screen closes.
        preview.findViewById(R.id.preview_delete_btn).performClick();
        assertTrue(loopUntil(preview::isFinishing, 10000));
        assertEquals("认证视频提交成功,请等待人工审核!", toast());
        assertEquals(AuthStateEnum.AUTHING.getType(), AppGlobals.currentUser.getAuth());
        assertTrue(edit.isFinishing());

        ServerMain.sendAdminText(AppGlobals.currentUser.getHxNick(), "恭喜你通过了审核,快去开启视频聊天吧");
        assertTrue(loopUntil(() -> AppGlobals.currentUser.getAuth() == AuthStateEnum.AUTH.getType(), 10000));
        // The pause and resume make the home screen, now that the account is AUTH, start
        // MainGirlActivity.
        home.pause().resume();
        assertEquals(MainGirlActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        // The server must hold the phone bound at the start.
        assertEquals(phone, ProfileTest.server(AppGlobals.currentUser.getUserId()).getJSONObject("user").getString("phone"));
        home.pause().stop().destroy();
    }
}
