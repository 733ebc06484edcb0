/*
 * Drives the intro-video recorder and preview screens under Robolectric, with the home screen's
 * media grid as the check of what the backend holds. record() holds the record area down through
 * dispatched touch events and writes the given bytes into the current part's file, since the
 * shadow camera writes nothing. It then advances the main looper 4 s, releases, registers fake
 * metadata and a frame for the output clip, and returns the preview intent that finishing
 * produces. The first test uploads that clip, finds it through myClip, compares its downloaded
 * bytes and deletes it. The second test stays inside the recorder and checks the too-short state
 * and the two-tap delete.
 */
package com.garvoza.zbx.ui.recorder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.TextView;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.ServerTest;
import com.garvoza.zbx.model.user.UserMedia;
import com.garvoza.zbx.ui.activity.MainGirlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A host records an intro clip, previews and uploads it, finds it in her list and deletes it.
 */
public class IntroVideoTest extends ServerTest {

    /**
     * Returns the first grid item whose user id equals AppGlobals.currentUser's, or null when
     * there is none, so the tests can poll it both for the clip appearing and for it disappearing.
     */
    private static UserMedia myClip(MainGirlActivity home) {
        GridView grid = (GridView) home.findViewById(R.id.grid_media);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            UserMedia media = (UserMedia) grid.getAdapter().getItem(i);
            if (media.getUserId() == AppGlobals.currentUser.getUserId()) {
                return media;
            }
        }
        return null;
    }

    private static void touch(View view, int action) {
        // Down time and event time are both now, at point (10,10) with no meta state; dispatching
        // straight to the view reaches its touch handling without any hit testing.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    /** Holds the record button 4 s while the camera writes bytes, lets go and finishes: the preview's intent. */
    public static Intent record(MediaRecorderActivity recorder, byte[] bytes) throws Exception {
        View area = recorder.findViewById(R.id.record_area);
        View finish = recorder.findViewById(R.id.switch_button);
        touch(area, MotionEvent.ACTION_DOWN);
        assertTrue(recorder.recording);
        // These are the bytes the upload must later return unchanged, as the download check in the
        // first test compares them.
        Files.write(Paths.get(recorder.mediaObject.getCurrentPart().mediaPath), bytes);
        // Running 4 s of delayed looper tasks gives the recorder 4 s of recording, enough for the
        // finish button to show; the second test's 2 s is not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        touch(area, MotionEvent.ACTION_UP);
        assertFalse(recorder.recording);
        assertEquals(View.VISIBLE, finish.getVisibility());

        String clip = recorder.mediaObject.getOutputTempVideoPath();
        // The shadow retriever answers only for data registered under a path, so the output clip
        // gets a 480x480 size, a 4000 ms duration and a frame at 2,000,000 µs, which is 2 s, half
        // of that duration.
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "480");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addFrame(clip, 2000000, Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888));
        finish.performClick();
        // The preview start is not awaited right after the click, so the test polls with peek,
        // which leaves the intent queued for the next line to take.
        assertTrue(loopUntil(() -> shadowOf(recorder).peekNextStartedActivity() != null, 10000));
        Intent intent = shadowOf(recorder).getNextStartedActivity();
        assertEquals(MediaPreviewActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void womanRecordsUploadsFindsAndDeletesHerClip() throws Exception {
        ActivityController<MainGirlActivity> home = Robolectric.buildActivity(MainGirlActivity.class, login("13900000002", MainGirlActivity.class)).setup();
        // Waiting for a non-empty grid first means the null on the next line reflects a loaded
        // list without her clip rather than a list not loaded yet.
        assertTrue(loopUntil(() -> ((GridView) home.get().findViewById(R.id.grid_media)).getAdapter().getCount() > 0, 10000));
        assertNull(myClip(home.get()));

        // Registers camera 0 so the recorder finds a camera when it is set up.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        MediaRecorderActivity recorder = Robolectric.buildActivity(MediaRecorderActivity.class).setup().get();
        byte[] bytes = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        Intent intent = record(recorder, bytes);
        String clip = recorder.mediaObject.getOutputTempVideoPath();
        // State 2 opens the preview for a new recording, whose button then reads upload; state 1,
        // used further down for the stored clip, makes the same button read delete.
        assertEquals(2, intent.getIntExtra("state", 0));
        assertEquals(clip, intent.getStringExtra("output"));
        assertTrue(new File(intent.getStringExtra("image")).isFile());
        assertTrue(recorder.isFinishing());

        MediaPreviewActivity preview = Robolectric.buildActivity(MediaPreviewActivity.class, intent).setup().get();
        TextView upload = (TextView) preview.findViewById(R.id.preview_delete_btn);
        assertEquals("上传", upload.getText().toString());
        upload.performClick();
        assertTrue(loopUntil(preview::isFinishing, 10000));
        assertEquals("视频上传成功", toast());
        assertTrue(loopUntil(() -> myClip(home.get()) != null, 10000));
        UserMedia media = myClip(home.get());
        // Fetching the stored clip by its media url proves the server holds exactly the recorded
        // bytes.
        try (InputStream in = new URL(media.getMediaUrl()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }

        // Opens the uploaded clip as an existing item: its remote url as output, the frame url
        // from AppGlobals.toVideoFrameUrl and the UserMedia itself.
        Intent open = new Intent(home.get(), MediaPreviewActivity.class).putExtra("output", media.getMediaUrl())
                .putExtra("image", AppGlobals.toVideoFrameUrl(media.getMediaUrl())).putExtra("UserMedia", media).putExtra("state", 1);
        MediaPreviewActivity shown = Robolectric.buildActivity(MediaPreviewActivity.class, open).setup().get();
        TextView delete = (TextView) shown.findViewById(R.id.preview_delete_btn);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        // Delete asks for confirmation in a dialog, so nothing is removed until its confirm button
        // is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(loopUntil(shown::isFinishing, 10000));
        assertEquals("视频删除成功", toast());
        assertTrue(loopUntil(() -> myClip(home.get()) == null, 10000));
        home.pause().stop().destroy();
    }

    @Test
    public void shortClipCannotBeFinishedAndTwoTapsDeleteIt() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        MediaRecorderActivity recorder = Robolectric.buildActivity(MediaRecorderActivity.class).setup().get();
        View area = recorder.findViewById(R.id.record_area);
        CheckedTextView delete = (CheckedTextView) recorder.findViewById(R.id.record_delete);
        touch(area, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        touch(area, MotionEvent.ACTION_UP);
        // After only 2 s the finish button stays INVISIBLE rather than GONE, so the minimum length
        // lies between the 2 s here and the 4 s of record().
        assertEquals(View.INVISIBLE, recorder.findViewById(R.id.switch_button).getVisibility());

        delete.performClick();
        assertTrue(delete.isChecked());
        // the next press on the record area only takes the mark back
        touch(area, MotionEvent.ACTION_DOWN);
        // The press only clears the delete mark and does not start recording.
        assertFalse(recorder.recording);
        assertFalse(delete.isChecked());
        touch(area, MotionEvent.ACTION_UP);

        // One tap marks the last part and the second removes it; with no part left the duration is
        // 0 and the delete button is GONE.
        delete.performClick();
        delete.performClick();
        assertNull(recorder.mediaObject.getCurrentPart());
        assertEquals(0, recorder.mediaObject.getDuration());
        assertEquals(View.GONE, delete.getVisibility());
    }
}
