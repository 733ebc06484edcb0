/*
 * Runs the female-user settings screen. It works like SettingActivity, but adds a title and a back
 * view, and has no double-press exit. The voice and shake switches persist "ring_on_off" and
 * "vibrate_on_off" through PropertiesUtil and then apply them through SystemUtil; initViews reads
 * the same keys back on creation. Logout is offered only to users with a phone, behind a confirm
 * dialog whose listener holds this activity. logout tears down push, chat, heartbeat and stored
 * user data, opens LoginActivity, and finally clears AppGlobals.currentUser.
 */
package com.garvoza.zbx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.AiAiApplication;
import com.garvoza.zbx.R;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.huanxin.ChatManager;
import com.garvoza.zbx.net.task.NeedBindPhoneTask;
import com.garvoza.zbx.util.PropertiesUtil;
import com.garvoza.zbx.util.StringUtil;
import com.garvoza.zbx.util.SystemUtil;
import com.garvoza.zbx.view.UISwitchButton;
import com.garvoza.zbx.widget.dialog.MessageDialog;

/**
 * 类描述：设置(女)
 */
public class SettingGirlActivity extends BaseActivity {
    /**
     * Filled by the binder and given its text in initViews.
     */
    @Bind(R.id.title_name)
    TextView title_name;//标题名称

    @Bind(R.id.switch_online)
    UISwitchButton switch_online;

    @Bind(R.id.switch_voice)
    UISwitchButton switch_voice;

    @Bind(R.id.switch_shake)
    UISwitchButton switch_shake;


    @OnClick({R.id.back, R.id.item_logout, R.id.item_feedback, R.id.item_about})
    void onclick(View view) {
        switch (view.getId()) {
            // A tap on the back view finishes the screen at once; no key handler is overridden
            // here.
            case R.id.back:
                finish();
                break;

            case R.id.item_logout:
                // When the phone is blank, NeedBindPhoneTask.checkBindPhone(0) runs instead of the
                // logout prompt.
                if (StringUtil.isBlank(AppGlobals.currentUser.getPhone())) {
                    new NeedBindPhoneTask(this).checkBindPhone(0);
                } else {
                    new MessageDialog(this).build()
                            .centerMessage()
                            .setMessage("确定退出登录?")
                            .setConfirmButton("确定", new SettingGirlOkClickListener(this))
                            .setCancelButton("取消", new SettingGirlNoOpClickListener(this))
                            .show();
                }
                break;

            case R.id.item_feedback:
                startActivity(new Intent(this, UserFeedbackActivity.class));
                break;

            case R.id.item_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_girl);
        ButterKnife.bind(this);

        // initViews must run after ButterKnife.bind, because it writes to the bound title and
        // switch fields.
        initViews();
    }

    @OnCheckedChanged({R.id.switch_online, R.id.switch_voice, R.id.switch_shake})
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // switch_online has no action, so its state is neither saved nor restored.
            case R.id.switch_online:
                break;
            case R.id.switch_voice:
                PropertiesUtil.getInstance().setBoolean("ring_on_off", isChecked);
                SystemUtil.getInstance(mBaseContext).setRing();
                break;
            case R.id.switch_shake:
                PropertiesUtil.getInstance().setBoolean("vibrate_on_off", isChecked);
                SystemUtil.getInstance(mBaseContext).setVibrate();
                break;
        }
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        title_name.setText("设置");
        // Both keys default to true when missing, matching SettingActivity, so the two settings
        // screens show the same stored state.
        switch_voice.setChecked(PropertiesUtil.getInstance().getBoolean("ring_on_off", true));
        switch_shake.setChecked(PropertiesUtil.getInstance().getBoolean("vibrate_on_off", true));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void logout() {
        // The alias is unbound only when a user is set, using the user id turned into a string.
        if (AppGlobals.currentUser != null) {
            PushManager.getInstance().unBindAlias(this, AppGlobals.currentUser.getUserId() + "", true);
        }
        ChatManager.getInstance().logout(this);
        AiAiApplication.getInstance().stopHeartBeat();
        UserDao userDao = UserDao.getInstance(this);
        userDao.clear();
        //清空所有存版变量
        clearAll();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("isCloseAll", true);
        startActivity(intent);
        // currentUser is nulled last, after LoginActivity has been started with isCloseAll set to
        // true, so the earlier steps can still read it.
        AppGlobals.currentUser = null;
    }


}
