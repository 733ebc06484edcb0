/*
 * Base for chat message rows. create picks a subclass from the message's "chat" attribute, and
 * initLayout inflates the incoming or outgoing frame and lets the subclass add its content view.
 * bind is called later to fill that content and the avatar. createContentView runs once during
 * creation and bindContent on each bind; the row is handed out through getView.
 */
package com.garvoza.zbx.ui.chat.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.easemob.chat.EMMessage;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.enums.ChatEnum;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.widget.image.CircularImage;
import com.garvoza.zbx.widget.image.ImageLoader;
import com.garvoza.zbx.widget.image.RoundedCornersTransformation;

/**
 * 聊天界面的消息阶层数据模型
 */
public abstract class BaseMessageItem {
    protected EMMessage message;//消息
    protected LayoutInflater inflater;
    protected BaseActivity activity;//Activity
    protected View itemView;//消息布局
    public LinearLayout contentLayout;//子布局容器
    int bubbleBackground;//气泡背景
    protected UserModel sender;//用户信息
    private CircularImage avatarView;//头像
    private ImageView statusIcon;//发送状态

    public BaseMessageItem(EMMessage message, BaseActivity activity) {
        this.message = message;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // The sender is parsed from the message's "user" JSON attribute, with an empty string as
        // default. bindAvatar skips all avatar work when this yields null.
        sender = JsonUtil.Json2T(message.getStringAttribute("user", ""), UserModel.class);
    }

    public static BaseMessageItem create(EMMessage message, BaseActivity activity) {
        BaseMessageItem item;
        if (message == null) {
            return null;
        }
        // A missing "chat" attribute reads as 0. NOTIFY and any type without its own case use
        // TextMessageItem.
        int chatType = message.getIntAttribute("chat", 0);
        switch (ChatEnum.getType(chatType)) {
            case TEXT:
                item = new TextMessageItem(message, activity);
                break;
            case IMAGE:
                item = new ImageMessageItem(message, activity);
                break;
            case VOICE:
                item = new FileBubbleHolder(message, activity);
                break;
            case VIDEO:
                item = new VideoBubbleHolder(message, activity);
                break;
            case GIFT:
                item = new GiftMessageItem(message, activity);
                break;
            case RICH_TEXT:
                item = new RichTextMessageItem(message, activity);
                break;
            case NOTIFY:
                item = new TextMessageItem(message, activity);
                break;
            default:
                item = new TextMessageItem(message, activity);
                break;
        }
        // Layout setup runs here, after the subclass constructor has finished, so fields that
        // constructor sets are ready when createContentView is called.
        item.initLayout(message.direct.equals(EMMessage.Direct.RECEIVE), chatType);
        return item;
    }

    private void initLayout(boolean isReceive, int chatType) {
        // bubbleBackground must be chosen before inflating, because findViews applies it to the
        // content container. Notify messages get a transparent bubble but still pick their frame
        // by direction.
        if (ChatEnum.NOTIFY.getType() == chatType) {
            bubbleBackground = R.color.transparent;
            itemView = inflater.inflate(isReceive ? R.layout.baseitem_from : R.layout.baseitem_to, null);
        } else if (isReceive) {
            bubbleBackground = R.drawable.bg_10_dp_transparent_stroke_c3_left;
            itemView = inflater.inflate(R.layout.baseitem_from, null);
        } else {
            bubbleBackground = R.drawable.bg_10_dp_solid_r_blue_right;
            itemView = inflater.inflate(R.layout.baseitem_to, null);
        }
        if (itemView != null) findViews(itemView);
    }

    /**
     * 绑定消息内容和头像
     */
    public void bind() {
        setupContent();
        bindAvatar(sender);
    }

    protected void findViews(View itemView) {
        avatarView = (CircularImage) itemView.findViewById(R.id.avatar_view);
        contentLayout = (LinearLayout) itemView.findViewById(R.id.content_layout);
        statusIcon = (ImageView) itemView.findViewById(R.id.status_icon);
        // contentLayout is found and styled first because subclasses add their own view into it
        // inside createContentView.
        contentLayout.setBackgroundResource(bubbleBackground);
        createContentView();
    }

    /**
     * 绑定头像
     *
     * @param sender 用户模型
     */
    protected void bindAvatar(UserModel sender) {
        // Received messages show the sender's face, with a sex-based default, and open the
        // sender's profile. Sent messages show the current user's face and open their own profile.
        // Both branches need a parsed sender.
        if (sender != null) {
            if (message.direct.equals(EMMessage.Direct.RECEIVE)) {
                ImageLoader.loadImage(activity, RoundedCornersTransformation.getInstance(activity), sender.getFace(), avatarView, AiAiUtil.getHeadDefaultCirclePhoto(sender.getSex()));
                avatarView.setTag(R.id.tag_1, sender);
                avatarView.setOnClickListener(new AvatarClickListener(this));
            } else {
                ImageLoader.loadImage(activity, RoundedCornersTransformation.getInstance(activity), AppGlobals.currentUser.getFace(), avatarView, AiAiUtil.getHeadDefaultCirclePhoto(AppGlobals.currentUser.getSex()));
                avatarView.setOnClickListener(new SelfAvatarClickListener(this));
            }
        }
    }

    protected abstract void createContentView();

    /**
     * Subclasses can override this to wrap bindContent.
     */
    protected void setupContent() {
        bindContent();
    }

    protected abstract void bindContent();

    public View getView() {
        return itemView;
    }
}
