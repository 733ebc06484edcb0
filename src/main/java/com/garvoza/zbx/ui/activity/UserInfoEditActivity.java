/*
 * Shows the locally stored user profile for editing and opens a picker, dialog or selection screen
 * for each row. onResume reloads the user from UserDao and redraws through showUserInfo, so the
 * screen reflects the stored user whenever it returns to the front. Each show*Dialog method seeds
 * working fields from the user, builds a fresh dialog and attaches listener objects that receive
 * this activity and read or write those shared fields. Avatar changes pass through
 * onActivityResult by request code: gallery or camera, then crop, then a processed image that is
 * handed to ImageUploadTask. updateFace sends a new face value through UpdateUserHeadTask.
 */
package com.garvoza.zbx.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvoza.zbx.R;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.enums.GirlTypeEnum;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.task.AuthCheckTask;
import com.garvoza.zbx.net.task.ImageUploadTask;
import com.garvoza.zbx.net.task.UpdateUserHeadTask;
import com.garvoza.zbx.net.task.UpdateUserInfoTask;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.AsyncJob.AsyncJobBuilder;
import com.garvoza.zbx.util.DateUtil;
import com.garvoza.zbx.util.FileUtils;
import com.garvoza.zbx.util.NumericUtil;
import com.garvoza.zbx.util.PhotoUtils;
import com.garvoza.zbx.util.StringUtil;
import com.garvoza.zbx.widget.dialog.GirlTypePickerDialog;
import com.garvoza.zbx.widget.dialog.HeightPickerDialog;
import com.garvoza.zbx.widget.dialog.HobbyPickerDialog;
import com.garvoza.zbx.widget.dialog.NumberPickerDialog;
import com.garvoza.zbx.widget.dialog.datepicker.DatePickerDialog;
import com.garvoza.zbx.widget.image.CircleCrop;
import com.garvoza.zbx.widget.image.ImageLoader;

import java.util.List;
import java.util.Timer;

/**
 * 编辑个人资料界面
 * 
 */
public class UserInfoEditActivity extends BaseActivity{
	/**
	 * A new dialog is built on every open, and these fields only hold the most recent instance.
	 */
	private DatePickerDialog birthDialog;
	private HeightPickerDialog heightDialog;
	private NumberPickerDialog weightDialog;
	private HobbyPickerDialog hobbyDialog;
	private GirlTypePickerDialog girlTypeDialog;
	private Button confirmButton, cancelButton;

	Dialog nickDialog = null;
	/**
	 * Stays 0 until showBirthDialog first runs.
	 */
	long birthTimestamp = 0;
	/**
	 * heightValue and weightValue are reseeded on each open of their dialogs, falling back to 170
	 * and 50 when the user has no value.
	 */
	int heightValue = 170;
	int weightValue = 50;
	String cupSize = "B";
	int bustSize = 90;
	int waistSize = 70;
	int hipSize = 90;
	/**
	 * girlTypeStr and girlTypeId keep these defaults until showGirlTypeDialog finds a stored type
	 * on the user, and after that they keep the last value found.
	 */
	String girlTypeStr = "活泼可爱";
	int girlTypeId = 1;
	EditText nickEdit;
	/**
	 * editedUser is not a separate copy: updateFace points it at user itself.
	 */
	UserModel user, editedUser;// 本地用户，和编辑的用户信息

	@Bind(R.id.title_name) TextView title_name;
	@Bind(R.id.more) TextView more;
	@Bind(R.id.image_user_head) ImageView image_user_head;
	@Bind(R.id.text_user_nick) TextView text_user_nick;
	@Bind(R.id.text_user_birth) TextView text_user_birth;
	@Bind(R.id.text_user_height) TextView text_user_height;
	@Bind(R.id.text_user_weight) TextView text_user_weight;
	@Bind(R.id.tip) LinearLayout tip;
	@Bind(R.id.divider) View divider;
	@Bind(R.id.layout_girl_info) LinearLayout layout_girl_info;
	@Bind(R.id.text_girl_bwh) TextView text_girl_bwh;
	@Bind(R.id.text_girl_type) TextView text_girl_type;
	@Bind(R.id.layout_boy_info) LinearLayout layout_boy_info;
	@Bind(R.id.text_boy_like) TextView text_boy_like;
	@Bind(R.id.text_boy_aim) TextView text_boy_aim;
	@Bind(R.id.text_boy_hobby) TextView text_boy_hobby;
	@Bind(R.id.text_boy_location) TextView text_boy_location;

