/*
 * Supplies notification text and a launch intent for incoming chat messages on behalf of
 * HuanxinManager. Title and partial content text both come from the manager's socket tip, which is
 * derived from the message's "socketType" attribute. The launch intent targets AvActivity, and its
 * switch branches on the same socket type.
 */
package com.garvoza.zbx.huanxin;

import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.garvoza.zbx.enums.SocketEnum;
import com.garvoza.zbx.ui.av.AvActivity;
import com.garvoza.zbx.util.LogUtil;

class ChatNotifierProvider implements NotificationProvider {
    final HuanxinManager helper;

    ChatNotifierProvider(HuanxinManager helper) {
        this.helper = helper;

    }

    @Override
    public String getContentText(EMMessage message) {
        return null;
    }

    @Override
    public String getContentTextPart(EMMessage message, int msgNotificationType, int socketType) {
        // This and getTitleText each call getSocketTip, so for a video request the AppGlobals
        // updates inside it run once per call.
        return helper.getSocketTip(message);
    }

    @Override
    public int getSmallIconRes(EMMessage message) {
        return 0;
    }

    @Override
    public String getTitleText(EMMessage message) {
        return helper.getSocketTip(message);
    }

    @Override
    public Intent getLaunchIntent(EMMessage message) {
        Intent intent = new Intent(helper.appContext, AvActivity.class);
        // A message without the attribute reads as 0 and is then mapped by SocketEnum.getType.
        int socketType = message.getIntAttribute("socketType", 0);
        switch (SocketEnum.getType(socketType)) {
            case VIDEO_END://视频挂断
                break;
            case REPLY://同意
                break;
            case REPLY_CANCEL://拒绝
                break;
            case VIDEO://发起视频通知
                break;
            case VIDEO_CANCEL://取消
                break;
            default:
                LogUtil.d("未知类型Socket");
                break;
        }
        return null;
    }
}
