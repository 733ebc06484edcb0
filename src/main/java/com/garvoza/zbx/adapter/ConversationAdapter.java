package com.garvoza.zbx.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.RichTextFormatter;
import com.garvoza.zbx.advert.model.AppAdvertDo;
import com.garvoza.zbx.enums.ChatEnum;
import com.garvoza.zbx.model.chat.ChatRich;
import com.garvoza.zbx.model.chat.ChatText;
import com.garvoza.zbx.model.chat.ChatVideo;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.PropertiesUtil;
import com.garvoza.zbx.widget.EmojiEdit.SmileUtils;
import com.garvoza.zbx.widget.image.CircleCrop;
import com.garvoza.zbx.widget.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ConversationAdapter extends BGARecyclerViewAdapter<EMConversation> {

    List<BGASwipeItemLayout> openSwipeLayouts = new ArrayList<>();

    BaseActivity activity;

    public ConversationAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_conversation);
        this.activity = activity;
    }

    private void renderTextPreview(TextView view, EMMessage message){

        try {

            TextMessageBody txtBody = (TextMessageBody) message.getBody();
            ChatEnum chatEnum = ChatEnum.getType(message.getIntAttribute("chat"));
            if(chatEnum != null) {
                switch (chatEnum){
                    case TEXT:
                        ChatText chatText = JsonUtil.Json2T(txtBody.getMessage(), ChatText.class);
                        if (chatText == null) {
                            view.setText(SmileUtils.getSmiledText(activity, ""));
                        } else {
                            view.setText(SmileUtils.getSmiledText(activity, chatText.getContent()));
                        }
                        break;
                    case GIFT:
                        view.setText("[礼物]");
                        break;
                    case VIDEO:
                        ChatVideo chatVideo = JsonUtil.Json2T(txtBody.getMessage(), ChatVideo.class);
                        if (chatVideo == null) {
                            view.setText(SmileUtils.getSmiledText(activity, ""));
                        } else {
                            view.setText(chatVideo.getText());
                        }
                        break;
                    case IMAGE:
                        view.setText("[图片]");
                        break;
                    case VOICE:
                        view.setText("[语音]");
                        break;
                    case RICH_TEXT:
                        ChatRich chatRich = JsonUtil.Json2T(txtBody.getMessage(), ChatRich.class);
                        if(chatRich == null){
                            view.setText(SmileUtils.getSmiledText(activity, ""));
                        } else {
                            view.setText(RichTextFormatter.colorize(chatRich.getContent()));
                        }
                        break;
                    case NOTIFY:
                        view.setText("");
                        break;
                    default:
                        view.setText("未知类型消息,请更新App版本到最新");
                        break;
                }
            }
        } catch (EaseMobException e) {
            e.printStackTrace();
        }



    }

    public void closeOpenLayouts() {
        for (BGASwipeItemLayout swipeItemLayout : openSwipeLayouts) {
            swipeItemLayout.closeWithAnim();
        }
        openSwipeLayouts.clear();
    }

    protected void bindConversation(BGAViewHolderHelper holder, int position, final EMConversation model) {
        if(model != null) {

            EMMessage message = model.getLastMessage();
            if (message != null) {

                UserModel userModel;
                if (message.direct.equals(EMMessage.Direct.RECEIVE)) {
                    userModel = JsonUtil.Json2T(message.getStringAttribute("user", ""), UserModel.class);
                } else {
                    userModel = JsonUtil.Json2T(PropertiesUtil.getInstance().getString(AppGlobals.huanxinIdKey+message.getTo(), ""), UserModel.class);
                }

                int mUnreadMsgCount = model.getUnreadMsgCount();
                holder.setVisibility(R.id.unRead, mUnreadMsgCount <= 0 ? View.GONE : View.VISIBLE).setText(R.id.unRead, mUnreadMsgCount + "");
                holder.setText(R.id.timeText, AiAiUtil.messageFormatTime(model.getLastMessage().getMsgTime()));
                //需要处理文本类型
                TextView lastText = holder.getTextView(R.id.msgText);
                if(userModel != null){

                    if(userModel.getUserId() == 3) {
                        if (message.getType() == EMMessage.Type.TXT) {
                            AppAdvertDo aad = JsonUtil.Json2T(((TextMessageBody) message.getBody()).getMessage(), AppAdvertDo.class);
                            holder.setText(R.id.nick, aad.getName());
                            ImageLoader.loadImage(activity, CircleCrop.getInstance(activity), aad.getIcon(), holder.getImageView(R.id.picture), AiAiUtil.getHeadDefaultRroundPhoto(userModel.getSex()));
                            lastText.setText(aad.getDesc());
                        }
                    } else {
                        if (message.getType() == EMMessage.Type.TXT) {
                            this.renderTextPreview(lastText, message);
                        }
                        holder.setText(R.id.nick, userModel.getNick());
                        ImageLoader.loadImage(activity, CircleCrop.getInstance(activity), userModel.getFace(), holder.getImageView(R.id.picture), AiAiUtil.getHeadDefaultRroundPhoto(userModel.getSex()));
                    }
                }
            }
        }
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, EMConversation model) {
        bindConversation(holder, position, model);
    }

    @Override
    public void setItemChildListener(final BGAViewHolderHelper holder) {
        BGASwipeItemLayout contentSwipeLayout = holder.getView(R.id.swipeItemLayout);
        contentSwipeLayout.setDelegate(new SwipeDelegate(this));
        holder.setItemChildClickListener(R.id.btn_delete);
    }
}