	/**
	 * Cleared in the camera branch of onActivityResult after each result, whether or not the
	 * capture succeeded.
	 */
	String photoPath;// 图片路径
	/**
	 * Holds the last processed image path so it remains on the activity after the upload token
	 * request starts.
	 */
	String pendingImagePath;

	/**
	 * 上传用户信息
	 * */
	void saveUserInfo(UserModel userModel) {
		// A new task bound to this activity is built per call, and nothing here waits for its
		// result.
		new UpdateUserInfoTask(this).updateUserInfo(userModel);
	}

	/**
	 * 上传头像
	 * */
	private void saveFace(UserModel userModel) {
		// Like saveUserInfo, this only starts the request and returns.
		new UpdateUserHeadTask(this).updateHead(userModel);
	}

	/**
	 * 展示用户的个人信息
	 * */
	final void showUserInfo() {
		// 显示基本信息
		ImageLoader.loadImage(this, CircleCrop.getInstance(this), user.getFace(),
				image_user_head, AiAiUtil.getHeadDefaultRroundPhoto(user.getSex()));
		// Text fields below are set only when the user has a value, so rows without data keep
		// whatever text the layout or an earlier call left.
		text_user_nick.setText(user.getNick());

		if (NumericUtil.isNotNullOr0(user.getBirth())) {
			// The age from birth2Age is truncated by the int cast, e.g. 18.9 shows as "18岁".
			text_user_birth.setText((int)DateUtil.birth2Age(user.getBirth()) + "岁");
		}
		if (NumericUtil.isNotNullOr0(user.getHeight())) {
			text_user_height.setText(user.getHeight() + "cm");
		}
		if (NumericUtil.isNotNullOr0(user.getWeight())) {
			text_user_weight.setText(user.getWeight() + "公斤");
		}
		// 女生的信息

		if (!StringUtil.isBlank(user.getBust()) || NumericUtil.isNotNullOr0(user.getWaistline())
				|| NumericUtil.isNotNullOr0(user.getHipline())) {
			// Shown when any one of the three measures is set, joined by hyphens, e.g. bust "B",
			// waist 70, hip 90 gives "B-70-90".
			text_girl_bwh.setText(user.getBust() + "-" + user.getWaistline() + "-" + user.getHipline());
		}
		if (!StringUtil.isBlank(user.getGirlTypeStr())) {
			text_girl_type.setText(user.getGirlTypeStr());
		}

		if (!StringUtil.isBlank(user.getLikeTypeStr())) {
			text_boy_like.setText(user.getLikeTypeStr());
		}
		if (!StringUtil.isBlank(user.getPurposeStr())) {
			text_boy_aim.setText(user.getPurposeStr());
		}
		if (!StringUtil.isBlank(user.getHobbiesStr())) {
			text_boy_hobby.setText(user.getHobbiesStr());
		}


		// 按性别隐藏对应的资料模块
		layout_girl_info.setVisibility(user.getSex() == 1 ? View.GONE : View.VISIBLE);
		// Sex 1 hides the girl block and sex 2 hides the boy block. Any other value, including
		// unset, leaves both visible.
		layout_boy_info.setVisibility(user.getSex() == 2 ? View.GONE : View.VISIBLE);
	}

