/*
 * Gift message row. createContentView inflates the gift card layout into the bubble and keeps
 * references to its left and right sides, images and text views. It also sets this item as the
 * click listener on the action text.
 */
package com.garvoza.zbx.ui.chat.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.garvoza.zbx.R;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.widget.image.RoundedCornerImageView;

/**
 * @功能描述 礼物交换的消息
 */
public class GiftMessageItem extends BaseMessageItem implements View.OnClickListener, View.OnLongClickListener {
    RoundedCornerImageView leftImage, rightImage;
    RelativeLayout leftLayout, rightLayout;
    TextView detailText, nameText, timeText;
    BaseActivity hostActivity;

    public GiftMessageItem(EMMessage delegate, BaseActivity mContext) {
        super(delegate, mContext);
        // The base constructor has already set activity, so hostActivity refers to the same host.
        this.hostActivity = activity;
    }


    @SuppressWarnings("deprecation")
    @Override
    protected void createContentView() {
        View view = inflater.inflate(R.layout.chat_item_gift, null);
        leftLayout = (RelativeLayout) view.findViewById(R.id.left_layout);
        rightLayout = (RelativeLayout) view.findViewById(R.id.right_layout);
        leftImage = (RoundedCornerImageView) view.findViewById(R.id.image_left);
        rightImage = (RoundedCornerImageView) view.findViewById(R.id.image_right);
        detailText = (TextView) view.findViewById(R.id.text_my_gift_action);
        detailText.setOnClickListener(this);
        nameText = (TextView) view.findViewById(R.id.text_gift_name);
        timeText = (TextView) view.findViewById(R.id.text_gift_name_time);
        // Adding the card to contentLayout places it inside the bubble whose background initLayout
        // already set.
        contentLayout.addView(view);
    }

    @Override
    protected void bindContent() {
    }

    @Override
    public void onClick(View p0) {
        switch (p0.getId()) {
            case R.id.text_my_gift_action:
                break;
        }
    }

    @Override
    public boolean onLongClick(View p0) {
        // Returning true marks any long press it receives as handled.
        return true;
    }
}
