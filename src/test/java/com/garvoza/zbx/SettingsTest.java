/*
 * Exercises the settings screens against the local server: the voice switch and logout, feedback,
 * a report with reason, photo and text, and the about screen's version check. Effects on the
 * server side are read back through logged, which uses reflection to reach ServerMain's current
 * instance, then its state object, then that object's logs map. Most tests first sign in a seed
 * user with ServerTest.login. The update test changes the server's latest version and puts it back
 * in a finally block.
 */
package com.garvoza.zbx;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.server.ServerMain;
import com.garvoza.zbx.ui.activity.AboutUsActivity;
import com.garvoza.zbx.ui.activity.AccusationActivity;
import com.garvoza.zbx.ui.activity.LoginActivity;
import com.garvoza.zbx.ui.activity.MainActivity;
import com.garvoza.zbx.ui.activity.MainUnLoginActivity;
import com.garvoza.zbx.ui.activity.SettingActivity;
import com.garvoza.zbx.ui.activity.StartActivity;
import com.garvoza.zbx.ui.activity.UserFeedbackActivity;
import com.garvoza.zbx.util.PropertiesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logout, feedback, report, about and the update check.
 */
public class SettingsTest extends ServerTest {

    /** The gallery a photo is picked from: one row whose DATA column is the picked file. */
    public static class Gallery extends ContentProvider {
        /**
         * The file path that the cursor's single row returns. It is static so the test can set it
         * before the pick result is delivered, since Robolectric creates the provider instance
         * itself.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The projection, selection and order are ignored. The cursor always has one DATA
            // column and one row holding path.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is exercised here. The other operations return null or 0 and change
            // nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The entries the server replacement logged under kind (feedback, report). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> logged(String kind) throws Exception {
        // Private fields are read by name. current is static, hence get(null); its state object
        // holds logs, keyed by kind.
        Field current = ServerMain.class.getDeclaredField("current");
        current.setAccessible(true);
        Field state = ServerMain.class.getDeclaredField("state");
        state.setAccessible(true);
        Object s = state.get(current.get(null));
        Field logs = s.getClass().getDeclaredField("logs");
        logs.setAccessible(true);
        // Copies the list while holding the state object's monitor. The caller gets a snapshot, or
        // an empty list when nothing has been logged under kind yet.
        synchronized (s) {
            List<Map<String, Object>> l = ((Map<String, List<Map<String, Object>>>) logs.get(s)).get(kind);
            return l == null ? new ArrayList<>() : new ArrayList<>(l);
        }
    }

    @Test
    public void logoutForgetsTheUserAndTheNextStartIsLoggedOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        login("13800000002", MainActivity.class);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox voice = setting.findViewById(R.id.switch_voice);
        // Turning the switch off and then opening a second SettingActivity that also shows it off
        // proves the choice was stored, not just held by the first screen.
        voice.performClick();
        assertTrue(loopUntil(() -> !voice.isChecked(), 2000));
        CheckBox reopened = Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.switch_voice);
        assertFalse(reopened.isChecked());
        reopened.performClick();
        // The second tap turns the switch back on, and the stored ring_on_off flag must read true,
        // so later tests find it on.
        assertTrue(loopUntil(() -> PropertiesUtil.getInstance().getBoolean("ring_on_off", false), 2000));

        setting.findViewById(R.id.item_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录?", ((TextView) confirm.findViewById(R.id.dialog_message)).getText().toString());
        confirm.findViewById(R.id.btn_confirm).performClick();
        // One step lets the work posted by the confirm click run before the started intents are
        // checked.
        step();

        Intent login = null;
        // Drains every started intent and keeps the last one carrying isCloseAll true, which must
        // be the login screen.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getBooleanExtra("isCloseAll", false)) {
                login = i;
            }
        }
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(setting.isFinishing());
        assertNull(UserDao.getInstance(app).getUser());

        // A fresh StartActivity with no stored user must lead to the logged-out home and leave
        // currentUser null.
        Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(loopUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        assertEquals(MainUnLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(AppGlobals.currentUser);
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        login("13800000002", MainActivity.class);
        UserFeedbackActivity feedback = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("视频有时卡顿");
        feedback.findViewById(R.id.more).performClick();
        // The screen finishing shows the submit completed. The newest feedback entry must then
        // carry the text and the signed-in user's id.
        assertTrue(loopUntil(feedback::isFinishing, 10000));
        assertEquals("提交成功,感谢你的宝贵意见!", toast());
        List<Map<String, Object>> l = logged("feedback");
        assertEquals("视频有时卡顿", l.get(l.size() - 1).get("content"));
        // The logged id is compared through Number.longValue, so the check holds whatever numeric
        // type the entry holds.
        assertEquals(AppGlobals.currentUser.getUserId(), ((Number) l.get(l.size() - 1).get("userId")).longValue());
    }

    @Test
    public void blankFeedbackIsRefused() throws Exception {
        login("13800000002", MainActivity.class);
        // Counts entries before and after, so a refused submit must add none.
        int before = logged("feedback").size();
        UserFeedbackActivity feedback = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("  ");
        feedback.findViewById(R.id.more).performClick();
        assertEquals("请输入你的宝贵意见!", toast());
        // One step gives any posted finish a chance to run before checking that the screen is
        // still open.
        step();
        assertFalse(feedback.isFinishing());
        assertEquals(before, logged("feedback").size());
    }

    @Test
    public void reportWithReasonPhotoAndTextReachesTheServer() throws Exception {
        login("13800000002", MainActivity.class);
        // The Tuid extra is the reported user. It must come back as tUserId in the logged entry.
        AccusationActivity report = Robolectric.buildActivity(AccusationActivity.class,
                new Intent().putExtra("Tuid", 2002L)).setup().get();

        report.findViewById(R.id.tv_reason).performClick();
        ViewGroup sheet = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content);
        // Taps the sheet entry whose text matches. Each child of lLayout_content is cast to
        // TextView.
        for (int i = 0; i < sheet.getChildCount(); i++) {
            View item = sheet.getChildAt(i);
            if ("欺诈骗钱".equals(((TextView) item).getText().toString())) {
                item.performClick();
            }
        }
        assertEquals("欺诈骗钱", text(report, R.id.tv_reason));

        File picked = new File(report.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Writes a 640x480 JPEG into the cache directory, so the picked photo has real bytes
            // to upload.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Gallery.path = picked.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        report.findViewById(R.id.iv_photo).performClick();
        // The photo tap must start an ACTION_PICK for a result. The result is then delivered by
        // hand with a URI that Gallery resolves to the JPEG's path.
        ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(report).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));

        ((EditText) report.findViewById(R.id.et_description)).setText("要我先转账");
        report.findViewById(R.id.btn_submit).performClick();
        assertTrue(loopUntil(report::isFinishing, 10000));
        assertEquals("举报成功", toast());
        List<Map<String, Object>> l = logged("report");
        Map<String, Object> last = l.get(l.size() - 1);
        assertEquals(2002L, ((Number) last.get("tUserId")).longValue());
        assertEquals(3L, ((Number) last.get("type")).longValue());
        assertEquals("要我先转账", last.get("content"));
        // photo holds a URL. Opening it and reading a non-empty body shows the uploaded image can
        // be fetched back.
        try (InputStream in = new URL((String) last.get("photo")).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void aboutSaysLatestWhenTheServerHasNoUpdate() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // With no update set on the server, the screen shows version 1.0, and the check must toast
        // "已是最新版本".
        assertEquals("1.0", text(about, R.id.tv_versionName));
        about.findViewById(R.id.tv_layout_update).performClick();
        assertTrue(loopUntil(() -> "已是最新版本".equals(toast()), 10000));
    }

    @Test
    public void updateFoundIsOfferedDownloadedAndInstallPrompted() throws Exception {
        // 50000 bytes in a pattern repeating every 256, so the downloaded file can be compared
        // byte for byte.
        byte[] apk = new byte[50000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        // The server now advertises version 2 with these bytes. The finally block sets version 1
        // back for later tests.
        ServerMain.setLatestVersion(2, apk);
        try {
            AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
            about.findViewById(R.id.tv_layout_update).performClick();
            // Waits for a dialog that contains updateTitle, so that some other dialog cannot end
            // the wait.
            assertTrue(loopUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.updateTitle) != null, 10000));
            Dialog offer = ShadowDialog.getLatestDialog();
            // The title reads 新版本1.0 even though version 2 was set, and the offer shows its later
            // button.
            assertEquals("新版本1.0", ((TextView) offer.findViewById(R.id.updateTitle)).getText().toString());
            assertEquals(View.VISIBLE, offer.findViewById(R.id.laterButton).getVisibility());

            offer.findViewById(R.id.updateButton).performClick();
            // After updateButton, the wait lasts until an AlertDialog titled 下载完成 appears. The
            // saved file under apkDownloadDir must then equal apk exactly.
            assertTrue(loopUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && "下载完成".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()), 10000));
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertArrayEquals(apk, Files.readAllBytes(new File(AppGlobals.apkDownloadDir, "zbx新版本1.0.apk").toPath()));

            // The positive button, after one step, must start an ACTION_VIEW with the APK MIME
            // type.
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            step();
            Intent install = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            ServerMain.setLatestVersion(1, apk);
        }
    }
}
