/*
 * Inflates the extra chat item layout and adds it to the content layout that BaseMessageItem
 * provides, keeping references to its container, title, subtitle and avatar views. bindContent
 * leaves those views as inflated, onClick ignores taps, and onLongClick returns false so a long
 * press is not consumed.
 */
package com.garvoza.zbx.ui.chat.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.garvoza.zbx.R;
import com.garvoza.zbx.ui.activity.BaseActivity;

/**
 * 消息气泡布局层
 */
public class FileBubbleHolder extends BaseMessageItem implements View.OnClickListener, View.OnLongClickListener {

    private LinearLayout container;

    private TextView titleView;

    TextView subtitleView;

    private ImageView avatarView2;

    public FileBubbleHolder(EMMessage message, BaseActivity context) {
        super(message, context);
    }

    @Override
    protected void createContentView() {
        // With a null parent, the root's own layout attributes are not applied, so its size
        // depends on how contentLayout.addView lays it out.
        View view = inflater.inflate(R.layout.item_chat_extra, null);
        container = (LinearLayout) view.findViewById(R.id.container);
        titleView = (TextView) view.findViewById(R.id.title_view);
        subtitleView = (TextView) view.findViewById(R.id.subtitle_view);
        avatarView2 = (ImageView) view.findViewById(R.id.item_avatar);

        contentLayout.addView(view);
    }

    @Override
    protected void bindContent() {
        
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
    
}
