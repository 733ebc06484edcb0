// Replacement for waynell VideoListPlayer 1.0: TextureVideoView, a plain view that keeps the video path and whether it
// is playing, paused or stopped. Nothing is decoded.
package com.waynell.videolist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class TextureVideoView extends TextureView {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 2;

    private String mPath;
    private int mState = STATE_IDLE;

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        if (path == null || !path.equals(mPath)) {
            mPath = path;
            mState = STATE_IDLE;
        }
    }

    public void start() {
        if (mPath != null) {
            mState = STATE_PLAYING;
        }
    }

    public void pause() {
        if (mState == STATE_PLAYING) {
            mState = STATE_PAUSED;
        }
    }

    /** Plays on from a pause, or from the start after a stop. */
    public void resume() {
        start();
    }

    public void stop() {
        mState = STATE_IDLE;
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }
}
