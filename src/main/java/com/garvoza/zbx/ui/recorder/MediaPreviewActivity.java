/*
 * Plays one video in a square area as wide as the screen, with a cover image over it until
 * playback starts. Intent extras drive the screen: "state" picks the action button (0 hidden, 1
 * delete, 2 upload), "image" is the cover, "output" is the video used for upload, and
 * "isAutoStart" starts playback at once. Small listener classes hold this activity and reach its
 * package-visible fields to toggle playback, finish, delete or upload and reset the play icon. The
 * playback position is captured in onPause and carried across recreation through the instance
 * state bundle.
 */
package com.garvoza.zbx.ui.recorder;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.garvoza.zbx.R;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.widget.image.ImageLoader;

public class MediaPreviewActivity extends BaseActivity implements UniversalVideoView.VideoViewCallback {

    View loadingView;

    View controlsView;

    View surfaceLayout;

    int frameHeight;

    TextView playToggle;

    ImageView coverView;

    int requestMode;

    private int seekPosition;

    int mediaState = 0;

    boolean autoStart = false;

    /**
     * Hides the cover so the video surface shows, then flips between play and pause. The button
     * icon is not changed here but by the onStart and onPause callbacks.
     */
    final void togglePlayback() {
        coverView.setVisibility(View.GONE);
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }

    private void scheduleLayout() {
        // post queues PreviewInitRunnable on the UI thread, so it runs after onCreate has returned
        // and the view is attached.
        loadingView.post(new PreviewInitRunnable(this));
    }

    @Override
    public void onPause(MediaPlayer mp) {
        Log.d("MediaPreviewActivity", "onPause UniversalVideoView callback");
        // A paused player shows the play icon. onStart switches the same button to the pause icon.
        playToggle.setBackgroundResource(R.drawable.record_play_selector);
    }

    @Override
    public void onStart(MediaPlayer mp) {
        Log.d("MediaPreviewActivity", "onStart UniversalVideoView callback");
        playToggle.setBackgroundResource(R.drawable.preview_btn_pause_selector);
    }

    @Override
    public void onBufferingStart(MediaPlayer mp) {
        Log.d("MediaPreviewActivity", "onBufferingStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingEnd(MediaPlayer mp) {
        Log.d("MediaPreviewActivity", "onBufferingEnd UniversalVideoView callback");
    }

    UniversalVideoView videoView;

    UniversalMediaController mediaController;

    @Override
    public void onBackPressed() {
        // Back leaves fullscreen first when it is on, and only otherwise closes the activity.
        if (fullscreen) videoView.setFullscreen(false); else super.onBackPressed();
    }

    private boolean fullscreen;

    @Override
    public void onScaleChange(boolean isFullscreen) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop__activity_preview);
        // The screen is locked to portrait, so the square sizing below always uses the portrait
        // screen width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The state is 0 when missing, which hides the action button further down.
        mediaState = getIntent().getIntExtra("state", 0);

        loadingView = findViewById(R.id.loading_progress_view);
        controlsView = findViewById(R.id.record_area);
        surfaceLayout = findViewById(R.id.surface_layout);
        playToggle = (TextView) findViewById(R.id.play_toggle);
        coverView = (ImageView) findViewById(R.id.cover_view);

        // findViewById parameters must be id of UniversalVideoView
        videoView = (UniversalVideoView) findViewById(R.id.videoView);

        mediaController = (UniversalMediaController) findViewById(R.id.media_controller);

        videoView.setMediaController(mediaController);

        // One LayoutParams object sizes both the video and the cover to the same screen-width
        // square, so the cover lies exactly over the video.
        FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        layout.width = mScreenWidth;
        layout.height = mScreenWidth;
        videoView.setLayoutParams(layout);
        coverView.setLayoutParams(layout);

        scheduleLayout();

        videoView.setVideoViewCallback(this);
        videoView.setOnCompletionListener(new PreviewCompletionListener(this));
        findViewById(R.id.preview_back_btn).setOnClickListener(new PreviewFinishListener(this));

        TextView deleteButton = (TextView) findViewById(R.id.preview_delete_btn);
        // For example, state 2 shows "上传" (upload), state 1 shows "删除" (delete), and state 0 hides
        // the button whatever its text.
        deleteButton.setText(mediaState == 2 ? "上传" : "删除");
        deleteButton.setVisibility(mediaState == 0 ? View.GONE : View.VISIBLE);
        deleteButton.setOnClickListener(new PreviewDeleteListener(this));
        findViewById(R.id.play_toggle).setOnClickListener(new PreviewToggleListener(this));

        // The cover shows the placeholder drawable until the "image" URL has loaded.
        ImageLoader.loadImage(this, null, getIntent().getStringExtra("image"), coverView, R.drawable.bg_preloading_user_media);
        autoStart = getIntent().getBooleanExtra("isAutoStart", false);
        if (autoStart) {
            togglePlayback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("MediaPreviewActivity", "onPause ");
        if (videoView != null && videoView.isPlaying()) {
            // The position is stored only when the video is actually playing, so pausing an idle
            // player keeps the earlier value.
            seekPosition = videoView.getCurrentPosition();
            Log.d("MediaPreviewActivity", "onPause mSeekPosition=" + seekPosition);
            videoView.pause();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Reads back the value written under the same key in onSaveInstanceState.
        seekPosition = bundle.getInt("SEEK_POSITION_KEY");
        Log.d("MediaPreviewActivity", "onRestoreInstanceState Position=" + seekPosition);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        Log.d("MediaPreviewActivity", "onSaveInstanceState Position=" + videoView.getCurrentPosition());
        // Saves the position captured in the last onPause, not the current position that the log
        // line above prints.
        bundle.putInt("SEEK_POSITION_KEY", seekPosition);
    }

}
