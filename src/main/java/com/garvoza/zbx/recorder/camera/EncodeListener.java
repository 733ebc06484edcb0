/*
 * Callbacks for joining recorded segments into one video.
 */
package com.garvoza.zbx.recorder.camera;

/**
 * 视频合成回调
 */
public interface EncodeListener {

    void onEncodeStart();

    void onEncodeProgress(int progress);

    void onEncodeComplete();

    void onEncodeError();
}
