/*
 * Base for segment recorders. It owns the Camera, opens it in prepare, and starts the preview once
 * both the camera and the SurfaceHolder's surface exist, whichever comes second. Subclasses record
 * segments into the MediaObject created by setOutputDirectory. startEncoding then joins those
 * segment files on a background thread into the MediaObject's output path using MediaExtractor and
 * MediaMuxer, and reports the result to the EncodeListener on the main thread. toggleFlashMode and
 * manualFocus return false while no camera is open.
 */
package com.garvoza.zbx.recorder.camera;

import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.garvoza.zbx.recorder.camera.model.MediaObject;
import com.garvoza.zbx.recorder.camera.model.MediaObject.MediaPart;
import com.garvoza.zbx.recorder.log.ErrorLogger;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * 录制器基类: 摄像头预览, 闪光灯, 对焦, 前后切换, 以及把各段合成为一个视频
 */
public abstract class AbstractCameraRecorder implements SurfaceHolder.Callback {

    /**
     * Null until prepare succeeds and again after release; toggleFlashMode, manualFocus and
     * release all check it first.
     */
    protected Camera camera;

    /**
     * Facing used by the next prepare; switchCamera flips it between back and front.
     */
    protected int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    protected SurfaceHolder surfaceHolder;

    /**
     * Set and cleared by the surface callbacks; together with camera it decides whether prepare or
     * surfaceCreated starts the preview.
     */
    private boolean surfaceReady;

    protected MediaObject mediaObject;

    protected EncodeListener encodeListener;

    protected RecorderCallback recorderCallback;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static boolean isSupportFrontCamera() {
        // More than one camera is taken to mean that a front camera exists.
        return Camera.getNumberOfCameras() > 1;
    }

    public void setOnEncodeListener(EncodeListener listener) {
        encodeListener = listener;
    }

    public void setRecorderCallback(RecorderCallback callback) {
        recorderCallback = callback;
    }

    /**
     * Creates the directory and replaces any previous MediaObject, so earlier segments are no
     * longer tracked by this recorder.
     */
    public MediaObject setOutputDirectory(String key, String path) {
        new File(path).mkdirs();
        mediaObject = new MediaObject(key, path);
        return mediaObject;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
        holder.addCallback(this);
    }

    /** 打开摄像头, 预览界面已就绪时开始预览 */
    public void prepare() {
        // Calling prepare again while a camera is open does nothing.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(90);
            if (surfaceReady) {
                startPreview();
            }
        } catch (RuntimeException e) {
            ErrorLogger.log(e);
            // Camera.open or setDisplayOrientation may throw; a half-opened camera is released so
            // that camera stays null and a later prepare can retry.
            if (camera != null) {
                camera.release();
            }
            camera = null;
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            ErrorLogger.log(e);
        }
    }

    public abstract MediaPart startRecord();

    public abstract void stopRecord();

    public boolean isFrontCamera() {
        return cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /** 切换手电筒, 返回是否已打开 */
    public boolean toggleFlashMode() {
        if (camera == null) {
            return false;
        }
        Camera.Parameters params = camera.getParameters();
        // Torch is the only state treated as on: from torch it turns off, and from any other mode,
        // such as auto or null, it turns the torch on; the new state is returned.
        boolean on = !Camera.Parameters.FLASH_MODE_TORCH.equals(params.getFlashMode());
        params.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(params);
        return on;
    }

    public void switchCamera() {
        // The open camera is released before the other facing is opened; prepare then restarts the
        // preview if the surface is ready.
        release();
        cameraId = isFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        prepare();
    }

    /** 对焦到指定区域 */
    public boolean manualFocus(Camera.AutoFocusCallback callback, List<Camera.Area> areas) {
        if (camera == null) {
            return false;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            // Devices that report no focus areas still get a plain autofocus, just without the
            // areas.
            if (params.getMaxNumFocusAreas() > 0) {
                params.setFocusAreas(areas);
                camera.setParameters(params);
            }
            camera.autoFocus(callback);
            return true;
        } catch (RuntimeException e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    /** 后台合成各段, 完成后在主线程回调 */
    public void startEncoding() {
        // onEncodeStart is called on the caller's thread, before the worker starts.
        if (encodeListener != null) {
            encodeListener.onEncodeStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The segment list is read on the worker thread, so it should not change while
                // encoding runs.
                final boolean ok = concat(mediaObject.getMedaParts(), mediaObject.getOutputTempVideoPath());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the result is delivered, so a listener cleared
                        // in the meantime gets no callback.
                        if (encodeListener == null) {
                            return;
                        }
                        if (ok) {
                            encodeListener.onEncodeComplete();
                        } else {
                            encodeListener.onEncodeError();
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean concat(List<MediaPart> parts, String output) {
        // A single segment is only renamed to the output path, with no remuxing; renameTo's result
        // becomes the success flag.
        if (parts.size() == 1) {
            return new File(parts.get(0).mediaPath).renameTo(new File(output));
        }
        try {
            MediaMuxer muxer = new MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = null;
            long offset = 0;
            ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            for (MediaPart part : parts) {
                MediaExtractor extractor = new MediaExtractor();
                extractor.setDataSource(part.mediaPath);
                // Tracks and the rotation hint come from the first segment only; later segments
                // must have the same track count and order, because their indices map straight
                // into tracks.
                if (tracks == null) {
                    tracks = new int[extractor.getTrackCount()];
                    for (int i = 0; i < tracks.length; i++) {
                        MediaFormat format = extractor.getTrackFormat(i);
                        tracks[i] = muxer.addTrack(format);
                        if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                            muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                        }
                    }
                    // The muxer starts once, after all tracks are added; with an empty list it
                    // never starts, so stop throws and concat returns false.
                    muxer.start();
                }
                for (int i = 0; i < tracks.length; i++) {
                    // Every track is selected so that audio and video samples come out interleaved
                    // by time.
                    extractor.selectTrack(i);
                }
                long end = offset;
                while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                    info.offset = 0;
                    // Timestamps shift by offset; for example, if the first segment's latest
                    // sample is at 2,000,000 us, offset becomes 2,000,001 and the second segment's
                    // sample at 0 is written at 2,000,001.
                    info.presentationTimeUs = offset + extractor.getSampleTime();
                    info.flags = extractor.getSampleFlags();
                    muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                    // end tracks the latest timestamp across all tracks, not only the last sample
                    // read.
                    end = Math.max(end, info.presentationTimeUs);
                    extractor.advance();
                }
                extractor.release();
                // 下一段接在本段最后一帧之后
                offset = end + 1;
            }
            muxer.stop();
            muxer.release();
            return true;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    /** 释放摄像头 */
    public void release() {
        if (camera != null) {
            // The preview stops before release, and camera is set to null so that prepare can open
            // one again.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // If prepare ran before the surface existed, the preview starts here instead.
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared; the camera stays open until release.
        surfaceReady = false;
    }
}
