// Stand-in for yixia VCamera's native UtilityAdapter (JNI filter engine): plain, does nothing.
package com.yixia.videoeditor.adapter;

public class UtilityAdapter {

    public static void initFilterParser() {
    }

    public static void freeFilterParser() {
    }
}
