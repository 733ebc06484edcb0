/*
 * Holds the server endpoint addresses as string constants, each built by appending a fixed path to
 * one base address, plus two helpers that build the parameter maps sent with requests. commonParam
 * packs the signed-in user's id and token with OS, mode and channel values. commonPhoneInfo packs
 * device identifiers, OS details, an optional channel and the stored coordinates. Both helpers
 * return a new HashMap on every call, so a caller can add request-specific entries without
 * affecting other callers.
 */
package com.garvoza.zbx.service;

import com.garvoza.zbx.AiAiApplication;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.enums.OsEnum;
import com.garvoza.zbx.util.StringUtil;
import com.garvoza.zbx.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The class is declared abstract and has only static members, so it is never instantiated and
 * serves only as a holder for the constants and helpers.
 */
public abstract class ApiEndpoints {

    /**
     * The base is read from AppGlobals.tempText once, when this class is initialized, and every
     * endpoint below is concatenated at that same moment. The base must therefore be set before
     * any constant here is first used, and later changes to tempText do not reach the endpoints.
     */
    private static final String SERVER_URL = AppGlobals.tempText;

    // //////////////////////////////用户系统相关接口地址////////////////////////////
    // 用户登录
    public static final String LOGIN = SERVER_URL + "/aiai/encrypt/user/login";

    // 用户自动登录
    public static final String AUTO_LOGIN = SERVER_URL + "/aiai/user/autoLogin";

    // 手机用户注册
    public static final String REGISTER = SERVER_URL + "/aiai/encrypt/user/register";

    // 修改密码
    public static final String CHANGE_PASSWORD = SERVER_URL + "/aiai/user/updatePwd";

    // 获取验证码
    public static final String GET_IDENTIFYING_CODE = SERVER_URL + "/aiai/phone/getCheckCode";

    // 验证验证码
    public static final String CHECK_IDENTIFYING_CODE = SERVER_URL + "/aiai/phone/validCheckCode";

    // 更新用户信息
    public static final String UPDATE_USER = SERVER_URL + "/aiai/user/update";

    // 获取用户账户信息
    public static final String USER_BALANCE = SERVER_URL + "/aiai/balance/getBalance";

    // 关注用户
    public static final String USER_FOLLOW = SERVER_URL + "/aiai/relation/follow";

    // 心跳计时
    public static final String HEART_BEAT = SERVER_URL + "/aiai/video/vedioHeartBeat";

    // 用户待机接口
    public static final String USER_WAITING = SERVER_URL + "/aiai/video/toWait";

    // 获取用户信息
    public static final String USER_INFO = SERVER_URL + "/aiai/user/getUser";

    // 用户举报
    public static final String USER_ACCUSATION = SERVER_URL + "/aiai/system/report";

    // 用户认证
    public static final String USER_AUTH = SERVER_URL + "/aiai/auth/commitAuth";

    // 七牛图片上传token
    public static final String QINIU_IMAGE_TOKEN = SERVER_URL + "/aiai/image/upload";

    // 七牛视频上传token
    public static final String QINIU_VIDEO_TOKEN = SERVER_URL + "/aiai/video/upload";

    // 检查认证信息
    public static final String AUTH_CHECK = SERVER_URL + "/aiai/auth/user/check";

    // 发起聊天
    public static final String AV_CHAT = SERVER_URL + "/aiai/chat/videoChat";

    // 生成视频上传记录
    public static final String UPLOAD_VIDEO_INTRO = SERVER_URL + "/aiai/userMedia/addMedia";

    // 删除视频上传
    public static final String DELETE_VIDEO_INTRO = SERVER_URL + "/aiai/userMedia/deleteMedia";

    // 获取视频列表
    public static final String MY_VIDEO_LIST = SERVER_URL + "/aiai/userMedia/getMyMedia";

    // 检查手机号绑定状态
    public static final String NEED_BIND_PHONE = SERVER_URL + "/aiai/user/needBindPhone";

    // 女生打卡
    public static final String GIRL_PUNCH = SERVER_URL + "/aiai/auth/punch";

    // 提交聊天评价
    public static final String EVALUATE_COMMIT = SERVER_URL + "/aiai/evaluate/commit";

    // 更新用户头像
    public static final String UPDATE_USER_HEAD = SERVER_URL + "/aiai/user/updateFace";


    /********************* 主页相关 start ***********************/
    // 热门列表
    public static final String HOT_LIST = SERVER_URL + "/aiai/user/girlfrieds/hots";

    // 关注列表
    public static final String ATTEN_LIST = SERVER_URL + "/aiai/user/girlfrieds/attention";

    // 推荐列表
    public static final String RECOMMEND_LIST = SERVER_URL + "/aiai/user/girlfrieds/recommendeds";

    // 打招呼
    public static final String RECOMMEND_GREET = SERVER_URL + "/aiai/relation/greet";

    // 下载轮播图
    public static final String BANNER = SERVER_URL + "/aiai/user/adv/getAdv";

    /********************* 主页相关 end ***********************/

    // ///////////////////////////聊天系统相关接口地址////////////////////////////
    // 视频平台相关接口
    // 主叫发起呼叫
    public static final String APPLY_VIDEO = SERVER_URL + "/aiai/video/apply";

