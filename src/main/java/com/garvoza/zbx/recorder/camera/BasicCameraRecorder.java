/*
 * Records each segment with a new MediaRecorder on the shared camera. startRecord adds a part to
 * the MediaObject, unlocks the camera and starts writing to that part's file. stopRecord fixes the
 * part's duration, stops and releases the recorder, and locks the camera again. Errors raised by
 * the recorder while it runs go to the RecorderCallback.
 */
package com.garvoza.zbx.recorder.camera;

import android.media.MediaRecorder;

import com.garvoza.zbx.recorder.camera.model.MediaObject.MediaPart;
import com.garvoza.zbx.recorder.log.ErrorLogger;

/**
 * 默认录制器: 每一段由系统 MediaRecorder 录成一个 mp4
 */
public class BasicCameraRecorder extends AbstractCameraRecorder implements MediaRecorder.OnErrorListener {

    private MediaRecorder mediaRecorder;

    /** 开始录制新的一段, 失败返回 null */
    @Override
    public MediaPart startRecord() {
        // Needs prepare and setOutputDirectory first; otherwise null is returned and nothing is
        // recorded.
        if (camera == null || mediaObject == null) {
            return null;
        }
        // The part joins the list before any setup, so the catch below must remove it and delete
        // its file.
        MediaPart part = mediaObject.buildMediaPart();
        try {
            // MediaRecorder can use the camera only after unlock; releaseRecorder locks it again
            // on every exit path.
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setOnErrorListener(this);
            // MediaRecorder requires this order: sources, then output format, then encoders and
            // sizes, then output file, prepare and start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoSize(640, 480);
            mediaRecorder.setVideoEncodingBitRate(2 * 1024 * 1024);
            // A hint of 270 for the front camera and 90 for the back camera so players show the
            // clip upright, matching the 90-degree preview.
            mediaRecorder.setOrientationHint(isFrontCamera() ? 270 : 90);
            mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
            mediaRecorder.setOutputFile(part.mediaPath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            return part;
        } catch (Exception e) {
            ErrorLogger.log(e);
            mediaObject.removePart(part, true);
            releaseRecorder();
            return null;
        }
    }

    @Override
    public void stopRecord() {
        if (mediaRecorder == null) {
            return;
        }
        // The last part is the one being recorded; its duration is fixed before the recorder is
        // stopped.
        MediaPart part = mediaObject.getCurrentPart();
        part.stop();
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // 太短的一段没有数据, 丢弃
            ErrorLogger.log(e);
            mediaObject.removePart(part, true);
        }
        releaseRecorder();
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        // camera must still be non-null here, because lock is called on it unconditionally.
        camera.lock();
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        if (recorderCallback != null) {
            recorderCallback.onVideoError(what, extra);
        }
    }
}
