/*
 * Renders message lines in a RecyclerView as coloured text. Each row's kind and text come from the
 * message's "chat" and "message" attributes, not from its body. The sender's display name is
 * chosen from the AppGlobals user fields, which must all be set or the row is skipped. TEXT rows
 * get a highlighted name prefix, and GIFT rows get emoji-converted text.
 */
package com.garvoza.zbx.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.easemob.chat.EMMessage;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.enums.ChatEnum;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.widget.EmojiEdit.SmileUtils;

public class ChatTextAdapter extends BGARecyclerViewAdapter{
	BaseActivity activity;

	public ChatTextAdapter(RecyclerView recyclerView, BaseActivity activity) {
		super(recyclerView, R.layout.chat_text_item);
		this.activity = activity;
	}

	@Override
	protected void fillData(BGAViewHolderHelper holder, int position, Object model) {
		bindMessage(holder, position, (EMMessage) model);
	}

	@Override
	public void setItemChildListener(BGAViewHolderHelper holder) {

	}

	protected void bindMessage(BGAViewHolderHelper helper, int position, EMMessage item) {
		// If any of the global users is unset, the row is left untouched and keeps whatever text
		// it last showed.
		if (item == null || AppGlobals.currentUser == null || AppGlobals.otherUser == null || AppGlobals.tempUser == null) {
			return;
		}

		boolean receive = item.direct.equals(EMMessage.Direct.RECEIVE);
		String text =  item.getStringAttribute("message", "");
		// When the current user and the other user have the same id, the nickname comes from
		// tempUser instead of otherUser.
		UserModel userModel = AppGlobals.currentUser.getUserId() == AppGlobals.otherUser.getUserId() ? AppGlobals.tempUser : AppGlobals.otherUser;

		TextView chatView = helper.getTextView(R.id.chat);
		int chat = item.getIntAttribute("chat", 0);
		// An unknown "chat" value returns before the reset below, so the row keeps its old text
		// and colour.
		if(ChatEnum.getType(chat) == null){
			return;
		}
		// The text and colour are reset because recycled rows may still carry a previous message
		// or the green system colour.
		chatView.setText("");
		chatView.setTextColor(Color.parseColor("#ffffff"));

		switch (ChatEnum.getType(chat)){
			case TEXT:
				String name;
				if(receive){
					name = userModel.getNick();
				}else{
					// An outgoing message whose sender id is "System" is labelled as a system
					// notice in green; other outgoing messages are labelled as the user's own.
					if(item.getFrom().equals("System")){
						name = "系统公告";
						chatView.setTextColor(Color.parseColor("#4ee76e"));
					}else{
						name = "我";
					}

				}
				// The name plus a full-width colon is passed with colour #ffd153 and the text
				// separately, so setSpanText can style the name apart from the text.
				AiAiUtil.setSpanText(chatView, "", name+"：", text, Color.parseColor("#ffd153"));
				break;
            case GIFT:
                // Received gifts are prefixed with the other user's nickname, while sent gifts
                // show only the text. In both cases SmileUtils turns the text into a spannable
                // with emoji.
                if(receive){
                    chatView.setText(SmileUtils.getSmiledText(activity,userModel.getNick()+"："+ text), TextView.BufferType.SPANNABLE);
                }else{
                    chatView.setText(SmileUtils.getSmiledText(activity, text), TextView.BufferType.SPANNABLE);
                }
                break;
			default:
				break;
		}
	}
}
