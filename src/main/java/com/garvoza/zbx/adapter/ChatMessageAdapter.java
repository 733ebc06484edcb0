/*
 * Renders a chat history in a RecyclerView, one row per message. The base adapter calls fillData
 * for each row, which hands the message to bindMessage. bindMessage first decides whether the row
 * shows a timestamp by comparing it with the previous message in the adapter's data list. It then
 * builds a message view through BaseMessageItem and places it in the row's container.
 */
package com.garvoza.zbx.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.easemob.chat.EMMessage;
import com.garvoza.zbx.R;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.chat.item.BaseMessageItem;
import com.garvoza.zbx.util.DateUtil;

public class ChatMessageAdapter extends BGARecyclerViewAdapter {
	BaseActivity activity;

	public ChatMessageAdapter(RecyclerView recyclerView, BaseActivity activity) {
		super(recyclerView, R.layout.chat_message_item);
		this.activity = activity;
	}

	@Override
	protected void fillData(BGAViewHolderHelper holder, int position, Object model) {
		bindMessage(holder, position, (EMMessage) model);
	}

	@Override
	public void setItemChildListener(BGAViewHolderHelper holder) {

	}

	/**
	 * Shows or hides the time label by comparing curTime with the previous message, then formats
	 * curTime by how far back it is from today. The first row always shows its time.
	 */
	public void setTimeText(TextView timeTextView, int position, long curTime) {
		if (position > 0) {
			EMMessage msg = (EMMessage) getDatas().get(position - 1);
			//两条消息时间离得如果稍长，显示时间
			boolean needShowTime = curTime - msg.getMsgTime() < 60000;
			// Example: previous message at 10:00:00 and this one at 10:00:45 gives 45000 < 60000,
			// so the label is hidden and no text is set.
			if (needShowTime) {
				timeTextView.setVisibility(View.GONE);
				return;
			} else {
				timeTextView.setVisibility(View.VISIBLE);
			}
		} else {
			timeTextView.setVisibility(View.VISIBLE);
		}
		// A zero time leaves the label visible with whatever text it held before.
		if (curTime == 0) return;

		if (curTime > DateUtil.getDayBegin(System.currentTimeMillis())) {
			timeTextView.setText(DateUtil.formatHHmm(curTime));
		} else if (curTime > DateUtil.getDayBegin(DateUtil.getDayBegin(System.currentTimeMillis()) - 3000000)) {//大于昨天零点
			timeTextView.setText("昨天 " + DateUtil.formatHHmm(curTime));
		} else if (curTime > DateUtil.getDayBegin(DateUtil.getDayBegin(System.currentTimeMillis()) - 604800000L)) {//大于上周
			timeTextView.setText(DateUtil.formatEHHmm(curTime));
		} else {
			timeTextView.setText(DateUtil.formatMMddHHmm(curTime));
		}
	}

	protected void bindMessage(BGAViewHolderHelper helper, int position, EMMessage item) {
		setTimeText(helper.getTextView(R.id.msgTime), position, item.getMsgTime());
		BaseMessageItem messageItem = BaseMessageItem.create(item, activity);
		messageItem.bind();
		LinearLayout container = (LinearLayout) helper.getView(R.id.container);
		// Rows are recycled, so the previous message view must be removed before the new one is
		// added.
		container.removeAllViews();
		container.addView(messageItem.getView());
	}
}
