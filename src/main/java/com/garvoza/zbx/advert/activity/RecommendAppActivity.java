/*
 * Builds the recommended-app list from chat messages that the IM SDK already holds on the device,
 * with no network request of its own. loadApps walks every message of every conversation and keeps
 * only text messages whose "user" attribute parses to a user with id 3 and whose sender is one of
 * two admin accounts. It parses each kept message's text as an AppAdvertDo and passes it to
 * addApp, which inflates one row into app_list. A row whose package is not installed gets a
 * download button tagged with its advert, and the shared onClick starts the download from that
 * tag.
 */
package com.garvoza.zbx.advert.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.garvoza.zbx.R;
import com.garvoza.zbx.advert.DownloadService;
import com.garvoza.zbx.advert.model.AppAdvertDo;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.SystemUtil;
import com.garvoza.zbx.widget.image.ImageLoader;

/**
 * 推荐应用列表
 */
public class RecommendAppActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Row container; it must be looked up in onCreate before loadApps runs, because addApp adds
     * every row to it.
     */
    LinearLayout app_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_app);
        ((TextView) findViewById(R.id.title_name)).setText("推荐应用");
        findViewById(R.id.back).setOnClickListener(this);
        app_list = (LinearLayout) findViewById(R.id.app_list);
        loadApps();
    }

    /**
     * 推荐应用来自用户id为3的系统账号的消息
     */
    private void loadApps() {
        // Rows follow conversation order and then each conversation's message order, and nothing
        // removes duplicates, so the same advert sent twice gives two rows.
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            for (EMMessage m : conversation.getAllMessages()) {
                UserModel model = JsonUtil.Json2T(m.getStringAttribute("user", ""), UserModel.class);
                // The attribute's userId and the sender must both match; a message whose attribute
                // claims id 3 but comes from any other account is skipped. The TXT check also
                // makes the TextMessageBody cast below hold.
                if (model != null && model.getUserId() == 3 && m.getType() == EMMessage.Type.TXT
                        && ("aiai_admin007".equals(m.getFrom()) || "aiai_admin006".equals(m.getFrom()))) {
                    AppAdvertDo app = JsonUtil.Json2T(((TextMessageBody) m.getBody()).getMessage(), AppAdvertDo.class);
                    if (app != null) {
                        addApp(app);
                    }
                }
            }
        }
        // The empty-state view is decided once, after every message has been scanned: it stays
        // visible only if no advert parsed.
        findViewById(R.id.text_list_none).setVisibility(app_list.getChildCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private void addApp(AppAdvertDo app) {
        View view = getLayoutInflater().inflate(R.layout.item_recommend_app, app_list, false);
        ImageLoader.loadImage(this, null, app.getIcon(), (ImageView) view.findViewById(R.id.app_icon), R.mipmap.ic_launcher);
        ((TextView) view.findViewById(R.id.app_name)).setText(app.getName());
        ((TextView) view.findViewById(R.id.app_desc)).setText(app.getDesc());
        TextView btn_download = (TextView) view.findViewById(R.id.btn_download);
        //checkApp为true表示尚未安装
        if (SystemUtil.checkApp(this, app.getPackageName())) {
            btn_download.setText("下载");
            // The tag carries the advert to onClick. Installed rows get no tag or listener, so
            // their button does nothing.
            btn_download.setTag(app);
            btn_download.setOnClickListener(this);
        } else {
            btn_download.setText("已安装");
        }
        app_list.addView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_download:
                AppAdvertDo app = (AppAdvertDo) v.getTag();
                // The package name's hashCode is passed as the download's int id, so two adverts
                // with the same package name get the same id.
                DownloadService.downNewFile(app.getDownloadUrl(), app.getPackageName().hashCode(), app.getName(), this);
                break;
        }
    }
}
