/*
 * Shows a woman's own profile, with fans, follows, star rating and per-minute price, and lets her
 * change the avatar and that price. onCreate draws the cached AppGlobals.currentUser at once and
 * asks UserInfoTask for the same user id; showUserInfo is public and redraws from whatever model
 * it is given. Tapping the price opens a list dialog whose item clicks go to
 * WomanCoinItemClickListener, and saveRatePrice stores a chosen price, updates the label and
 * closes that dialog. The avatar flow runs through the head-click dialog, onActivityResult and
 * updateFace.
 */
package com.garvoza.zbx.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.adapter.StarCoinAdapter;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.enums.StarCoinEnum;
import com.garvoza.zbx.model.ConfigModel;
import com.garvoza.zbx.model.StarCoinModel;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.task.UpdateUserHeadTask;
import com.garvoza.zbx.net.task.UserInfoTask;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.AsyncJob.AsyncJobBuilder;
import com.garvoza.zbx.util.PhotoUtils;
import com.garvoza.zbx.widget.dialog.ConfirmDialog;
import com.garvoza.zbx.widget.image.CircleCrop;
import com.garvoza.zbx.widget.image.CircularImage;
import com.garvoza.zbx.widget.image.ImageLoader;

import java.util.List;

/**
 * 我的资料(女): 头像和视频聊天价格
 */
public class UserInfo_Woman_Activity extends BaseActivity {
	@Bind(R.id.title_name) TextView title_name;
	@Bind(R.id.more) TextView more;
	@Bind(R.id.image_user_head_blur) ImageView image_user_head_blur;
	@Bind(R.id.image_user_info_head) CircularImage image_user_info_head;
	@Bind(R.id.text_user_nick) TextView text_user_nick;
	@Bind(R.id.text_user_id) TextView text_user_id;
	@Bind(R.id.text_fans) TextView text_fans;
	@Bind(R.id.text_atten_num) TextView text_atten_num;
	@Bind(R.id.ratingBar) RatingBar ratingBar;
	@Bind(R.id.text_cost) TextView text_cost;

	/**
	 * updateFace assigns editingUser the user object itself, so after that both names refer to one
	 * model.
	 */
	UserModel user, editingUser;// 本地用户，和编辑的用户信息
	List<StarCoinModel> starCoinList;
	String cameraPhotoPath;// 拍照图片路径
	/**
	 * Holds the most recently shown price dialog; it stays null until showPriceDialog first runs,
	 * which is why saveRatePrice checks it before dismissing.
	 */
	Dialog priceDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info_woman);
		ButterKnife.bind(this);
		title_name.setText("我的资料");
		more.setText("编辑");
		// Cached data is drawn before the request so the screen is filled while UserInfoTask runs;
		// AppGlobals.currentUser must be non-null here.
		showUserInfo(AppGlobals.currentUser);
		new UserInfoTask(this).requestUserInfo(AppGlobals.currentUser.getUserId());
	}

	/**
	 * 展示用户信息
	 */
	public void showUserInfo(UserModel userModel) {
		user = userModel;
		// The blurred background falls back to a default head chosen by sex, while the round head
		// below uses header_loading as its placeholder.
		ImageLoader.loadBlurredImage(this, null, user.getFace(), image_user_head_blur,
				AiAiUtil.getHeadDefaultCirclePhoto(user.getSex()));
		ImageLoader.loadImage(this, CircleCrop.getInstance(this), user.getFace(), image_user_info_head, R.drawable.header_loading);
		text_user_nick.setText(user.getNick());
		text_user_id.setText("ID:" + user.getUserId());
		text_fans.setText("粉丝 " + user.getFans());
		text_atten_num.setText("关注 " + user.getFollows());
		ratingBar.setRating(AiAiUtil.getGirlRating(user.getStarLevel()));
		// For example, a rate price of 30 is shown as 30金币/分钟.
		text_cost.setText(user.getRatePrice() + "金币/分钟");
	}

	/**
	 * 保存每分钟价格
	 */
	public void saveRatePrice(long price) {
		AppGlobals.currentUser.setRatePrice(price);
		// The global is replaced by whatever saveOrUpdateUser returns, so afterwards
		// AppGlobals.currentUser points to the DAO's result.
		AppGlobals.currentUser = UserDao.getInstance(this).saveOrUpdateUser(AppGlobals.currentUser);
		text_cost.setText(price + "金币/分钟");
		if (priceDialog != null) {
			priceDialog.dismiss();
		}
	}

	public void startAsyncLoad() {
		new AsyncJobBuilder<Boolean>()
				.doInBackground(new WomanSaveUserAction(this))
				.doWhenFinished(new WomanHeadImageResultAction(this))
				.create()
				.start();
	}

	/**
	 * 更新头像
	 */
	public void updateFace(String url) {
		editingUser = user;
		editingUser.setFace(url);
		new UpdateUserHeadTask(this).updateHead(editingUser);
	}

	/**
	 * 选择每分钟价格
	 */
	private void showPriceDialog() {
		ConfigModel configModel = AiAiUtil.getConfigModel();
		// Uses the config's star-coin list only when a config exists and that list has at least
		// one entry; a missing config or an empty list falls back to
		// StarCoinEnum.getStartLevelList().
		starCoinList = configModel != null && configModel.getStarCoin().size() > 0
				? configModel.getStarCoin() : StarCoinEnum.getStartLevelList();
		// The adapter receives the current rate price along with the list items set just below.
		StarCoinAdapter adapter = new StarCoinAdapter(this, AppGlobals.currentUser.getRatePrice());
		adapter.setDatas(starCoinList);
		ListView listView = new ListView(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new WomanCoinItemClickListener(this));
		// Each call builds a new dialog and overwrites priceDialog, so saveRatePrice dismisses
		// only the latest one.
		priceDialog = new Dialog(this, R.style.dialog);
		priceDialog.setContentView(listView);
		priceDialog.show();
	}

	@OnClick({ R.id.back, R.id.more, R.id.image_user_info_head, R.id.image_rating_help, R.id.layout_price })
	void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.more:
			startActivity(new Intent(this, UserInfoEditActivity.class));
			break;
		case R.id.image_user_info_head:// 头像
			showAlertDialog("设置头像",
					"相册", new WomanSelectPhotoListener(this),
					"拍照", new WomanTakePhotoListener(this));
			break;
		case R.id.image_rating_help:
			new ConfirmDialog(this).build().setMessageCentered()
					.setMessage("用户和主播最近五次成功聊天(每次超过2分钟)所产生的星级评价的平均值", false)
					.setPositiveButton("我知道了", new WomanNoOpClickListener(this)).show();
			break;
		case R.id.layout_price:
			showPriceDialog();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// As on the man's screen, the camera path goes to PhotoUtils first and is cleared only
		// afterwards for request code 1.
		PhotoUtils.onHeadPhotoResult(this, requestCode, resultCode, data, cameraPhotoPath);
		if (requestCode == 1) {
			cameraPhotoPath = null;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
