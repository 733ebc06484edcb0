/*
 * Tracks one recording: an output directory and an ordered list of segment parts. Each part has
 * its own numbered mp4 file in that directory and its own timing. Recorders add parts with
 * buildMediaPart and drop failed ones with removePart; the joiner reads the list and the output
 * path.
 */
package com.garvoza.zbx.recorder.camera.model;

import android.os.SystemClock;

import com.garvoza.zbx.recorder.camera.util.FileUtil;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedList;

/**
 * 一次录制: 输出目录及其中按顺序录下的分段
 */
public class MediaObject implements Serializable {

    private final String key;

    private final String outputDirectory;

    private final LinkedList<MediaPart> mediaParts = new LinkedList<MediaPart>();

    public MediaObject(String key, String outputDirectory) {
        this.key = key;
        this.outputDirectory = outputDirectory;
    }

    public String getOutputDirectory() {
        return outputDirectory;
    }

    /** 合成后的视频 */
    public String getOutputTempVideoPath() {
        // The joined output lives beside the parts; key "a" in directory "/v" gives "/v/a.mp4".
        return outputDirectory + File.separator + key + ".mp4";
    }

    public LinkedList<MediaPart> getMedaParts() {
        return mediaParts;
    }

    /** 新建一段并从现在开始计时 */
    public MediaPart buildMediaPart() {
        MediaPart part = new MediaPart();
        // The index is one past the last part's index, not the list size; with parts 0 and 1,
        // removing part 1 makes the next part 1 again, reusing "1.mp4".
        part.index = mediaParts.isEmpty() ? 0 : mediaParts.getLast().index + 1;
        part.mediaPath = outputDirectory + File.separator + part.index + ".mp4";
        // Uses the uptime clock, so wall-clock changes do not affect durations, but deep sleep is
        // not counted.
        part.startTime = SystemClock.uptimeMillis();
        mediaParts.add(part);
        return part;
    }

    public MediaPart getCurrentPart() {
        return mediaParts.isEmpty() ? null : mediaParts.getLast();
    }

    public void removePart(MediaPart part, boolean deleteFile) {
        // MediaPart does not override equals, so only this exact instance is removed.
        mediaParts.remove(part);
        if (deleteFile) {
            FileUtil.deleteFileByPath(part.mediaPath);
        }
    }

    /** 各段时长之和, 录制中的一段计到现在 */
    public int getDuration() {
        // For example, a finished 3000 ms part plus one running for 1200 ms gives 4200.
        int duration = 0;
        for (MediaPart part : mediaParts) {
            duration += part.getDuration();
        }
        return duration;
    }

    public void delete() {
        mediaParts.clear();
        FileUtil.deleteDirectoryByPath(outputDirectory);
    }

    public static class MediaPart implements Serializable {

        public int index;

        public String mediaPath;

        public long startTime;

        /** 结束前为 -1 */
        public int duration = -1;

        /** 已标记待删除 */
        public boolean remove;

        public int getDuration() {
            // While duration is still -1 the part is running, and its time is measured up to now.
            return duration >= 0 ? duration : (int) (SystemClock.uptimeMillis() - startTime);
        }

        public void stop() {
            duration = (int) (SystemClock.uptimeMillis() - startTime);
        }
    }
}