	/**
	 * 选择出生日期
	 * */
	private void showBirthDialog() {
		// Starts from the stored birth value, or else from the value DateUtil.age2Birth gives for
		// age 18.
		if (NumericUtil.isNotNullOr0(user.getBirth())) {
			birthTimestamp=user.getBirth();
		}else{
			birthTimestamp=DateUtil.age2Birth((byte)18);
		}
		// Buttons are set before show, while the date listener is attached after the dialog is
		// already visible.
		birthDialog = new DatePickerDialog(this, birthTimestamp).create();
		birthDialog.setNegativeButton("取消", new UserInfoEditBirthCancelListener(this)).
				setPositiveButton("确定", new UserInfoEditBirthSaveListener(this)).
				show();
		birthDialog.setOnDateSetListener(new UserInfoEditBirthPickerListener(this));
	}

	/**
	 * 选择身高
	 * */
	private void showHeightDialog() {
		// heightValue is seeded here for the height listeners, independent of the value passed to
		// the dialog below.
		if (NumericUtil.isNotNullOr0(user.getHeight())) {
			heightValue=user.getHeight();
		}else{
			heightValue=170;
		}
		heightDialog = new HeightPickerDialog(this,user.getHeight()).create();
		heightDialog.
				setNegativeButton("取消", new UserInfoEditHeightCancelListener(this)).
				setPositiveButton("确定", new UserInfoEditHeightSaveListener(this)).show();
		heightDialog.setCallback(new UserInfoEditHeightPickerListener(this));
	}

	/**
	 * 选择体重
	 * */
	private void showWeightDialog() {

		// The same seeding as height, with 50 as the fallback.
		if (NumericUtil.isNotNullOr0(user.getWeight())) {
			weightValue=user.getWeight();
		}else{
			weightValue=50;
		}
		weightDialog = new NumberPickerDialog(this, user.getWeight()).build();
		weightDialog.setCancelButton("取消", new UserInfoEditWeightCancelListener(this)).
				setConfirmButton("确定", new UserInfoEditWeightSaveListener(this)).
				show();
		weightDialog.setCallback(new UserInfoEditWeightPickerListener(this));
	}

	/**
	 * 选择身材
	 * */
	private void showHobbyDialog() {

		// The dialog takes no starting value from the user, and its three listeners are the
		// Measure listener classes.
		hobbyDialog = new HobbyPickerDialog(this).create();
		hobbyDialog.
				setNegativeButton("取消", new UserInfoEditMeasureCancelListener(this)).
				setPositiveButton("确定", new UserInfoEditMeasureSaveListener(this)).show();
		hobbyDialog.setCallback(new UserInfoEditMeasurePickerListener(this));
	}

	/**
	 * 选择女生模特类型
	 * */
	private void showGirlTypeDialog() {

		// The stored value is decoded by GirlTypeEnum.getGirlTypeList into type ids, and only the
		// first id preselects the picker. If the value is 0 or decodes to nothing, girlTypeId
		// keeps its previous value.
		long girlTypeList = user.getGirlTypeList();
		if(NumericUtil.isNotNullOr0(girlTypeList)){
			List<Integer> girlTypeListArray = GirlTypeEnum.getGirlTypeList(
					girlTypeList);
			if(girlTypeListArray!=null&&girlTypeListArray.size()>0){
				girlTypeId = girlTypeListArray.get(0);
				girlTypeStr = user.getGirlTypeStr();
			}
		}
		girlTypeDialog = new GirlTypePickerDialog(this, girlTypeId).build();
		girlTypeDialog.setNegativeButton("取消", new UserInfoEditGirlTypeCancelListener(this)).
				setPositiveButton("确定", new UserInfoEditGirlTypeSaveListener(this)).
				show();
		girlTypeDialog.setCallback(new UserInfoEditGirlTypePickerListener(this));
	}

