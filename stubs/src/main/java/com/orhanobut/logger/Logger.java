// Stand-in for orhanobut's logger: plain, only the tag setting the app calls.
package com.orhanobut.logger;

public class Logger {

    public static void init(String tag) {
    }
}