    // 用户响应
    public static final String REPLY_VIDEO = SERVER_URL + "/aiai/video/reply";

    // 取消呼叫
    public static final String CACEL_VIDEO = SERVER_URL + "/aiai/video/applyCancel";

    // 平台余额检测
    public static final String BALANCE_VIDEO = SERVER_URL + "/aiai/video/videoBalance";

    // 积分赠送
    public static final String POINT_VIDEO = SERVER_URL + "/aiai/video/videoPoint";

    // 开始计费
    public static final String START_VIDEO = SERVER_URL + "/aiai/video/start";

    // 结束计费
    public static final String END_VIDEO = SERVER_URL + "/aiai/video/end";

    // 礼物赠送
    public static final String VIDEO_SEND_GIFT = SERVER_URL + "/aiai/gift/buyInVideo";

    // 猜拳游戏相关接口
    // 发起猜拳
    public static final String CREATE_MORRA = SERVER_URL + "/aiai/game/creatMorra";

    // 用户猜拳
    public static final String GUESS_MORRA = SERVER_URL + "/aiai/game/guessMorra";

    // 游戏结束
    public static final String FINISH_MORRA = SERVER_URL + "/aiai/game/finish";

    // ///////////////////////////充值系统相关接口地址////////////////////////////
    // 点数充值列表
    public static final String RECHARGE_LIST = SERVER_URL + "/aiai/pay/getPayItem";

    // //////////////////////////配置系统相关接口地址////////////////////////////
    // 版本更新接口
    public static final String UPDATE_CHECK = SERVER_URL + "/aiai/android/update";

    // 反馈上传接口
    public static final String FEEDBACK = SERVER_URL + "/aiai/system/feedback";

    // 点数兑换列表
    public static final String POINT_GOODS = SERVER_URL + "/aiai/exchange/getItem";

    // 点数兑换记录
    public static final String POINT_HISTORY = SERVER_URL + "/aiai/exchange/pointRecord";

    // 礼品列表
    public static final String GIFT_LIST = SERVER_URL + "/aiai/gift/getList";

    // 发送信息
    public static final String SEND_MEDIA = SERVER_URL + "/aiai/userMedia/sendMedia";

    // 记录
    public static final String ACTION_RECORD = SERVER_URL + "/aiai/video/actionRecord";

    // 绑定手机
    public static final String BIND_PHONE = SERVER_URL + "/aiai/user/bindPhone";

    // 充值下单
    public static final String USER_RECHARGE = SERVER_URL + "/aiai/pay/order";

    // 点数兑换
    public static final String POINT_EXCHANGE = SERVER_URL + "/aiai/exchange/commit";

    // 获取运营配置
    public static final String CONFIG = SERVER_URL + "/aiai/global/config";

    // 设置时长单价
    public static final String UPDATE_PRICE = SERVER_URL + "/aiai/auth/updateRatePrice";

    /**
     * Builds the parameters that identify the current session. The method dereferences
     * AppGlobals.currentUser, so a user must be set before calling it.
     */
    public static Map<String, String> commonParam() {
        Map<String, String> param = new HashMap<String, String>();
        // Appending an empty string turns the user id into its text form whatever its declared
        // type.
        param.put("userId", AppGlobals.currentUser.getUserId() + "");
        param.put("x-token", AppGlobals.currentUser.getToken());
        // Casting to int before appending makes the sent text the integer form of the OS type.
        param.put("os", (int) OsEnum.ANDROID.getType() + "");
        // version carries AppGlobals.mode as text, and packId carries the channel id unchanged.
        param.put("version", AppGlobals.mode + "");
        param.put("packId", AppGlobals.channelId);
        // The keys are the same on every call, but HashMap iteration order is not defined, so
        // callers must not depend on the order of parameters.
        return param;
    }

    /**
     * Builds device-description parameters that need no signed-in user, reading everything through
     * the application instance, SystemUtil and static fields on AiAiApplication.
     */
    public static Map<String, String> commonPhoneInfo() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("udid", SystemUtil.getUDID(AiAiApplication.getInstance()));
        param.put("mac", SystemUtil.getMacAddress(AiAiApplication.getInstance()));
        // The os value uses the same integer conversion as commonParam, so both maps send the same
        // value for that key.
        param.put("os", (int) OsEnum.ANDROID.getType() + "");
        // channel is added only when the app meta-data value is not blank, and that value is read
        // a second time for the put.
        if (!StringUtil.isBlank(SystemUtil.getAppMetaData(AiAiApplication.getInstance()))) {
            param.put("channel", SystemUtil.getAppMetaData(AiAiApplication.getInstance()));
        }
        // device and osVersion are put unconditionally, unlike channel, so whatever SystemUtil
        // returns is sent.
        param.put("device", SystemUtil.getDevice());
        param.put("osVersion", SystemUtil.getOSVersion());
        // Key "lon" receives AiAiApplication.longitude and "lat" receives latitude.
        param.put("lon", AiAiApplication.longitude + "");
        // As with lon, appending an empty string turns the stored value into its text form before
        // it goes into the map.
        param.put("lat", AiAiApplication.latitude + "");
        return param;
    }

}
