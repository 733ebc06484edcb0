package com.garvoza.zbx.huanxin;

import android.content.Intent;

import com.easemob.chat.EMMessage;

/**
 * 当接收到消息到时候，状态栏上显示的通知属性的设置类 环信的notification属性在哪个消息的trackId到时候可以同时携带一个intent，点击的时候执行
 */
public interface NotificationProvider {

    /**
     * 用来指定在来消息的时候，带入到notification中的标题.
     *
     * @param message
     * @return
     */
    String getTitleText(EMMessage message);

    /**
     * 用来指定在来消息的时候，带入到notification小图标.
     *
     * @param message
     * @return
     */
    int getSmallIconRes(EMMessage message);

 

    /**
     * 用来指定在来消息的时候，带入到notification中的消息内容.
     *
     * @param message
     * @return
     */
    String getContentText(EMMessage message);

    /**
     * 用来指定在来消息的时候，带入到notification中的消息内容.
     *
     * @param message
     * @param beginIndex
     * @param endIndex
     * @return
     */
    String getContentTextPart(EMMessage message, int beginIndex, int endIndex);
    /**
     * 用来指定在来消息的时候，带入到notification中到Acitivity的Intent
     *
     * @param message
     * @return
     */
    Intent getLaunchIntent(EMMessage message);

}
