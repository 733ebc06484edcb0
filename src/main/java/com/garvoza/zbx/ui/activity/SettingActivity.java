/*
 * Runs the settings screen, with sound and vibration switches, logout, feedback and about entries,
 * and a double-press back key. Switch changes write "ring_on_off" or "vibrate_on_off" to
 * PropertiesUtil and then call SystemUtil to apply them; initSwitches reads the same keys on
 * creation. Logout asks for confirmation only when the current user has a phone. The public logout
 * method unbinds the push alias, logs out of chat, stops the heartbeat, clears the user store and
 * state, then opens LoginActivity. lastBackPressTime is the only state kept across back presses.
 */
package com.garvoza.zbx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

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

/*---------------------------------------------------
 * 类描述: 设置
 *---------------------------------------------------*/
public class SettingActivity extends BaseActivity {

    @Bind(R.id.switch_online)
    UISwitchButton switch_online;

    @Bind(R.id.switch_voice)
    UISwitchButton switch_voice;

    @Bind(R.id.switch_shake)
    UISwitchButton switch_shake;

    //上次触发返回键的时间
    private long lastBackPressTime;

    @OnCheckedChanged({R.id.switch_online, R.id.switch_voice, R.id.switch_shake})
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // switch_online is bound and listened to, but its case does nothing, so toggling it is not
        // stored.
        switch (buttonView.getId()) {
            case R.id.switch_online:
                break;
            case R.id.switch_voice:
                // The new value is written under the same key that initSwitches reads, so it
                // survives the activity being recreated.
                PropertiesUtil.getInstance().setBoolean("ring_on_off", isChecked);
                SystemUtil.getInstance(mBaseContext).setRing();
                break;
            case R.id.switch_shake:
                PropertiesUtil.getInstance().setBoolean("vibrate_on_off", isChecked);
                SystemUtil.getInstance(mBaseContext).setVibrate();
                break;
        }
    }

    @OnClick({R.id.item_logout, R.id.item_feedback, R.id.item_about})
    void onclick(View view) {
        switch (view.getId()) {

            case R.id.item_logout:
                // When the phone is blank, NeedBindPhoneTask.checkBindPhone(0) runs instead of the
                // confirm dialog, so only users with a phone see the logout prompt.
                if (StringUtil.isBlank(AppGlobals.currentUser.getPhone())) {
                    new NeedBindPhoneTask(this).checkBindPhone(0);
                } else {
                    // The confirm listener holds this activity; what it does on confirm is defined
                    // in SettingLogoutClickListener.
                    new MessageDialog(this).build()
                            .centerMessage()
                            .setMessage("确定退出登录?")
                            .setConfirmButton("确定", new SettingLogoutClickListener(this))
                            .setCancelButton("取消", new SettingNoOpClickListener(this))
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
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        // initSwitches must follow ButterKnife.bind, since the switch fields are null before
        // binding.
        initSwitches();
    }

    /**
     * 显式化开关按钮
     */
    private void initSwitches() {
        // A missing key reads as true, so both switches start on for a user who never changed
        // them.
        switch_voice.setChecked(PropertiesUtil.getInstance().getBoolean("ring_on_off", true));
        switch_shake.setChecked(PropertiesUtil.getInstance().getBoolean("vibrate_on_off", true));
    }


    /**
     * 返回键需在两秒内连续按两次才退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: with lastBackPressTime at 10000, a press at 11500 is 1500 ms later, which is
        // within 2000, so the screen finishes. A press at 12500 is 2500 ms later, which shows the
        // toast again and resets the time to 12500.
        boolean isConsume = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(this, "再按一次退出！", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                super.onBackPressed();
            }
            // The back key is always consumed here, whether it only showed the toast or finished
            // the screen. Every other key goes to BaseActivity.
            isConsume = true;
        } else {
            isConsume = super.onKeyDown(keyCode, event);
        }
        return isConsume;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 退出登录
     */
    public void logout() {
        // The null check covers only the push alias step. The numeric user id is turned into a
        // string by concatenating it with "".
        if (AppGlobals.currentUser != null) {
            PushManager.getInstance().unBindAlias(this, AppGlobals.currentUser.getUserId() + "", true);
        }
        ChatManager.getInstance().logout(this);
        AiAiApplication.getInstance().stopHeartBeat();
        UserDao userDao = UserDao.getInstance(this);
        userDao.clear();
        //清空所有存版变量
        clearAll();
        // LoginActivity receives isCloseAll set to true. AppGlobals.currentUser is left unchanged
        // by this method.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("isCloseAll", true);
        startActivity(intent);

    }
}
