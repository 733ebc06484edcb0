/*
 * Screen where a user enters a phone number, requests a verification code and then either binds
 * the number or, in auth mode, checks the code before continuing. The isAuth extra decides which
 * of the two action buttons is visible. onclick validates the inputs before starting
 * GetIdentifyingCodeTask, CheckIdentifyingCodeTask or BindPhoneTask. startCountdown and
 * onVerifySuccess are public and are not called from this class.
 */
package com.garvoza.zbx.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvoza.zbx.R;
import com.garvoza.zbx.net.task.AuthCheckTask;
import com.garvoza.zbx.net.task.BindPhoneTask;
import com.garvoza.zbx.net.task.CheckIdentifyingCodeTask;
import com.garvoza.zbx.net.task.GetIdentifyingCodeTask;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.StringUtil;

import java.util.Timer;

/**
 * 手机号绑定界面
 */
public class PhoneBindActivity  extends BaseActivity {
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.edit_phont)
    EditText edit_phont;
    @Bind(R.id.edit_code)
    EditText edit_code;
    @Bind(R.id.btn_code)
    TextView btn_code;
    @Bind(R.id.btn_bind)
    TextView btn_bind;

    @Bind(R.id.more)
    TextView more;

    int countdownSeconds=60;

    /**
     * Disables the code button and schedules CodeCountdownTimerTask on a new Timer to run at once
     * and then every 1000 ms, passing a handler created on the calling thread.
     */
    public void startCountdown() {
        btn_code.setEnabled(false);
        CodeCountdownHandler handler = new CodeCountdownHandler(this);
        Timer countdownTimer = new Timer();
        countdownTimer.schedule(new CodeCountdownTimerTask(this,handler), 0, 1000);
    }

    /**
     * Shows a toast, starts AuthCheckTask with the given data and finishes right away, without
     * waiting for that request to reply.
     */
    public void onVerifySuccess(String data){
        showCustomToast("验证成功");
        AuthCheckTask authCheckTask=new AuthCheckTask(this);
        authCheckTask.requestAuthWithPhone(data);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        ButterKnife.bind(this);
        // Defaults to false when the extra is absent, which gives the plain bind layout.
        boolean isAuth = getIntent().getBooleanExtra("isAuth",false);
        // In auth mode the "more" button, relabeled 下一步, takes the place of btn_bind, so the code
        // is checked instead of bound directly.
        if(isAuth){
            more.setText("下一步");
            btn_bind.setVisibility(View.GONE);
            more.setVisibility(View.VISIBLE);
        }else{
            btn_bind.setVisibility(View.VISIBLE);
            more.setVisibility(View.GONE);
        }

        title_name.setText("绑定手机号");

        edit_phont.setOnTouchListener(new PhoneInputTouchListener(this));
        edit_phont.setOnFocusChangeListener(new PhoneInputFocusListener(this));

        edit_code.setOnTouchListener(new CodeInputTouchListener(this));
        edit_code.setOnFocusChangeListener(new CodeInputFocusListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected  void onResume(){
        super.onResume();
    }

    @OnClick({ R.id.btn_code, R.id.btn_bind, R.id.back,R.id.more})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_code:
                // Empty is tested before the format rule so each case gets its own toast; only a
                // number passing both reaches the network.
                String phone = edit_phont.getText().toString();
                if(TextUtils.isEmpty(phone)){
                    Toast.makeText(this,"请输入手机号码",Toast.LENGTH_SHORT).show();
                }else if(!StringUtil.isMobileNO(phone)){
                    Toast.makeText(this,"输入的号码不符合手机号码规则",Toast.LENGTH_SHORT).show();
                }else {
                    showProgressDialog(mBaseContext);
                    GetIdentifyingCodeTask getIdentifyingCodeTask= new GetIdentifyingCodeTask(this);
                    String randomStr = AiAiUtil.getRandomStr();
                    long timestamp = System.currentTimeMillis();
                    // Requests a code with country code 86, the current time in milliseconds and a
                    // fresh random string; the code button is not disabled here, startCountdown
                    // does that.
                    getIdentifyingCodeTask.requestCode(86, phone, timestamp, randomStr, true);
                }
                break;
            case R.id.more:
                String phoneToBind = edit_phont.getText().toString();
                String idf_code=edit_code.getText().toString();
                // The phone is validated before the code, so with both fields empty only the phone
                // toast appears.
                if(TextUtils.isEmpty(phoneToBind)){
                    Toast.makeText(this,"请输入手机号码",Toast.LENGTH_SHORT).show();
                }else if(!StringUtil.isMobileNO(phoneToBind)){
                    Toast.makeText(this,"输入的号码不符合手机号码规则",Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(idf_code)){
                    Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
                }else{
                    CheckIdentifyingCodeTask checkIdentifyingCodeTask=new CheckIdentifyingCodeTask(this);
                    // Checks the code against the number with country code 86; this branch is
                    // reachable only when isAuth made the button visible.
                    checkIdentifyingCodeTask.requestCheckCode(86, phoneToBind, idf_code);
                }
                break;
            case R.id.btn_bind:
                String phone_last = edit_phont.getText().toString();
                if(TextUtils.isEmpty(phone_last)){
                    Toast.makeText(this,"请输入手机号码",Toast.LENGTH_SHORT).show();
                }else if(!StringUtil.isMobileNO(phone_last)){
                    Toast.makeText(this,"输入的号码不符合手机号码规则",Toast.LENGTH_SHORT).show();
                }else{
                    String code=edit_code.getText().toString();
                    if(TextUtils.isEmpty(code)){
                        Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
                    }else{
                        // Binds directly, with no separate check step and no country code
                        // argument.
                        BindPhoneTask bindPhoneTask=new BindPhoneTask(this);
                        bindPhoneTask.bindPhone(phone_last, code);
                    }
                }
                break;
        }
    }
}
