/*
 * Receives error codes from video or audio recording.
 */
package com.garvoza.zbx.recorder.camera;

/**
 * 录制出错回调
 */
public interface RecorderCallback {

    void onVideoError(int what, int extra);

    void onAudioError(int what, String message);
}
