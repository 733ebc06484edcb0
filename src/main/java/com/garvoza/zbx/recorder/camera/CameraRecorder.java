/*
 * Static recording settings: an output directory kept in a static field, and an on/off switch
 * passed on to RecordingState.
 */
package com.garvoza.zbx.recorder.camera;

import android.content.Context;

import com.garvoza.zbx.recorder.camera.util.RecordingState;

import java.io.File;

/**
 * 录像全局设置: 视频输出目录和录像开关
 */
public class CameraRecorder {

    private static String videoCacheDir;

    public static void setOutputDir(String dir) {
        videoCacheDir = dir;
    }

    public static String getVideoCacheDir() {
        return videoCacheDir;
    }

    public static void setEnabled(boolean enabled) {
        RecordingState.setEnabled(enabled);
    }

    /**
     * 创建输出目录
     */
    public static void init(Context context) {
        // setOutputDir must come first, because new File throws NullPointerException while the
        // directory is null; the context is not used.
        new File(videoCacheDir).mkdirs();
    }
}
