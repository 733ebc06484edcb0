// Stand-in for the Agora RTC SDK 1.x VideoCanvas: the view a stream would render into (nothing renders here).
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;

    public VideoCanvas(View view) {
    }

    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
