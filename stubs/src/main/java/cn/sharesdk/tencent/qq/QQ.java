// Stand-in for ShareSDK's QQ platform (third-party sign-in, see cn.sharesdk.framework.Platform).
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ(Context context) {
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected HashMap<String, Object> userInfo(PlatformDb account) {
        HashMap<String, Object> res = super.userInfo(account);
        // Sole key here; real QQ results also carry nickname and gender.
        res.put("figureurl_qq_2", account.getUserIcon());
        return res;
    }
}
