/*
 * Clickable span for jump tags. When tapped, it turns its numeric target id into a TargetEnum and
 * then starts the matching screen, opens a web page or sends a greeting. The extras map holds the
 * per-target ext values from the jump tags, and only the private-chat case reads it. The span
 * draws underlined in the shared link color.
 */
package com.garvoza.zbx;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garvoza.zbx.enums.TargetEnum;
import com.garvoza.zbx.net.task.RecommendGreetTask;
import com.garvoza.zbx.ui.activity.AuthPhotoActivity;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.MainGirlActivity;
import com.garvoza.zbx.ui.activity.PhoneBindActivity;
import com.garvoza.zbx.ui.activity.RechargeActivity;
import com.garvoza.zbx.ui.activity.SettingActivity;
import com.garvoza.zbx.ui.activity.UserInfoEditActivity;
import com.garvoza.zbx.ui.activity.UserInfo_Woman_Activity;
import com.garvoza.zbx.ui.activity.WebViewActivity;
import com.garvoza.zbx.util.StringUtil;

import java.util.Map;

final class TargetLinkSpan extends ClickableSpan {
    final int targetId;
    final BaseActivity activity;
    /**
     * Keyed by Integer target id with String values, as built by
     * RichTextFormatter.parseJumpTargets. The tap handler checks it for null and empty before use.
     */
    final Map extras;

    TargetLinkSpan(int i, BaseActivity basecontext, Map map) {
        super();
        targetId = i;
        activity = basecontext;
        extras = map;
    }

    public void onClick(View view) {
        BaseActivity basecontext;
        TargetEnum targetEnum = TargetEnum.getType(targetId);
        // Ids with no matching TargetEnum make the tap do nothing.
        if (targetEnum == null)
            return;
        switch (targetEnum) {
            case SERVER_MAIN:
                // Acts only if BaseActivity.getActivity returns a MainGirlActivity instance. In
                // that case it sends a refresh broadcast and then calls clearAllExcept with that
                // instance; otherwise the tap is ignored.
                basecontext = BaseActivity.getActivity(MainGirlActivity.class);
                if (basecontext != null) {
                    activity.sendBroadcast(new Intent("com.garvoza.zbx.REFRESH_MAIN_GIRL"));
                    BaseActivity.clearAllExcept(basecontext);
                }
                break;
            case AUTH:
                activity.startActivity(new Intent(activity, AuthPhotoActivity.class));
                break;
            case PAY:
                activity.startActivity(new Intent(activity, RechargeActivity.class));
                break;
            case SETTING:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                break;
            case BIND_PHONE:
                activity.startActivity(new Intent(activity, PhoneBindActivity.class));
                break;
            case SERVER_PERSON_PAGE:
                activity.startActivity(new Intent(activity,
                        UserInfo_Woman_Activity.class));
                break;
            case USER_UPDATE_PAGE:
                activity.startActivity(new Intent(activity, UserInfoEditActivity.class));
                break;
            case SERVER_STAR_PAGE:
                Intent intent;
                intent = new Intent(activity, WebViewActivity.class);
                // Needs AppGlobals.currentUser to be set, since its id and token go into the
                // query.
                String url = "http://www.appserver.example/res/web/zbx/static/girls_level.html?uid=" + AppGlobals.currentUser.getUserId() + "&skey=" + AppGlobals.currentUser.getToken();
                intent.putExtra("url", url);
                intent.putExtra("title", "我的星级");
                activity.startActivity(intent);
                break;
            case SERVER_PRIVATE_CHAT:
            	if (extras != null && extras.size() > 0) {
                    // get(targetId) autoboxes to Integer, matching the keys parseJumpTargets
                    // stores. For "[jump=9 ext=123]" the value is "123", parsed as user id 123.
                    // The regex admits only digits, but a value beyond long range makes
                    // Long.parseLong throw.
                    String id = (String) extras.get(targetId);
                    if (!StringUtil.isBlank(id)) {
                        long userId = Long.parseLong(id);
                        new RecommendGreetTask(activity).sendGreet(userId);
                    }
                }
            // The private-chat case has no break and falls into this default, which only exits the
            // switch.
            default:
                break;
        }
    }

    public void updateDrawState(TextPaint textpaint) {
        textpaint.setColor(Color.parseColor("#ffeb5b"));
        textpaint.setUnderlineText(true);
    }
}
