/*
 * Rich text message row. The text body holds JSON that is parsed into ChatText. Its content is
 * filtered and passed through RichTextFormatter.linkify, then shown in a TextView that routes taps
 * on links.
 */
package com.garvoza.zbx.ui.chat.item;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.garvoza.zbx.R;
import com.garvoza.zbx.RichTextFormatter;
import com.garvoza.zbx.model.chat.ChatText;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.ScreenUtil;
import com.garvoza.zbx.util.StringUtil;

public class RichTextMessageItem extends BaseMessageItem implements View.OnLongClickListener {
    private TextView textView;

    public RichTextMessageItem(EMMessage delegate, BaseActivity mContext) {
        super(delegate, mContext);
    }

    @Override
    protected void createContentView() {
        View view = inflater.inflate(R.layout.chat_item_rich_text, null);
        textView = (TextView) view.findViewById(R.id.textview);
        // LinkMovementMethod lets ClickableSpans in the displayed text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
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
                textView.setText(RichTextFormatter.linkify(activity,StringUtil.contentFilter(data.getContent())));
            }
        }
    }

    @Override
    public boolean onLongClick(View p0) {
        return true;
    }
}
