/*
 * Runs the first registration step: the user enters a phone number, asks for a verification code,
 * and then submits the code and a password. Clicks reach onViewClick, which calls sendVerifyCode
 * or submitRegistration. Each of these checks the input, shows a toast and stops at the first
 * failure, and otherwise hands the work to a network task built with this activity. Nothing in
 * this class calls startCountdown or openRegisterInfo; they are public so that code outside the
 * class can call them. onCreate has to bind the views with ButterKnife before any listener uses a
 * field.
 */
package com.garvoza.zbx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvoza.zbx.R;
import com.garvoza.zbx.net.task.CheckIdentifyingCodeTask;
import com.garvoza.zbx.net.task.GetIdentifyingCodeTask;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.StringUtil;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity {

	/**
	 * Starts at 60 and is not changed in this class; it is package-visible, so code in the same
	 * package that holds this activity can read or change it.
	 */
	int countdownSeconds = 60;

	/**
	 * Returns a new UserProtocolSpan on each call; onCreate applies it to the whole agreement
	 * phrase.
	 */
	public static ClickableSpan createAgreementSpan(BaseActivity baseActivity) {
		return new UserProtocolSpan(baseActivity);
	}

	@Bind(R.id.edit_phone)
	EditText edit_phone;

	@Bind(R.id.edit_code)
	EditText edit_code;

	@Bind(R.id.edit_password)
	EditText edit_password;

	@Bind(R.id.btn_get_code)
	TextView btn_get_code;

	@Bind(R.id.btn_register)
	TextView btn_register;

	@Bind(R.id.text_protocol)
	TextView text_protocol;

	@Bind(R.id.check_protocol)
	CheckBox check_protocol;

	private void sendVerifyCode() {

		// The phone is not trimmed here, unlike in submitRegistration, so a value made only of
		// spaces passes the empty check and is rejected only by the mobile-number rule.
		String phone = edit_phone.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			showCustomToast("请输入手机号码");
			return;
		}

		if (!StringUtil.isMobileNO(phone)) {
			showCustomToast("输入的号码不符合手机号码规则");
			return;
		}

		// Nothing in this class dismisses the dialog once it is shown.
		showProgressDialog(mBaseContext);
		GetIdentifyingCodeTask codeTask = new GetIdentifyingCodeTask(this);
		// Each request carries the current time in milliseconds and a new random string, so two
		// taps never send the same arguments.
		codeTask.requestCode(86, phone, System.currentTimeMillis(), AiAiUtil.getRandomStr(), true);
	}

	/**
	 * Checks run in a fixed order and stop at the first failure: phone format, non-blank code,
	 * non-blank password, password length, agreement ticked. Only after all of them pass is the
	 * code sent for checking.
	 */
	private void submitRegistration() {

		String phone = edit_phone.getText().toString().trim();
		String verifycode = edit_code.getText().toString().trim();
		String password = edit_password.getText().toString().trim();

		if (!StringUtil.isMobileNO(phone)) {
			showCustomToast("手机号码格式错误");
			return;
		}

		if (StringUtil.isBlank(verifycode)) {
			showCustomToast("验证码不能为空");
			return;
		}

		if (StringUtil.isBlank(password)) {
			showCustomToast("密码不能为空");
			return;
		}

		// Accepts 6 to 12 characters after trimming: "abc12" (5) is rejected, "abc123" (6) passes,
		// and a 13-character password is rejected.
		if (password.length() > 12 || password.length() < 6) {
			showCustomToast("请设置6-12位的密码");
			return;
		}

		if (!check_protocol.isChecked()) {
			showCustomToast("请阅读并勾选用户服务协议哦~");
			return;
		}

		CheckIdentifyingCodeTask checkIdentifyingCodeTask = new CheckIdentifyingCodeTask(this);
		checkIdentifyingCodeTask.requestCheckCode(86, phone, verifycode);

	}

	/**
	 * Register becomes clickable and get-code is disabled; the task then runs on the Timer's own
	 * thread at once and every 1000 ms after that, with the handler passed to it.
	 */
	public void startCountdown() {

		btn_register.setEnabled(true);
		btn_get_code.setEnabled(false);

		RegisterCountdownHandler countdownHandler = new RegisterCountdownHandler(this);
		Timer countdownTimer = new Timer();
		TimerTask countdownTask = new RegisterCountdownTask(this, countdownHandler);
		countdownTimer.schedule(countdownTask, 0, 1000);

	}

	/**
	 * Type 1 is the value RegisterInfoActivity reads as registerType to choose phone registration,
	 * and the three trimmed extras are what it later sends.
	 */
	public void openRegisterInfo() {

		Intent intent = new Intent(this, RegisterInfoActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("phone", edit_phone.getText().toString().trim());
		intent.putExtra("password", edit_password.getText().toString().trim());
		intent.putExtra("checkCode", edit_code.getText().toString().trim());
		this.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		ButterKnife.bind(this);

		TextView title = (TextView) (findViewById(R.id.layout_top_text));
		title.setText("注册");

		edit_phone.setOnTouchListener(new RegisterPhoneTouchListener(this));
		edit_phone.setOnFocusChangeListener(new RegisterPhoneFocusListener(this));

		edit_code.setOnTouchListener(new RegisterCodeTouchListener(this));
		edit_code.setOnFocusChangeListener(new RegisterCodeFocusListener(this));

		edit_password.setOnTouchListener(new RegisterPasswordTouchListener(this));
		edit_password.setOnFocusChangeListener(new RegisterPasswordFocusListener(this));

		// The text is cleared first, then the plain prefix and the span are appended, so the link
		// covers only the agreement phrase and not the prefix.
		text_protocol.setText("");
		text_protocol.append("我已阅读并同意");
		// 文本设置监听事件
		SpannableStringBuilder builder = new SpannableStringBuilder("使用条款和隐私政策");
		builder.setSpan(createAgreementSpan(this), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		text_protocol.append(builder);
		// Without LinkMovementMethod the ClickableSpan would be drawn but would not react to taps.
		text_protocol.setMovementMethod(LinkMovementMethod.getInstance());
	}

	// 点击事件
	@OnClick({ R.id.layout_top_back, R.id.btn_get_code, R.id.btn_register })
	void onViewClick(View v) {

		// Ids other than these three fall through and do nothing.
		switch (v.getId()) {
		case R.id.layout_top_back:

			finish();
			break;
		case R.id.btn_get_code:

			sendVerifyCode();
			break;
		case R.id.btn_register:

			submitRegistration();
			break;
		}
	}
}
