/*
 * Plain text message row, also used for notify and unlisted types. The text body's JSON is parsed
 * into ChatText, filtered with StringUtil.contentFilter and turned by SmileUtils into a Spannable
 * before display.
 */
package com.garvoza.zbx.ui.chat.item;

import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.garvoza.zbx.R;
import com.garvoza.zbx.model.chat.ChatText;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.ScreenUtil;
import com.garvoza.zbx.util.StringUtil;
import com.garvoza.zbx.widget.EmojiEdit.SmileUtils;

/**
 * 文本消息
 */
public class TextMessageItem extends BaseMessageItem implements View.OnLongClickListener {
    private TextView textView;

    public TextMessageItem(EMMessage delegate, BaseActivity mContext) {
        super(delegate, mContext);
    }

    @Override
    protected void createContentView() {
        View view = inflater.inflate(R.layout.chat_item_text, null);
        textView = (TextView) view.findViewById(R.id.textview);
        contentLayout.addView(view);
    }

    @Override
    protected void bindContent() {
        // The cast assumes a text body. When parsing yields null, the view keeps its inflated
        // state.
        TextMessageBody body = (TextMessageBody) message.getBody();
        ChatText data = JsonUtil.Json2T(body.getMessage(), ChatText.class);
        if (data != null) {
            // Padding is 20 dp left and right and 10 dp top and bottom. Blank content keeps the
            // padding but sets no text.
            textView.setPadding(ScreenUtil.dip2px(activity, 20), ScreenUtil.dip2px(activity, 10),
                    ScreenUtil.dip2px(activity, 20), ScreenUtil.dip2px(activity, 10));
            if (!StringUtil.isBlank(data.getContent())) {
                Spannable span = SmileUtils.getSmiledText(activity, StringUtil.contentFilter(data.getContent()));
                textView.setText(span);
            }
        }
    }

    @Override
    public boolean onLongClick(View p0) {
        // Returning true marks any long press it receives as handled.
        return true;
    }
}
