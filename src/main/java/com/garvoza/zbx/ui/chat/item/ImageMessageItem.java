/*
 * Image message row. createContentView inflates the image layout into the bubble and keeps its
 * rounded image view. The constructor keeps the host activity as a Context.
 */
package com.garvoza.zbx.ui.chat.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.garvoza.zbx.R;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.widget.image.RoundedCornerImageView;

import java.util.WeakHashMap;

/**
 * 图片消息对象
 */
public class ImageMessageItem extends BaseMessageItem
        implements View.OnClickListener, View.OnLongClickListener {

    private RoundedCornerImageView imageView;
    private WeakHashMap<String, Bitmap> bitmapCache = new WeakHashMap<String, Bitmap>();
    private Context context;
    private int counter = 0;

    public ImageMessageItem(EMMessage message, BaseActivity activity) {
        super(message, activity);
        context = activity;
    }

    @Override
    protected void createContentView() {
        // Called from BaseMessageItem.initLayout once per item, after contentLayout has been found
        // and given its bubble background.
        View view = inflater.inflate(R.layout.chat_item_image, null);
        imageView = (RoundedCornerImageView) view.findViewById(R.id.image_view);
        contentLayout.addView(view);
    }

    @Override
    protected void bindContent() {
    }

    @Override
    public void onClick(View p0) {
    }

    @Override
    public boolean onLongClick(View p0) {
        // Returning true marks any long press it receives as handled.
        return true;
    }
}
