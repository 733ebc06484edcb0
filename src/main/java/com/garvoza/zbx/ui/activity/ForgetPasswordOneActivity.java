/*
 * First step of password recovery: the user enters a phone number, requests an SMS code and
 * submits it for checking. After the code is verified, onCodeVerified opens the second screen to
 * set a new password. When that screen returns OK, the password change is sent with whatever phone
 * and code are still in the fields. The phone and code inputs get touch and focus listeners from
 * helper classes in this package.
 */
package com.garvoza.zbx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvoza.zbx.R;
import com.garvoza.zbx.net.task.ChangePasswordTask;
import com.garvoza.zbx.net.task.CheckIdentifyingCodeTask;
import com.garvoza.zbx.net.task.GetIdentifyingCodeTask;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.StringUtil;

import java.util.Timer;

/**
 * 忘记密码：验证手机号，新密码在ForgetPasswordTwoActivity中设置
 */
public class ForgetPasswordOneActivity extends BaseActivity implements View.OnClickListener {

    EditText mPhoneEt, mCodeEt, mAgainEt;

    TextView mGetCodeTv;

    /**
     * Starting value for the code button's countdown.
     */
    int countdownSeconds = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_one);

        ((TextView) findViewById(R.id.layout_top_text)).setText("找回密码");
        mPhoneEt = (EditText) findViewById(R.id.edit_phone);
        mCodeEt = (EditText) findViewById(R.id.edit_code);
        mGetCodeTv = (TextView) findViewById(R.id.btn_get_code);

        findViewById(R.id.layout_top_back).setOnClickListener(this);
        mGetCodeTv.setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);

        mPhoneEt.setOnTouchListener(new ForgetPwdOnePhoneTouchListener(this));
        mPhoneEt.setOnFocusChangeListener(new ForgetPwdOnePhoneFocusListener(this));
        mCodeEt.setOnTouchListener(new ForgetPwdOneCodeTouchListener(this));
        mCodeEt.setOnFocusChangeListener(new ForgetPwdOneCodeFocusListener(this));
    }

    @Override
    public void onClick(View v) {
        // Read once and trimmed for every case, before any validation.
        String phone = mPhoneEt.getText().toString().trim();
        switch (v.getId()) {
            case R.id.layout_top_back:
                finish();
                break;
            case R.id.btn_get_code:
                if (!StringUtil.isMobileNO(phone)) {
                    showCustomToast("输入的号码不符合手机号码规则");
                    break;
                }
                showProgressDialog(this);
                // Reached only for a valid mobile number; the progress dialog is shown before the
                // code request is sent.
                new GetIdentifyingCodeTask(this).requestCode(86, phone, System.currentTimeMillis(), AiAiUtil.getRandomStr(), false);
                break;
            case R.id.btn_next:
                if (!StringUtil.isMobileNO(phone)) {
                    showCustomToast("手机号码格式错误");
                    break;
                }
                // The blank check uses the untrimmed text, while the trimmed text is what gets
                // sent.
                if (StringUtil.isBlank(mCodeEt.getText().toString())) {
                    showCustomToast("验证码不能为空");
                    break;
                }
                new CheckIdentifyingCodeTask(this).requestCheckCode(86, phone, mCodeEt.getText().toString().trim());
                break;
        }
    }

    /**
     * Disables the code button and schedules a task to run at once and then every 1000 ms on the
     * timer's thread, passing it a handler as well.
     */
    public void startCountdown() {
        mGetCodeTv.setEnabled(false);
        new Timer().schedule(new ForgetPwdOneCountdownTask(this, new ForgetPwdOneCountdownHandler(this)), 0, 1000);
    }

    /** 验证码正确后进入设置新密码 */
    public void onCodeVerified() {
        // Request code 1 is the one matched in onActivityResult.
        startActivityForResult(new Intent(this, ForgetPasswordTwoActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Uses the phone and code fields as they are now, so edits made after verification are
            // sent; data must be non-null and carry a "password" extra.
            new ChangePasswordTask(this).changePassword(mPhoneEt.getText().toString().trim(), data.getStringExtra("password"),
                    mCodeEt.getText().toString().trim());
        }
    }
}
