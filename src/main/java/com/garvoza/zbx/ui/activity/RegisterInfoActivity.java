/*
 * Collects a profile for a new account, made up of an avatar, a nickname and a gender, and submits
 * it as either phone registration (type 1) or info registration (type 2). onCreate reads the type
 * from the intent, and for type 2 it preloads the avatar, nickname, qq and wechat extras.
 * onViewClick sets the gender, opens the avatar source dialog or calls submitProfile.
 * submitProfile validates the input, then either uploads the avatar or registers at once; nothing
 * in this class calls submitRegisterWithAvatar, which is public for outside callers.
 * onActivityResult turns a chosen or returned image into the avatar and sets avatarChanged.
 */
package com.garvoza.zbx.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvoza.zbx.R;
import com.garvoza.zbx.advert.DownloadService;
import com.garvoza.zbx.advert.model.AppAdvertDo;
import com.garvoza.zbx.net.task.ImageUploadTask;
import com.garvoza.zbx.net.task.RegisterByInfoTask;
import com.garvoza.zbx.net.task.RegisterByPhoneTask;
import com.garvoza.zbx.util.FileUtils;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.PhotoUtils;
import com.garvoza.zbx.util.PropertiesUtil;
import com.garvoza.zbx.util.PropertiesUtil.SpKey;
import com.garvoza.zbx.util.StringUtil;
import com.garvoza.zbx.util.SystemUtil;
import com.garvoza.zbx.widget.image.ImageLoader;
import com.garvoza.zbx.widget.image.RoundedCornersTransformation;

public class RegisterInfoActivity extends BaseActivity {

	@Bind(R.id.image_head_select)
	ImageView image_head_select;

	@Bind(R.id.edit_nick)
	EditText edit_nick;

	@Bind(R.id.text_boy)
	TextView text_boy;

	@Bind(R.id.text_girl)
	TextView text_girl;

	@Bind(R.id.check_apk_download)
	CheckBox check_apk_download;

	/**
	 * 0 means no choice yet, 1 the boy label, 2 the girl label; submitProfile rejects anything at
	 * or below 0.
	 */
	int gender = 0;

	/**
	 * Replaced in onCreate by the "type" extra; 1 is phone registration and 2 is info
	 * registration.
	 */
	int registerType = 1;

	boolean avatarChanged = false;

	private void updateGenderSelection(int selectGender) {

		// Only the chosen label gets its selected background and color: with 1, text_boy turns to
		// the boy style and text_girl returns to the normal style.
		text_boy.setBackgroundResource(selectGender == 1 ? R.drawable.btn_boy_select : R.drawable.btn_gender_normal);
		text_boy.setTextColor(
				selectGender == 1 ? getResources().getColor(R.color.color_boy) : getResources().getColor(R.color.color_gender_unselect));

		text_girl.setBackgroundResource(selectGender == 2 ? R.drawable.btn_girl_select : R.drawable.btn_gender_normal);
		text_girl.setTextColor(
				selectGender == 2 ? getResources().getColor(R.color.color_girl) : getResources().getColor(R.color.color_gender_unselect));
	}

	AppAdvertDo advertApp;

	private void loadAdvertApp() {

		// The stored JSON is read with an empty default; a null result, or checkApp returning
		// false for its package, hides the box and unticks it.
		advertApp = JsonUtil.Json2T(PropertiesUtil.getInstance().getString(SpKey.AD_SILENCE, ""), AppAdvertDo.class);
		if (advertApp == null || !SystemUtil.checkApp(this, advertApp.getPackageName())) {
			check_apk_download.setVisibility(View.GONE);
			check_apk_download.setChecked(false);
		} else {
			check_apk_download.setVisibility(View.VISIBLE);
			check_apk_download.setChecked(true);
			check_apk_download.setText("同时体验" + advertApp.getName());
		}
	}

	String qqNumber = "";
	/**
	 * These start empty, but loadIntentData sets them from getStringExtra, which returns null when
	 * the extra is absent.
	 */
	String wechatId = "";

	/**
	 * Checks stop at the first failure: avatar set, nickname non-blank and at most 10 characters
	 * after trimming, gender chosen. For example, an 11-character nickname is rejected.
	 */
	private void submitProfile() {

		if (StringUtil.isBlank(avatarUrl)) {
			showCustomToast("请设置头像~~");
			return;
		}

		String nick = edit_nick.getText().toString().trim();
		if (StringUtil.isBlank(nick)) {
			showCustomToast("昵称不能空~~");
			return;
		}

		if (nick.length() > 10) {
			showCustomToast("昵称长度不能超过10个字哦~~");
			return;
		}

		if (gender <= 0) {
			showCustomToast("请选择性别~~");
			return;
		}

		// Type 1 always uploads. Type 2 uploads only after onActivityResult has replaced the
		// avatar; an untouched type-2 avatar (the face extra) is sent as is.
		if (avatarChanged || registerType != 2) {

			ImageUploadTask uploadTask = new ImageUploadTask(this);
			uploadTask.requestUploadToken(avatarUrl);

		} else {

			RegisterByInfoTask registerByInfo = new RegisterByInfoTask(this);
			// This direct path passes 1L as the last argument, while submitRegisterWithAvatar
			// passes 0L.
			registerByInfo.registerByInfo(qqNumber, wechatId, avatarUrl, edit_nick.getText().toString(), gender, 0, 0, 0, 1L);

			if (check_apk_download.isShown() && check_apk_download.isChecked() && advertApp != null
					&& SystemUtil.checkApp(this, advertApp.getPackageName())) {

				// The id (int)(Math.random() * 1000) falls in 0 to 999; for example, 0.4567 gives
				// 456.
				DownloadService.downNewFile(advertApp.getDownloadUrl(), (int) (Math.random() * 1000), advertApp.getName(), this);
			}
		}
	}