	/**
	 * UserInfoEditAuthSaveTask produces a Boolean in the background step, and
	 * UserInfoEditAuthResultCallback receives it once the job finishes.
	 */
	public void uploadHeadAsync() {
		new AsyncJobBuilder<Boolean>()
				.doInBackground(new UserInfoEditAuthSaveTask(this))
				.doWhenFinished(new UserInfoEditAuthResultCallback(this))
				.create()
				.start();
	}

	/**
	 * 更新头像
	 * */
	public void updateFace(String face) {
		// Because editedUser and user are then the same object, setFace also changes the loaded
		// user until onResume reloads it.
		editedUser = user;
		editedUser.setFace(face);
		saveFace(editedUser);
	}

	/**
	 * 显示昵称编辑对话框
	 * */
	public void showNickDialog(){
		// Inflated with no parent, because the view is placed into the dialog by setContentView
		// below.
		final View view = LayoutInflater.from(mBaseContext).inflate(
				R.layout.dialog_nick, null);
		nickEdit = (EditText) view.findViewById(R.id.nick);
		confirmButton = (Button) view.findViewById(R.id.confirm_btn);
		cancelButton = (Button) view.findViewById(R.id.cancel_btn);
		// Prefilled with the current nick so the user edits rather than retypes it.
		nickEdit.setText(user.getNick());

		confirmButton.setOnClickListener(new UserInfoEditNickSaveClickListener(this));

		cancelButton.setOnClickListener(new UserInfoEditNickCancelClickListener(this));
		nickDialog = new Dialog(mBaseContext, R.style.load_dialog);
		nickDialog.setContentView(view);
		// The keyboard request is not made here but by UserInfoEditShowKeyboardTask, scheduled 200
		// ms later on the Timer's own thread.
		nickDialog.show();

		// 弹出软键盘
		new Timer().schedule(new UserInfoEditShowKeyboardTask(this), 200);
	}



	@Override
	protected void onActivityResult(final int requestCode, int resultCode,
			Intent data) {
		// Request codes: 0 gallery, 1 camera, 2 crop result, 3 processed image ready for upload.
		switch (requestCode) {
		case 0:// 相册选择
			// A missing intent, a cancelled pick or a missing URI returns early, which also skips
			// the super call below.
			if (data != null) {
				if (resultCode == RESULT_OK) {
					if (data.getData() != null) {
						if (!FileUtils.isSdcardExist()) {
							showCustomToast("SD卡不可用,请检查");
							return;
						}
						// Resolves the picked content URI to a file path through the MediaStore
						// DATA column.
						Cursor cursor = managedQuery(data.getData(),
								new String[] { MediaStore.Images.Media.DATA },
								null, null, null);
						if (cursor != null) {
							int column_index = cursor
									.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
							// Only the first row is used, and an empty cursor silently ends the
							// flow.
							if (cursor.getCount() > 0 && cursor.moveToFirst()) {
								String img_path = cursor
										.getString(column_index);
								// The image is downscaled, compressed to a new file, and that file
								// rather than the original goes to cropping.
								Bitmap bitmap = PhotoUtils
										.getSmallBitmap(img_path);
								String patch = PhotoUtils
										.compressAndSave(bitmap);
								PhotoUtils.cropPhoto(this, UserInfoEditActivity.this, patch);
							}
						}
					} else {
						return;
					}

				}
			} else {
				return;
			}

			break;
		case 1:// 拍照
			// Cancelling the camera or lacking a saved photoPath skips processing, but the path is
			// still cleared next.
			if (resultCode == RESULT_OK && photoPath != null) {
				Bitmap bitmap = PhotoUtils.getSmallBitmap(photoPath);
				String patch = PhotoUtils.compressAndSave(bitmap);
				PhotoUtils.cropPhoto(this, UserInfoEditActivity.this, patch);
			}
			photoPath = null;
			break;
		case 2:// 裁剪
			if (resultCode == RESULT_OK) {
				// Read only on RESULT_OK, as the crop step returns the path in the "path" extra.
				String path = data.getStringExtra("path");
				PhotoUtils.fliterPhoto(mBaseContext, UserInfoEditActivity.this,
						path);
			}
			break;
		case 3:
			// 上传处理后的图片
			if (resultCode == RESULT_OK) {
				String path = data.getStringExtra("path");

				if (path != null) {
					// Set only when the extra is present, so a result without a path leaves the
					// previous pendingImagePath in place.
					pendingImagePath = path;
					new ImageUploadTask(this).requestUploadToken(pendingImagePath);
				}
			}
			break;
		default:
			break;
		}

		// Reached for every request code except the early-return branches in case 0.
		super.onActivityResult(requestCode, resultCode, data);
	}


