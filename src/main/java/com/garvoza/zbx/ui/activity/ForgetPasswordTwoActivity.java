/*
 * Collects a new password twice, checks it, and hands it back to the starting activity as the
 * "password" extra with RESULT_OK. onCreate binds the views through ButterKnife before it uses
 * mNewEt and mAgainEt. onViewClick then handles back, which finishes with no result, and confirm.
 */
package com.garvoza.zbx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvoza.zbx.R;
import com.garvoza.zbx.util.StringUtil;

/**
 * 忘记密码：设置新密码，交回ForgetPasswordOneActivity提交
 */
public class ForgetPasswordTwoActivity extends BaseActivity {

	@Bind(R.id.edit_new_password)
	EditText mNewEt;

	@Bind(R.id.edit_again_password)
	EditText mAgainEt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password_two);
		// Must come before the listener calls below, because it is what fills mNewEt and mAgainEt.
		ButterKnife.bind(this);

		((TextView) findViewById(R.id.layout_top_text)).setText("设置新密码");

		mNewEt.setOnTouchListener(new ForgetPwdTwoNewTouchListener(this));
		mNewEt.setOnFocusChangeListener(new ForgetPwdTwoNewFocusListener(this));
		mAgainEt.setOnTouchListener(new ForgetPwdTwoAgainTouchListener(this));
		mAgainEt.setOnFocusChangeListener(new ForgetPwdTwoAgainFocusListener(this));
	}

	@OnClick({ R.id.layout_top_back, R.id.btn_confirm })
	void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.layout_top_back:
			finish();
			break;
		case R.id.btn_confirm:
			String password = mNewEt.getText().toString().trim();
			if (StringUtil.isBlank(password)) {
				showCustomToast("密码不能为空");
				return;
			}
			// Length is counted after trimming, so "  abc123  " passes as 6 characters, while a
			// 13-character entry is rejected.
			if (password.length() > 12 || password.length() < 6) {
				showCustomToast("请设置6-12位的密码");
				return;
			}
			// The repeat entry is trimmed the same way, so spaces around either entry do not cause
			// a mismatch.
			if (!password.equals(mAgainEt.getText().toString().trim())) {
				showCustomToast("两次输入的密码不一致");
				return;
			}
			setResult(RESULT_OK, new Intent().putExtra("password", password));
			finish();
			break;
		}
	}
}
