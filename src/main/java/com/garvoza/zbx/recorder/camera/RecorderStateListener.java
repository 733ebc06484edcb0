/*
 * Single callback for when a recorder is ready to use.
 */
package com.garvoza.zbx.recorder.camera;

/**
 * 录制器准备完成回调
 */
public interface RecorderStateListener {

    void onPrepared();
}
