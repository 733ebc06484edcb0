/*
 * Logs recorder errors and messages to Logcat under one tag, but only while RecordingState reports
 * that recording is enabled.
 */
package com.garvoza.zbx.recorder.log;

import android.util.Log;

import com.garvoza.zbx.recorder.camera.util.RecordingState;

/**
 * 录像模块日志, 仅在 CameraRecorder.setEnabled(true) 后输出
 */
public class ErrorLogger {

    private static final String TAG = "CameraRecorder";

    public static void log(Throwable e) {
        if (RecordingState.isEnabled()) {
            // The throwable is passed along so its stack trace is logged too.
            Log.e(TAG, e.toString(), e);
        }
    }

    public static void log(String msg) {
        if (RecordingState.isEnabled()) {
            Log.d(TAG, msg);
        }
    }
}
