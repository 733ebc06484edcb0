/*
 * Shows a chat message that carries a video as a square rounded thumbnail, and opens the full
 * preview screen when the thumbnail is tapped. createContentView builds and sizes the thumbnail
 * once. bindContent then parses the message text as JSON into a ChatVideo, loads the frame image
 * for its media URL and stores the ChatVideo in the view's tag. onClick reads it back from there
 * to start MediaPreviewActivity.
 */
package com.garvoza.zbx.ui.chat.item;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.model.chat.ChatVideo;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.recorder.MediaPreviewActivity;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.widget.image.RoundedCornerImageView;
import com.garvoza.zbx.widget.image.ImageLoader;
import com.garvoza.zbx.widget.image.RoundedCornersTransformation;

/**
 * 消息气泡布局层
 */
public class VideoBubbleHolder extends BaseMessageItem implements View.OnClickListener, View.OnLongClickListener {

    private RoundedCornerImageView thumbView;

    BaseActivity hostActivity;

    public VideoBubbleHolder(EMMessage message, BaseActivity context) {
        super(message, context);
        hostActivity = context;
    }

    @Override
    protected void createContentView() {
        View view = inflater.inflate(R.layout.item_chat_video, null);
        thumbView = (RoundedCornerImageView) view.findViewById(R.id.thumb_view);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) thumbView.getLayoutParams();
        // The thumbnail is a square half the screen width wide, for example 540 by 540 pixels on a
        // 1080-pixel-wide screen.
        layoutParams.width = BaseActivity.mScreenWidth / 2;
        layoutParams.height = BaseActivity.mScreenWidth / 2;
        thumbView.setLayoutParams(layoutParams);
        contentLayout.addView(view);
    }

    @Override
    protected void bindContent() {
        // The text body holds JSON. If parsing yields null, the thumbnail keeps its previous image
        // and gets no click listener.
        ChatVideo chatVideo = JsonUtil.Json2T(((TextMessageBody) message.getBody()).getMessage(), ChatVideo.class);
        if (null != chatVideo) {
            ImageLoader.loadImage(hostActivity, RoundedCornersTransformation.getInstance(hostActivity), AppGlobals.toVideoFrameUrl(chatVideo.getMediaUrl()), thumbView, R.drawable.bg_preloading_user_media);
            // The tag hands the parsed video to onClick, so the click handler does not have to
            // parse the message again.
            thumbView.setTag(R.id.holder, chatVideo);
            thumbView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.thumb_view:
                ChatVideo chatVideo = (ChatVideo) v.getTag(R.id.holder);
                // State 0 opens the preview in view-only mode, which hides its action button.
                // isAutoStart makes it begin playback right away, and the frame URL is reused as
                // the cover image.
                hostActivity.startActivity(new Intent(hostActivity, MediaPreviewActivity.class)
                        .putExtra("image", AppGlobals.toVideoFrameUrl(chatVideo.getMediaUrl()))
                        .putExtra("output", chatVideo.getMediaUrl()).putExtra("state", 0).putExtra("isAutoStart", true));
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so no other long-click handling follows it.
        return true;
    }
    
}