	@OnClick({ R.id.back, R.id.more, R.id.layout_user_head,
		R.id.layout_user_nick, R.id.layout_user_birth,
		R.id.layout_user_height, R.id.layout_user_weight,
		R.id.layout_girl_bwh,
		R.id.layout_girl_type, R.id.layout_boy_like,
		R.id.layout_boy_aim, R.id.layout_boy_hobby,
		R.id.layout_boy_location })
	void onClick(View v) {
		// Only ids listed in @OnClick arrive here. R.id.layout_boy_location is bound but has no case, so it
		// falls into default and does nothing.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.more: {
			// With isAuth set, more runs the phone auth check using the "phone" extra. Otherwise
			// it opens settings, matching the label chosen in onCreate.
			if (getIntent().getBooleanExtra("isAuth", false)) {// 需要实名制
				new AuthCheckTask(this)
				.requestAuthWithPhone(getIntent().getStringExtra("phone"));
			} else {
				startActivity(new Intent(this, SettingActivity.class));
			}
		}
		break;
		case R.id.layout_user_head:// 头像

			// The two choices lead to the gallery or camera listeners, whose results come back
			// through onActivityResult.
			showAlertDialog("设置头像",
					"相册", new UserInfoEditPhotoPickClickListener(this),
					"拍照", new UserInfoEditCameraClickListener(this));

			break;


		case R.id.layout_user_nick:// 昵称
			showNickDialog();
			break;

		case R.id.layout_user_birth:// 出生日期
			showBirthDialog();
			break;

		case R.id.layout_user_height:// 身高
			showHeightDialog();
			break;

		case R.id.layout_user_weight:// 体重
			showWeightDialog();
			break;
		case R.id.layout_girl_bwh:// 身材
			showHobbyDialog();
			break;
		case R.id.layout_girl_type:// 模特类型
			showGirlTypeDialog();
			break;
		case R.id.layout_boy_like:
			// The three selection rows open the same screen and differ only in the type extra: 1
			// like, 2 aim, 3 hobby.
			startActivity(new Intent(UserInfoEditActivity.this,
					UserInfoEditSelectActivity.class)
					.putExtra("type", 1));
			break;
		case R.id.layout_boy_aim:
			startActivity(new Intent(UserInfoEditActivity.this,
					UserInfoEditSelectActivity.class)
					.putExtra("type",
							2));
			break;
		case R.id.layout_boy_hobby:
			startActivity(new Intent(UserInfoEditActivity.this,
					UserInfoEditSelectActivity.class)
					.putExtra("type", 3));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, which fails on any required id it cannot
		// find.
		setContentView(R.layout.act_userinfo_edit);
		ButterKnife.bind(this);

		title_name.setText("编辑资料");
		// The same isAuth flag decides the label of "more", and whether the tip or the divider is
		// shown. All three must stay in step with onClick.
		more.setVisibility(View.VISIBLE);
		more.setText(getIntent().getBooleanExtra("isAuth", false) ? "下一步" : "设置");

		if (getIntent().getBooleanExtra("isAuth", false)) {
			tip.setVisibility(View.VISIBLE);
			divider.setVisibility(View.GONE);
		} else {
			tip.setVisibility(View.GONE);
			divider.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 读取信息
		user = UserDao.getInstance(this).getUser();
		showUserInfo();
	}
}
