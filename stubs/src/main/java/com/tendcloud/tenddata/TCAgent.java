// Stand-in for the TalkingData analytics SDK's TCAgent: plain, reports nothing.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;

public class TCAgent {

    public static void init(Context context) {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
