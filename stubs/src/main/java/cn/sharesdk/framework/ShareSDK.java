// Stand-in for ShareSDK's ShareSDK entry point (third-party sign-in service): hands out platforms, keeps no session.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }

    public static Platform getPlatform(final String name) {
        return new Platform() {
            @Override
            public String getName() {
                return name;
            }
        };
    }

    public static void removeCookieOnAuthorize(boolean remove) {
    }
}
