/*
 * Holds one process-wide boolean behind a static setter and getter; it is false until setEnabled
 * is called.
 */
package com.garvoza.zbx.recorder.camera.util;

public class RecordingState {

    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        RecordingState.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

}
