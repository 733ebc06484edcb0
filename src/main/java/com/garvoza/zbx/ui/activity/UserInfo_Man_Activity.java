/*
 * Shows the signed-in man's own profile and lets him change the avatar, open the edit screen or go
 * to recharge. The user is re-read from AppGlobals.currentUser on every resume and drawn by
 * showUserInfo. An avatar change starts from the head-click dialog, comes back through
 * onActivityResult to PhotoUtils, and updateFace sends the new face URL with UpdateUserHeadTask;
 * fetchUserInfo saves the user as a background job and then redraws the head images.
 */
package com.garvoza.zbx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.task.UpdateUserHeadTask;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.AsyncJob.AsyncJobBuilder;
import com.garvoza.zbx.util.PhotoUtils;
import com.garvoza.zbx.widget.image.CircularImage;

/**
 * 男用户自己的资料页
 */
public class UserInfo_Man_Activity extends BaseActivity {

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.more)
    TextView more;
    @Bind(R.id.image_user_head_blur)
    ImageView image_user_head_blur;
    @Bind(R.id.image_user_info_head)
    CircularImage image_user_info_head;
    @Bind(R.id.text_user_nick)
    TextView text_user_nick;
    @Bind(R.id.layout_sex_color)
    LinearLayout layout_sex_color;
    @Bind(R.id.image_sex)
    ImageView image_sex;
    @Bind(R.id.text_age)
    TextView text_age;
    @Bind(R.id.text_user_id)
    TextView text_user_id;
    @Bind(R.id.text_user_like)
    TextView text_user_like;
    @Bind(R.id.text_user_aim)
    TextView text_user_aim;
    @Bind(R.id.text_user_hobby)
    TextView text_user_hobby;
    @Bind(R.id.text_coin)
    TextView text_coin;

    /**
     * Assigned in onResume, so it is null until the first resume and showUserInfo must not run
     * before then.
     */
    UserModel userModel;
    UserModel pendingUser;
    String cameraPhotoPath;// 拍照路径

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_man);
        // Must follow setContentView because binding looks the views up in the inflated layout,
        // and must precede the setText calls that use the bound fields.
        ButterKnife.bind(this);
        title_name.setText("我的资料");
        more.setText("编辑");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the global on each resume means changes made to AppGlobals.currentUser while
        // another screen was on top show up on return.
        userModel = AppGlobals.currentUser;
        showUserInfo();
    }

    final void showUserInfo() {
        new ManHeadImageResultAction(this).showHeadImages(true);
        text_user_nick.setText(userModel.getNick());
        text_user_id.setText("ID: " + userModel.getUserId());
        AiAiUtil.setUserSexAndAge(layout_sex_color, text_age, image_sex, userModel.getBirth(), userModel.getSex());
        text_user_like.setText(userModel.getLikeTypeStr());
        text_user_aim.setText(userModel.getPurposeStr());
        text_user_hobby.setText(userModel.getHobbiesStr());
        // For example, an AiCoin value of 120 is shown as 120金币.
        text_coin.setText(userModel.getAiCoin() + "金币");
    }

    /**
     * 头像上传后保存用户并刷新头像
     */
    public void fetchUserInfo() {
        // ManSaveUserAction is the background step and ManHeadImageResultAction the finish step of
        // a Boolean job; nothing runs until start is called.
        new AsyncJobBuilder<Boolean>()
                .doInBackground(new ManSaveUserAction(this))
                .doWhenFinished(new ManHeadImageResultAction(this))
                .create()
                .start();
    }

    /**
     * 更新头像
     */
    public void updateFace(String url) {
        // pendingUser refers to the same object as userModel, which is the AppGlobals.currentUser
        // object read in onResume, so setFace changes that shared model before the upload task is
        // built.
        pendingUser = userModel;
        pendingUser.setFace(url);
        new UpdateUserHeadTask(this).updateHead(pendingUser);
    }

    @OnClick({R.id.back, R.id.more, R.id.image_user_info_head, R.id.layout_coin})
    void onClick(View view) {
        // Each case matches one id listed in @OnClick; the ViewBinder attaches a listener per id
        // that calls back into this method.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more:
                startActivity(new Intent(this, UserInfoEditActivity.class));
                break;
            case R.id.image_user_info_head:
                showAlertDialog("设置头像",
                        "相册", new ManSelectPhotoListener(this),
                        "拍照", new ManTakePhotoListener(this));
                break;
            case R.id.layout_coin:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PhotoUtils receives the stored camera path before it is cleared; for request code 1 the
        // path is dropped afterwards so a later result cannot pick it up.
        PhotoUtils.onHeadPhotoResult(this, requestCode, resultCode, data, cameraPhotoPath);
        if (requestCode == 1) {
            cameraPhotoPath = null;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
