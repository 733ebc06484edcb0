/*
 * Background step that runs after a gift is sent. giftSent takes the result as the user's new coin
 * balance, stores it in AppGlobals.currentUser and saves the user. It then fills the given command
 * message so that it goes from the current user to the task's recipient and is tagged as a
 * video-chat gift with a readable line naming the recipient and the gift. It returns true, and
 * GiftSentResultAction later broadcasts the filled message.
 */
package com.garvoza.zbx.net.task;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.enums.ChatEnum;
import com.garvoza.zbx.enums.SocketEnum;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.util.AsyncJob.AsyncAction;

/**
 * @ Title    : GiftMessageAction
 * @ Describe : 礼物消息发送的动作
 */

class GiftMessageAction implements AsyncAction {

    final SendGiftTask task;
    final ViewResult result;
    final EMMessage message;

    GiftMessageAction(SendGiftTask task, ViewResult result, EMMessage message) {
        this.task = task;
        this.result = result;
        this.message = message;
    }

    @Override
    public Object doAsync() {
        return giftSent();
    }

    public Boolean giftSent() {
        // The result must be a plain number string: for example, "120" sets the balance to 120,
        // and any other text makes parseLong throw NumberFormatException.
        AppGlobals.currentUser.setAiCoin(Long.parseLong(result.getResult().toString()));
        UserDao.getInstance(task.activity).saveOrUpdateUser(AppGlobals.currentUser);
        CmdMessageBody body = new CmdMessageBody("chat");
        message.addBody(body);
        message.setReceipt(task.user.getHxNick());
        message.setChatType(EMMessage.ChatType.Chat);
        message.setFrom(AppGlobals.currentUser.getHxNick());
        message.setTo(task.user.getHxNick());
        message.setAttribute("socketType", SocketEnum.VIDEO_CHAT.getType());
        message.setAttribute("chat", ChatEnum.GIFT.getType());
        message.setAttribute("message", "向" + task.user.getNick() + "送了1个" +
                task.gift.getMsgName() + "[" + task.gift.getName() + "]");
        return true;
    }
}
