/*
 * Records a clip of up to 10 seconds in segments through a BasicCameraRecorder, writing into a
 * cache directory named after the current time in milliseconds. The shared MediaObject holds the
 * segments: the progress bar draws them, checkDuration reads their total, and delete marks or
 * removes the last one. startRecording and stopRecording begin and end a segment, and the 10000 ms
 * limit is both the progress bar's maximum and the delay budget for focusHandler message 1. The
 * switch button starts encoding, and the encode callbacks show a progress dialog, build a
 * thumbnail in the background, then run RecordCompleteAction. onResume creates or re-prepares the
 * recorder, and onPause stops recording and releases it unless suppressRelease is set.
 */
package com.garvoza.zbx.ui.recorder;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore.Video.Thumbnails;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garvoza.zbx.R;
import com.garvoza.zbx.recorder.camera.BasicCameraRecorder;
import com.garvoza.zbx.recorder.camera.CameraRecorder;
import com.garvoza.zbx.recorder.camera.AbstractCameraRecorder;
import com.garvoza.zbx.recorder.camera.EncodeListener;
import com.garvoza.zbx.recorder.camera.RecorderCallback;
import com.garvoza.zbx.recorder.camera.RecorderStateListener;
import com.garvoza.zbx.recorder.camera.SingleCameraRecorder;
import com.garvoza.zbx.recorder.camera.model.MediaObject;
import com.garvoza.zbx.recorder.camera.model.MediaObject.MediaPart;
import com.garvoza.zbx.recorder.camera.util.DeviceUtil;
import com.garvoza.zbx.recorder.camera.util.FileUtil;
import com.garvoza.zbx.recorder.log.ErrorLogger;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.recorder.view.ProgressView;
import com.garvoza.zbx.util.AsyncJob;
import com.yixia.videoeditor.adapter.UtilityAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MediaRecorderActivity extends BaseActivity implements View.OnClickListener, RecorderCallback, EncodeListener,
        RecorderStateListener {

    ImageView switchButton;

    ImageView focusView;

    private CheckBox modeCheck;

    private CheckedTextView deleteCheck;

    private CheckBox torchCheck;

    private ImageView recordButton;

    private RelativeLayout recordArea;

    private SurfaceView previewSurface;

    ProgressView progressBar;

    boolean focusEnabled = false;

    private Animation focusAnimation;

    AbstractCameraRecorder recorder;

    MediaObject mediaObject;

    /**
     * Set to true both when the recorder is created and when recording starts or a segment is
     * removed.
     */
    boolean ready;

    /**
     * False while onCreate runs and true once the views and dimensions are set up.
     */
    boolean created;

    boolean rebuild;

    /**
     * volatile, so a read on any thread sees the latest start or stop.
     */
    volatile boolean recording;

    /** 下次暂停时不释放录制器 */
    private volatile boolean suppressRelease;

    /**
     * Screen width in pixels. It is the limit the focus indicator is clamped to, since the camera
     * preview area is as wide as the screen.
     */
    private int screenSize;

    /**
     * Focus indicator size: 64 dp in pixels, for example 192 px at density 3.
     */
    private int focusSize;

    private int idleColor;

    private int recordingColor;

    /**
     * Receives message 0 when a segment starts, message 1 when the 10-second budget runs out, and
     * message 2 after a focus request.
     */
    private Handler focusHandler = new RecorderProgressHandler(this);
    
    /**
     * Starts empty, so no thumbnail path exists until one is assigned.
     */
    String thumbnailPath = "";

    /**
     * Deletes any existing file at the path first, then writes the bitmap as a JPEG at quality
     * 100. Returns the absolute path, or null if writing throws an IOException.
     */
    public static String saveBitmap(Bitmap bitmap, String url) {
        File destFile = new File(url);
        if (destFile.exists()) {
            destFile.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(destFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            return null;
        }
        return destFile.getAbsolutePath();
    }

    /**
     * Takes a full-screen frame from the temporary output video and center-crops it to a square as
     * wide as the screen, for example 720 by 720. OPTIONS_RECYCLE_INPUT frees the uncropped frame.
     * The result is saved as a JPEG at the given path.
     */
    String createThumbnail(MediaObject mediaObject, String thumbnailPath) {
        Bitmap frameBitmap = ThumbnailUtils.createVideoThumbnail(mediaObject.getOutputTempVideoPath(), Thumbnails.FULL_SCREEN_KIND);
        frameBitmap = ThumbnailUtils.extractThumbnail(frameBitmap, mScreenWidth, mScreenWidth, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return saveBitmap(frameBitmap, thumbnailPath);
    }

    private View.OnTouchListener previewTouchListener = new RecordTouchListener(this);

    private View.OnTouchListener areaTouchListener = new RecordButtonTouchListener(this);

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    boolean checkCameraFocus(MotionEvent event) {
        boolean result = false;
        focusView.setVisibility(View.GONE);

        float x = event.getX();
        float y = event.getY();

        float touchMajor = event.getTouchMajor();
        float touchMinor = event.getTouchMinor();

        // For example, a touch at (300, 400) with major 40 and minor 20 gives the rectangle (280,
        // 390, 320, 410).
        Rect touchRect = new Rect((int) (x - touchMajor / 2), (int) (y - touchMinor / 2), (int) (x + touchMajor / 2), (int) (y + touchMinor / 2));

        // The right and bottom edges are capped at 1000, and the left and right edges are raised
        // to 0. The top edge is not clamped.
        if (touchRect.right > 1000) touchRect.right = 1000;
        if (touchRect.bottom > 1000) touchRect.bottom = 1000;

        if (touchRect.left < 0) touchRect.left = 0;
        if (touchRect.right < 0) touchRect.right = 0;

        if (touchRect.left < touchRect.right && touchRect.top < touchRect.bottom) {
            List<Camera.Area> area = new ArrayList<Camera.Area>();
            // A weight of 1000 is the highest Camera.Area accepts, and this is the only area in
            // the list.
            area.add(new Camera.Area(touchRect, 1000));

            boolean focusRet = recorder.manualFocus(new AutoFocusListener(this), area);
            if (!focusRet) focusView.setVisibility(View.GONE);

            // 对焦框居中于触点，并限制在预览区域内
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) focusView.getLayoutParams();
            // The indicator's top-left sits half its size above and left of the rectangle's
            // top-left. It is kept within 0 and screenSize horizontally, but only the bottom is
            // kept in bounds vertically. Example: screenSize 1080, focusSize 192, left 1000 gives
            // px 904, and 904 + 192 > 1080, so px becomes 888.
            int px = touchRect.left - focusSize / 2, py = touchRect.top - focusSize / 2;
            if (px < 0) px = 0;
            else if (px + focusSize > screenSize) px = screenSize - focusSize;
            if (py + focusSize > screenSize) py = screenSize - focusSize;

            lp.leftMargin = px;
            lp.topMargin = py;

            focusView.setLayoutParams(lp);
            focusView.setVisibility(View.VISIBLE);

            // The animation is loaded once and reused on later taps.
            if (focusAnimation == null) focusAnimation = AnimationUtils.loadAnimation(this, R.anim.recorder_focus);
            focusView.startAnimation(focusAnimation);
            focusHandler.sendEmptyMessageDelayed(2, 3500);

            result = true;
        }

        return result;
    }

    private void loadDimensions() {
        // Screen width, focus indicator size and record area colors.
        screenSize = DeviceUtil.getScreenWidth(this);
        focusSize = DeviceUtil.dpToPx(this, 64);

        idleColor = getResources().getColor(R.color.blacksubtle);
        recordingColor = getResources().getColor(R.color.red_deep);
    }

    private void initViews() {
        setContentView(R.layout.crop__activity_recorder);

        previewSurface = (SurfaceView) findViewById(R.id.preview_surface);
        modeCheck = (CheckBox) findViewById(R.id.mode_button);
        switchButton = (ImageView) findViewById(R.id.switch_button);
        focusView = (ImageView) findViewById(R.id.focus_view);
        progressBar = (ProgressView) findViewById(R.id.progress_bar);
        deleteCheck = (CheckedTextView) findViewById(R.id.record_delete);
        recordButton = (ImageView) findViewById(R.id.recorder_button);
        recordArea = (RelativeLayout) findViewById(R.id.record_area);
        torchCheck = (CheckBox) findViewById(R.id.torch_button);

        // Tap-to-focus uses Camera.Area focus areas, which need API 14, matching the TargetApi on
        // checkCameraFocus.
        if (DeviceUtil.isIceCreamSandwich()) {
            previewSurface.setOnTouchListener(previewTouchListener);
        }
        switchButton.setOnClickListener(this);
        findViewById(R.id.record_cancel).setOnClickListener(this);
        deleteCheck.setOnClickListener(this);
        recordArea.setOnTouchListener(areaTouchListener);

        // The camera mode button is shown only when a front camera exists, and the torch button
        // only when the device has a flash.
        if (AbstractCameraRecorder.isSupportFrontCamera()) {
            modeCheck.setOnClickListener(this);
        } else {
            modeCheck.setVisibility(View.GONE);
        }

        if (DeviceUtil.hasFlashFeature(getPackageManager())) {
            torchCheck.setOnClickListener(this);
        } else {
            torchCheck.setVisibility(View.GONE);
        }

        // Decoding the indicator drawable can run out of memory. The error is logged and the
        // indicator is left without an image rather than crashing.
        try {
            focusView.setImageResource(R.drawable.recorder_focus_ic);
        } catch (OutOfMemoryError e) {
            ErrorLogger.log(e);
        }

        // 10000 ms, the same limit startRecording uses to schedule message 1.
        progressBar.setMaxDuration(10000);

        resizePreview();
    }

    /**
     * The preview surface is the screen width wide with a 4:3 height, and the record area's top
     * margin equals the width so it begins below the square top region. Example: a 1080-pixel
     * screen gives a 1080 by 1440 surface and a margin of 1080.
     */
    private void resizePreview() {
        int previewWidth = DeviceUtil.getScreenWidth(this);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) recordArea.getLayoutParams();
        lp.topMargin = previewWidth;

        int previewHeight = previewWidth * 4 / 3;
        lp = (RelativeLayout.LayoutParams) previewSurface.getLayoutParams();
        lp.width = previewWidth;
        lp.height = previewHeight;
        previewSurface.setLayoutParams(lp);
    }

    /**
     * Listeners and the output directory are set before the surface holder and prepare, so the
     * recorder is fully configured when it prepares.
     */
    private void initRecorder() {
        recorder = new BasicCameraRecorder();
        ready = true;
        recorder.setOnEncodeListener((EncodeListener) this);
        recorder.setRecorderCallback((RecorderCallback) this);

        // The cache directory is created when FileUtil does not report it usable. A failed mkdirs
        // is not checked here.
        File dir = new File(CameraRecorder.getVideoCacheDir());
        if (!FileUtil.isUsableFile(dir)) {
            dir.mkdirs();
        }

        String key = String.valueOf(System.currentTimeMillis());
        // The millisecond timestamp names this session's folder. The returned MediaObject is the
        // one shared by the progress bar, the duration checks and delete.
        mediaObject = recorder.setOutputDirectory(key, CameraRecorder.getVideoCacheDir() + key);
        recorder.setSurfaceHolder(previewSurface.getHolder());
        recorder.prepare();
    }

    /**
     * If startRecord returns null, this returns before any UI changes, so the screen stays idle.
     * Otherwise the button, background, handler messages and controls switch to the recording
     * state.
     */
    final void startRecording() {
        if (recorder != null && recorder.startRecord() == null) {
            return;
        }
        // With the single-camera recorder, the mode button is hidden for good once a segment
        // starts.
        if (recorder instanceof SingleCameraRecorder) {
            modeCheck.setVisibility(View.GONE);
        }

        if (recorder != null) {
            progressBar.setData(mediaObject);
        }

        ready = true;
        recording = true;
        recordButton.setImageResource(R.drawable.recorder_focused_ic);
        recordArea.setBackgroundColor(recordingColor);

        if (null != focusHandler) {
            focusHandler.removeMessages(0);
            // Any pending message 0 or 1 is removed before sending, so only one of each is queued.
            focusHandler.sendEmptyMessage(0);

            focusHandler.removeMessages(1);
            // The delay is the remaining budget: with 4000 ms already recorded, message 1 arrives
            // 6000 ms later. A negative delay from an over-long total is treated by Handler as
            // zero.
            focusHandler.sendEmptyMessageDelayed(1, 10000 - mediaObject.getDuration());
        }

        // While a segment records, delete is hidden and mode and torch are disabled, so the camera
        // and flash stay fixed mid-segment.
        deleteCheck.setVisibility(View.GONE);
        modeCheck.setEnabled(false);
        torchCheck.setEnabled(false);
    }

    /**
     * Also called from onPause whether or not recording is active. It cancels the pending limit
     * message and lets checkDuration decide which buttons to show.
     */
    final void stopRecording() {
        recording = false;
        recordButton.setImageResource(R.drawable.recorder_normal_ic);
        recordArea.setBackgroundColor(idleColor);

        if (null != recorder) {
            recorder.stopRecord();
        }
        deleteCheck.setVisibility(View.VISIBLE);
        modeCheck.setEnabled(true);
        torchCheck.setEnabled(true);

        focusHandler.removeMessages(1);
        checkDuration();
    }

    /**
     * Clears only a pending delete mark on the current part without removing it. Returns true if a
     * mark was cleared.
     */
    final boolean cancelDelete() {
        boolean result = false;
        MediaPart part;
        if (null != mediaObject && null != (part = mediaObject.getCurrentPart()) && part.remove) {
            part.remove = false;
            deleteCheck.setChecked(false);
            if (null != progressBar) progressBar.invalidate();
            result = true;
        }
        return result;
    }

    /**
     * Returns 0 without touching views when the activity is finishing or no media exists.
     * Otherwise it shows the switch button only once the total reaches 3000 ms: 2500 hides it and
     * 3000 shows it.
     */
    private int checkDuration() {
        if (isFinishing() || null == mediaObject) {
            return 0;
        }

        int duration = mediaObject.getDuration();
        if (duration < 3000) {
            if (duration == 0) {
                // With nothing recorded, the mode button comes back and delete is hidden.
                modeCheck.setVisibility(View.VISIBLE);
                deleteCheck.setVisibility(View.GONE);
            }
            // INVISIBLE keeps the button's space in the layout, so the controls do not shift.
            if (switchButton.getVisibility() != View.INVISIBLE) switchButton.setVisibility(View.INVISIBLE);
        } else {
            if (switchButton.getVisibility() != View.VISIBLE) switchButton.setVisibility(View.VISIBLE);
        }
        return duration;
    }

    @Override
    public void onBackPressed() {
        // Back first cancels a pending delete mark. With recorded content (over 1 ms) it asks for
        // confirmation, where the negative button runs DiscardClickListener and the positive one
        // only closes the dialog. With nothing recorded it deletes the media and closes.
        if (null != deleteCheck && deleteCheck.isChecked()) {
            cancelDelete();
        } else if (null != mediaObject && mediaObject.getDuration() > 1) {
            new AlertDialog.Builder(this).setTitle(R.string.hint).setMessage(R.string.record_camera_exit_dialog_message)
                    .setNegativeButton(R.string.cancel, new DiscardClickListener(this))
                    .setPositiveButton(R.string.confirm, null).setCancelable(false).show();
        } else {
            if (null != mediaObject) {
                mediaObject.delete();
            }
            finish();
            overridePendingTransition(R.anim.activity_camera_close_enter, R.anim.activity_camera_close_exit);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Any click cancels the pending 10-second limit message.
        if (focusHandler.hasMessages(1)) {
            focusHandler.removeMessages(1);
        }

        // Tapping any control other than delete first clears a pending delete mark, so the mark
        // only lasts until the next unrelated action.
        if (id != R.id.record_delete && null != mediaObject) {
            MediaPart part = mediaObject.getCurrentPart();
            if (null != part && part.remove) {
                part.remove = false;
                deleteCheck.setChecked(false);
                if (null != progressBar) progressBar.invalidate();
            }
        }

        switch (id) {
        case R.id.record_cancel:
            onBackPressed();
            break;
        case R.id.torch_button:
            // The torch is ignored when there is no recorder or the front camera is active.
            if (null != recorder && recorder.isFrontCamera() || null == recorder) {
                break;
            }

            recorder.toggleFlashMode();
            break;
        case R.id.mode_button:
            // The flash is turned off before switching cameras. After the switch, the torch button
            // is enabled only for the back camera.
            if (torchCheck.isChecked()) {
                if (null != recorder) {
                    recorder.toggleFlashMode();
                }
                torchCheck.setChecked(false);
            }
            if (null != recorder) {
                recorder.switchCamera();
            }
            if (recorder.isFrontCamera()) {
                torchCheck.setEnabled(false);
            } else {
                torchCheck.setEnabled(true);
            }

            break;
        case R.id.switch_button:
            // Encoding reports back through onEncodeStart, onEncodeComplete or onEncodeError.
            recorder.startEncoding();
            break;
        case R.id.record_delete:
            if (null != mediaObject) {
                MediaPart part = mediaObject.getCurrentPart();
                if (null != part) {
                    // Delete takes two taps: the first marks the current part and checks the
                    // button, the second removes that part and unchecks it. The progress bar and
                    // duration checks run after either tap.
                    if (part.remove) {
                        ready = true;
                        part.remove = false;
                        mediaObject.removePart(part, true);
                        deleteCheck.setChecked(false);
                    } else {
                        part.remove = true;
                        deleteCheck.setChecked(true);
                    }
                }
                if (null != progressBar) progressBar.invalidate();
                checkDuration();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        created = false;
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity is visible so it does not dim during recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        loadDimensions();
        initViews();
        created = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The segment is stopped before the recorder is released. suppressRelease then skips
        // release for this one pause only, since it is reset straight after.
        stopRecording();

        UtilityAdapter.freeFilterParser();

        if (!suppressRelease && null != recorder) {
            recorder.release();
        }
        suppressRelease = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Freed before it is initialized, so each resume starts from a new filter parser.
        UtilityAdapter.freeFilterParser();
        UtilityAdapter.initFilterParser();

        // The first resume builds the recorder. Later resumes re-prepare the same recorder and
        // MediaObject, reset the torch checkbox to off and rebind the progress bar.
        if (recorder == null) {
            initRecorder();
        } else {
            torchCheck.setChecked(false);
            recorder.prepare();
            progressBar.setData(mediaObject);
        }
    }

    @Override
    public void onEncodeStart() {
        showProgressDialog(this);
    }

    @Override
    public void onEncodeComplete() {
        // The thumbnail is built off the UI thread by ThumbnailAction, then RecordCompleteAction
        // runs when that work is done.
        new AsyncJob.AsyncJobBuilder<Boolean>().doInBackground(new ThumbnailAction(this)).doWhenFinished(new RecordCompleteAction(this)).create()
                .start();
    }

    @Override
    public void onEncodeError() {
        // Closes the dialog opened in onEncodeStart before showing the error toast.
        dismissProgressDialog();
        Toast.makeText(MediaRecorderActivity.this, R.string.record_camera_progress_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEncodeProgress(int progress) {
        ErrorLogger.log("[MediaRecorderActivity]onEncodeProgress..." + progress);
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onAudioError(int error, String info) {

    }

    @Override
    public void onVideoError(int width, int height) {

    }

}
