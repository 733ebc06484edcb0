/*
 * Static helpers shared by activities: routing a target-type byte to the matching screen or
 * browser, reading stored config JSON into a ConfigModel, snapping a numeric rating to half steps,
 * picking default avatars and sex badges, formatting chat timestamps relative to now, colouring
 * part of a TextView and showing toasts only in debug mode. Nothing here holds state across calls
 * except the config field, and no method depends on another being called first.
 */
package com.garvoza.zbx.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.enums.TargetEnum;
import com.garvoza.zbx.model.ConfigModel;
import com.garvoza.zbx.ui.activity.AuthPhotoActivity;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.RechargeActivity;
import com.garvoza.zbx.ui.activity.SettingActivity;
import com.garvoza.zbx.ui.activity.UserInfo_M_to_W_Activity;
import com.garvoza.zbx.ui.activity.WebViewActivity;

import java.util.UUID;

public class AiAiUtil {
    /**
     * Private and only read by getConfigModel, never assigned in this class.
     */
    private static ConfigModel configModel = null;

    /**
     * Resolves the byte through TargetEnum and starts one activity; a byte with no enum match does
     * nothing. The url is only used by the two webview targets.
     */
    public static void appSkip(BaseActivity baseActivity, byte type, String url) {
        // The null check keeps the switch below from receiving null, which would throw.
        if (TargetEnum.getType(type) != null) {
            switch (TargetEnum.getType(type)) {
                case INFO:
                    baseActivity.startActivity(new Intent(baseActivity, UserInfo_M_to_W_Activity.class));// 此处是M to W
                    break;
                case PAY:
                    baseActivity.startActivity(new Intent(baseActivity, RechargeActivity.class));
                    break;
                case OUTER_WEBVIEW:
                    Intent intent = new Intent();
                    // Opens the url through whatever app handles the VIEW action (usually a
                    // browser), not inside this app.
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    baseActivity.startActivity(intent);
                    break;
                case INNER_WEBVIEW:
                    Intent intentX = new Intent(baseActivity, WebViewActivity.class);
                    // WebViewActivity gets the url plus a fixed title under the "url" and "title"
                    // extras.
                    intentX.putExtra("url", url);
                    intentX.putExtra("title", "活动主页");
                    baseActivity.startActivity(intentX);
                    break;
                case SETTING:
                    baseActivity.startActivity(new Intent(baseActivity, SettingActivity.class));
                    break;
                case AUTH:
                    baseActivity.startActivity(new Intent(baseActivity,AuthPhotoActivity.class));
                    break;
                default:
                    // do nothing
                    break;
            }
        }
    }

    /**
     * 获取配置信息的实体
     */
    public static ConfigModel getConfigModel() {
        // When configModel is null, the JSON saved under the CONFIG key is parsed; a blank stored
        // string leaves the result null.
        ConfigModel model = null;
        if (configModel == null) {
            String configStr = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.CONFIG, "");
            if (!StringUtil.isBlank(configStr))
                model = JsonUtil.Json2T(configStr, ConfigModel.class);
        }
        return model;
    }

    /**
     * 获取女神详情的返回数据评分
     */
    public static float getGirlRating(double ratings) {
        // Rounds down to the nearest half step, except that any value above 0 and below 1.5
        // becomes 1. For example 3.7 gives 3.5 and 0.3 gives 1. Zero, negatives, values above 5
        // and NaN give 0.
        float rating;
        if (0.0 < ratings && ratings < 1.5) {
            rating = 1;
        } else if (1.5 <= ratings && ratings < 2.0) {
            rating = (float) 1.5;
        } else if (2.0 <= ratings && ratings < 2.5) {
            rating = 2;
        } else if (2.5 <= ratings && ratings < 3.0) {
            rating = (float) 2.5;
        } else if (3.0 <= ratings && ratings < 3.5) {
            rating = 3;
        } else if (3.5 <= ratings && ratings < 4.0) {
            rating = (float) 3.5;
        } else if (4.0 <= ratings && ratings < 4.5) {
            rating = 4;
        } else if (4.5 <= ratings && ratings < 5.0) {
            rating = (float) 4.5;
        } else if (5.0 == ratings) {
            rating = 5;
        } else {
            rating = 0;
        }
        return rating;
    }

    public static int getHeadDefaultCirclePhoto(int sex) {
        // Sex 1 selects the boy image; every other value, including 0, falls to the girl image.
        return sex == 1 ? R.drawable.icon_boy_default_head : R.drawable.icon_girl_default_head;
    }

    public static int getHeadDefaultRroundPhoto(int sex) {
        return sex == 1 ? R.drawable.icon_boy_default_head_round : R.drawable.icon_girl_default_head_round;
    }

    public static boolean isSysMessage(long userId) {
        // User ids below 200 are treated as system senders.
        return userId < 200;
    }

    public static String getRandomStr() {
        // A random UUID without its hyphens, so 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * sendTime 单位ms
     */
    public static String messageFormatTime(long sendTime) {
        // Checks run newest first and the first match wins. A time after today's start shows as
        // HH:mm.
        if (sendTime > DateUtil.getDayBegin(System.currentTimeMillis())) {
            return DateUtil.formatHHmm(sendTime);
        } else if (sendTime > DateUtil.getDayBegin(DateUtil.getDayBegin(System.currentTimeMillis()) - 3000 * 1000L)) {
            return "昨天 " + DateUtil.formatHHmm(sendTime);
        } else if (sendTime > DateUtil.getDayBegin(DateUtil.getDayBegin(System.currentTimeMillis()) - 7 * 24 * 3600 * 1000L)) {
            return DateUtil.formatEHHmm(sendTime);
        } else {
            return DateUtil.formatMMddHHmm(sendTime);
        }
    }

    /**
     * 给 TextView 设置变色字段
     *
     * @param textView 需要改变的TextView
     * @param before   变色字段前的字符串
     * @param target   需要变色的字段
     * @param after    变色字段后的字符串
     * @param color    变色后的颜色
     */
    public static void setSpanText(TextView textView, String before, String target, String after, int color) {
        // Appends to existing text rather than replacing it, so callers must clear the view first
        // if needed.
        textView.append(before);
        SpannableString spannableString = new SpannableString(target);
        // The span covers the whole target; EXCLUSIVE_EXCLUSIVE keeps text later inserted at
        // either edge uncoloured.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spannableString);
        textView.append(after);
    }

    public static void setUserSexAndAge(LinearLayout linearLayout, TextView textView, ImageView imageView, long birth, int sex) {
        // Sex 1 gets the blue male badge; any other value gets the pink female one.
        imageView.setBackgroundResource(sex == 1 ? R.drawable.icon_boy : R.drawable.icon_female);
        linearLayout.setBackgroundResource(sex == 1 ? R.drawable.bg_blue_ellipse : R.drawable.bg_pink_ellipse);
        // When birth fails the check the age text is blanked; otherwise the age is truncated to
        // whole years.
        if (NumericUtil.isNotNullOr0(birth))
            textView.setText("" + (int) DateUtil.birth2Age(birth));
        else
            textView.setText("");
    }

    public static void showDebugToast(Context context, String toast) {
        // Shows the toast only while AppGlobals.debugMode is set.
        if (AppGlobals.debugMode) {
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showDebugToast(Context context, int res) {
        if (AppGlobals.debugMode) {
            Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
        }
    }
}
