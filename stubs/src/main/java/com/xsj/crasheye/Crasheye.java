// Stand-in for the Crasheye crash-reporting SDK: plain, reports nothing.
package com.xsj.crasheye;

import android.content.Context;

public class Crasheye {

    public static void init(Context context, String appKey) {
    }
}
