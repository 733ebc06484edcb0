// Replacement for UniversalVideoView 1.1.0 (the app's modified copy): UniversalVideoView, a plain view that keeps the
// video path, the playing state and the position, tells its callback about start and pause, and reports completion
// when a clip has played for CLIP_DURATION ms. Nothing is decoded.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class UniversalVideoView extends SurfaceView {
    /** Every clip counts as this long, the limit of the app's recorder. */
    private static final int CLIP_DURATION = 10000;

    private String mPath;
    private UniversalMediaController mMediaController;
    private VideoViewCallback mVideoViewCallback;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private boolean mTargetPlaying;
    private boolean mPlaying;
    private int mSeekPosition;
    private long mStartedAt;

    private final Runnable mCompletionTask = new Runnable() {
        @Override
        public void run() {
            mPlaying = false;
            mTargetPlaying = false;
            mSeekPosition = CLIP_DURATION;
            if (mOnCompletionListener != null) {
                // The listener gets null here, where Android's MediaPlayer passes the player that
                // finished.
                mOnCompletionListener.onCompletion(null);
            }
        }
    };

    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(UniversalMediaController controller) {
        mMediaController = controller;
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        mVideoViewCallback = callback;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /** A start asked for before the path arrived begins playing now. */
    public void setVideoPath(String path) {
        removeCallbacks(mCompletionTask);
        mPath = path;
        mPlaying = false;
        mSeekPosition = 0;
        if (mTargetPlaying) {
            if (mMediaController != null) {
                mMediaController.hideLoading();
            }
            if (mVideoViewCallback != null) {
                mVideoViewCallback.onBufferingEnd(null);
            }
            start();
        }
    }

    public void start() {
        mTargetPlaying = true;
        if (mPath == null) {
            if (mMediaController != null) {
                mMediaController.showLoading();
            }
            if (mVideoViewCallback != null) {
                mVideoViewCallback.onBufferingStart(null);
            }
            return;
        }
        if (mPlaying) {
            return;
        }
        if (mSeekPosition >= CLIP_DURATION) {
            mSeekPosition = 0;
        }
        mPlaying = true;
        mStartedAt = SystemClock.uptimeMillis();
        postDelayed(mCompletionTask, CLIP_DURATION - mSeekPosition);
        // Callbacks in this stub get null as the MediaPlayer, where the library hands them its
        // player.
        if (mVideoViewCallback != null) {
            mVideoViewCallback.onStart(null);
        }
    }

    public void pause() {
        mTargetPlaying = false;
        if (!mPlaying) {
            return;
        }
        mSeekPosition = getCurrentPosition();
        mPlaying = false;
        removeCallbacks(mCompletionTask);
        if (mVideoViewCallback != null) {
            mVideoViewCallback.onPause(null);
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void seekTo(int msec) {
        mSeekPosition = Math.max(0, Math.min(msec, CLIP_DURATION));
        if (mPlaying) {
            removeCallbacks(mCompletionTask);
            mStartedAt = SystemClock.uptimeMillis();
            postDelayed(mCompletionTask, CLIP_DURATION - mSeekPosition);
        }
    }

    public int getCurrentPosition() {
        if (!mPlaying) {
            return mSeekPosition;
        }
        return (int) Math.min(CLIP_DURATION, mSeekPosition + SystemClock.uptimeMillis() - mStartedAt);
    }

    public int getDuration() {
        return mPath != null ? CLIP_DURATION : -1;
    }

    /**
     * Only the callback is told; the library's view also switches the activity's orientation and
     * resizes itself.
     */
    public void setFullscreen(boolean fullscreen) {
        if (mVideoViewCallback != null) {
            mVideoViewCallback.onScaleChange(fullscreen);
        }
    }

    /** Called by the app when a clip has ended: the next start plays it from the beginning. */
    public void onPlayCompleted() {
        mSeekPosition = 0;
    }
}