	String avatarUrl;

	/**
	 * Called from onCreate only for type 2, after the view binding. Setting avatarUrl from the
	 * face extra lets submitProfile pass its avatar check without any image being picked.
	 */
	public void loadIntentData() {

		Intent intent = getIntent();
		avatarUrl = intent.getStringExtra("face");
		ImageLoader.loadImage(this, RoundedCornersTransformation.getInstance(this), avatarUrl, image_head_select,
				R.drawable.default_avatar);
		edit_nick.setText(intent.getStringExtra("nick"));
		qqNumber = intent.getStringExtra("qq");
		wechatId = intent.getStringExtra("wechat");
	}

	public void submitRegisterWithAvatar(String avatarUrl) {

		// Type 1 sends the phone, password and checkCode extras put in by RegisterActivity, and
		// type 2 sends the stored qq and wechat. Any other value sends nothing but still reaches
		// the download check below.
		switch (registerType) {
		case 1:

			RegisterByPhoneTask registerCodeTask = new RegisterByPhoneTask(this);
			registerCodeTask.registerByPhone(86, getIntent().getStringExtra("phone"), getIntent().getStringExtra("password"), avatarUrl,
					edit_nick.getText().toString().trim(), gender, 0, 0, 0, 0L, getIntent().getStringExtra("checkCode"));
			break;
		case 2:
			RegisterByInfoTask registerByInfo = new RegisterByInfoTask(this);
			registerByInfo.registerByInfo(qqNumber, wechatId, avatarUrl, edit_nick.getText().toString(), gender, 0, 0, 0, 0L);
			break;
		default:
			break;
		}

		// The same condition as in submitProfile, so the download starts only when the box is
		// visible and ticked and checkApp returns true.
		if (check_apk_download.isShown() && check_apk_download.isChecked() && advertApp != null
				&& SystemUtil.checkApp(this, advertApp.getPackageName())) {

			DownloadService.downNewFile(advertApp.getDownloadUrl(), (int) (Math.random() * 1000), advertApp.getName(), this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case 1:

			// Case 1 works on the file at tempImagePath: on an OK result it is shrunk, saved to a
			// new compressed path and opened for cropping.
			if (resultCode == RESULT_OK && tempImagePath != null) {

				tempImagePath = PhotoUtils.compressAndSave(PhotoUtils.getSmallBitmap(tempImagePath));
				PhotoUtils.cropPhoto(this, this, tempImagePath);
			}

			// Cleared in every outcome, so a later result cannot reuse an old path.
			tempImagePath = null;
			break;
		case 0:

			if (data == null) {
				return;
			}

			if (resultCode == RESULT_OK) {

				if (data.getData() == null) {
					return;
				}

				if (!FileUtils.isSdcardExist()) {
					showCustomToast("SD卡不可用,请检查");
					return;
				}

				Uri selectedImg = data.getData();
				// Resolves the content Uri to a file path through the MediaStore DATA column; a
				// null cursor or one with no rows leaves the avatar unchanged.
				Cursor c = managedQuery(selectedImg, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
				if (c != null) {
					int columnIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					if (c.getCount() > 0 && c.moveToFirst()) {
						String thePath = c.getString(columnIndex);
						String tmpPath = PhotoUtils.compressAndSave(PhotoUtils.getSmallBitmap(thePath));
						PhotoUtils.cropPhoto(this, this, tmpPath);
					}
				}
			}
			break;
		case 3:

			// This is the only place avatarChanged becomes true, which makes submitProfile upload
			// the image even for type 2.
			if (resultCode == RESULT_OK) {

				final String path = data.getStringExtra("path");
				if (path != null) {
					avatarChanged = true;
					avatarUrl = path;
					ImageLoader.loadImage(this, RoundedCornersTransformation.getInstance(this), avatarUrl, image_head_select,
							R.drawable.default_avatar);
				}
			}
			break;
		case 2:

			if (resultCode == RESULT_OK) {

				// Case 2 hands the returned path to PhotoUtils.fliterPhoto; unknown request codes
				// do nothing before the super call.
				String path = data.getStringExtra("path");
				PhotoUtils.fliterPhoto(mBaseContext, this, path);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	String tempImagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_info);
		ButterKnife.bind(this);

		TextView title = (TextView) (findViewById(R.id.layout_top_text));
		title.setText("完善资料");

		loadAdvertApp();

		edit_nick.setOnTouchListener(new RegisterInfoNickTouchListener(this));
		edit_nick.setOnFocusChangeListener(new RegisterInfoNickFocusListener(this));

		// A missing extra keeps type 1.
		registerType = getIntent().getIntExtra("type", 1);

		if (registerType == 2) {
			loadIntentData();
		}
	}

	// 点击事件
	@OnClick({ R.id.layout_top_back, R.id.btn_submit, R.id.text_boy, R.id.text_girl, R.id.image_head_select })
	void onViewClick(View v) {

		switch (v.getId()) {
		case R.id.layout_top_back:

			finish();
			break;
		case R.id.image_head_select:

			// The two buttons lead to separate listeners, one labelled for the album and one for
			// taking a photo.
			showAlertDialog("设置头像", "相册", new RegisterInfoPickPhotoListener(this), "拍照", new RegisterInfoTakePictureListener(this));
			break;
		case R.id.text_boy:
			// The field is set before the redraw, so submitProfile sees the same value the labels
			// show.
			gender = 1;
			updateGenderSelection(gender);
			break;
		case R.id.text_girl:
			gender = 2;
			updateGenderSelection(gender);
			break;
		case R.id.btn_submit:
			submitProfile();
			break;
		}
	}
}
