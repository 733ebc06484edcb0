package com.garvoza.zbx.recorder.camera;

/**
 * 只用一个摄像头录制的录制器, 录制开始后不能切换前后摄像头
 */
public class SingleCameraRecorder extends BasicCameraRecorder {
}
