package com.garvoza.zbx.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.Toast;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.ServerTest;
import com.garvoza.zbx.enums.AuthStateEnum;
import com.garvoza.zbx.net.task.LoginTask;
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
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 15, 16: a woman applies by photo or by video; the admin's IM text brings the result.
 */
public class AuthPhotoTest extends ServerTest {

    /** Screens of earlier tests in this JVM, never destroyed, stay in the app's list; the auth closes the edit screen it finds there. */
    @Before
    public void forgetOldScreens() {
        BaseActivity.activityCache.clear();
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() != null
                ? ((TextView) toast.getView().findViewById(R.id.tv_message)).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }

    private static boolean broadcast(String action) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    /** The next started activity of that class (others are passed over), waiting up to 10 s. */
    private static Intent started(Class<?> cls) throws InterruptedException {
        Intent[] found = new Intent[1];
        loopUntil(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = cls.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        }, 10000);
        return found[0];
    }

    @Test
    public void photoAuthWaitsForProfileThenTheAdminsMessageDecides() throws Exception {
        UserDao.getInstance(RuntimeEnvironment.getApplication()).clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        new LoginTask(login).login(86, "13900000004", "123456");
        assertTrue(loopUntil(login::isFinishing, 10000));
        Intent homeIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), homeIntent.getComponent().getClassName());
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, homeIntent).setup();
        AuthPhotoActivity auth = Robolectric.buildActivity(AuthPhotoActivity.class).setup().get();

        auth.findViewById(R.id.more).performClick();
        assertEquals("请拍摄个人相片!", toastText());
        step();
        auth.findViewById(R.id.layout_choose_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(auth).getNextStartedActivityForResult();
        String photo = ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(auth).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        step();

        // her profile lacks weight and head photo: the server refuses and the app offers the edit screen
        auth.findViewById(R.id.more).performClick();
        assertTrue(loopUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null, 10000));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("你的个人资料还没完善,现在就去完善个人资料?", ((TextView) prompt.findViewById(R.id.dialog_message)).getText().toString());
        prompt.findViewById(R.id.btn_confirm).performClick();
        Intent editIntent = shadowOf(auth).getNextStartedActivity();
        assertEquals(UserInfoEditActivity.class.getName(), editIntent.getComponent().getClassName());
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class, editIntent).setup().get();
        // what her pickers on the edit screen do
        edit.editedUser = edit.user;
        edit.editedUser.setBirth(820454400000L);
        edit.editedUser.setHeight(163);
        edit.editedUser.setWeight(47);
        edit.editedUser.setFace(AppGlobals.tempText + "/media/face2004.jpg");
        edit.saveUserInfo(edit.editedUser);
        assertTrue(loopUntil(() -> "更新成功".equals(toastText()), 10000));

        auth.findViewById(R.id.more).performClick();
        assertTrue(loopUntil(auth::isFinishing, 10000));
        assertEquals("认证视频提交成功,请等待人工审核!", toastText());
        assertEquals(AuthStateEnum.AUTHING.getType(), AppGlobals.currentUser.getAuth());
        assertTrue(edit.isFinishing());

        ServerMain.sendAdminText("zbx2004", "恭喜你通过了审核,快去开启视频聊天吧");
        assertTrue(loopUntil(() -> AppGlobals.currentUser.getAuth() == AuthStateEnum.AUTH.getType(), 10000));
        assertTrue(broadcast("com.garvoza.zbx.CHANGE_MAIN"));

        ServerMain.sendAdminText("zbx2004", "很遗憾,你的资料未通过审核");
        assertTrue(loopUntil(() -> AppGlobals.currentUser.getAuth() == AuthStateEnum.NOT_AUTH.getType(), 10000));
        assertTrue(broadcast("com.garvoza.zbx.CHANGE_MAIN_AUTH_BTN"));
        home.pause().stop().destroy();
    }

    @Test
    public void newWomanBindsHerPhoneCompletesHerProfileAndAppliesByVideo() throws Exception {
        UserDao.getInstance(RuntimeEnvironment.getApplication()).clear();
        Robolectric.buildActivity(Register_Simple_Activity.class).setup().get().findViewById(R.id.layout_sex_girl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();

        String phone = "137" + (10000000 + new Random().nextInt(90000000));
        PhoneBindActivity bind = Robolectric.buildActivity(PhoneBindActivity.class, new Intent().putExtra("isAuth", true)).setup().get();
        bind.edit_phont.setText(phone);
        bind.btn_code.performClick();
        assertTrue(loopUntil(() -> !bind.btn_code.isEnabled(), 5000));
        bind.edit_code.setText(ServerMain.issuedCode(phone));
        bind.more.performClick();

        // AUTH_CHECK: her profile is empty, so the edit screen comes first
        Intent editIntent = started(UserInfoEditActivity.class);
        assertEquals(phone, editIntent.getStringExtra("phone"));
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class, editIntent).setup().get();
        edit.editedUser = edit.user;
        edit.editedUser.setBirth(820454400000L);
        edit.editedUser.setHeight(166);
        edit.editedUser.setWeight(49);
        edit.editedUser.setFace(AppGlobals.tempText + "/media/face2004.jpg");
        edit.saveUserInfo(edit.editedUser);
        assertTrue(loopUntil(() -> "更新成功".equals(toastText()), 10000));
        edit.more.performClick();

        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        MediaRecorderActivity recorder = Robolectric.buildActivity(MediaRecorderActivity.class, started(MediaRecorderActivity.class)).setup().get();
        MediaPreviewActivity preview = Robolectric.buildActivity(MediaPreviewActivity.class,
                IntroVideoTest.record(recorder, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'})).setup().get();
        preview.findViewById(R.id.preview_delete_btn).performClick();
        assertTrue(loopUntil(preview::isFinishing, 10000));
        assertEquals("认证视频提交成功,请等待人工审核!", toastText());
        assertEquals(AuthStateEnum.AUTHING.getType(), AppGlobals.currentUser.getAuth());
        assertTrue(edit.isFinishing());

        ServerMain.sendAdminText(AppGlobals.currentUser.getHxNick(), "恭喜你通过了审核,快去开启视频聊天吧");
        assertTrue(loopUntil(() -> AppGlobals.currentUser.getAuth() == AuthStateEnum.AUTH.getType(), 10000));
        home.pause().resume();
        assertEquals(MainGirlActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, ProfileTest.server(AppGlobals.currentUser.getUserId()).getJSONObject("user").getString("phone"));
        home.pause().stop().destroy();
    }
}
