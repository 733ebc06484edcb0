/*
 * Photo verification screen. Tapping the photo area starts the camera and stores the target path.
 * The result either shows that photo or clears the path, and the more button uploads it if a path
 * is set. submitAuthPhoto then files the verification request with the uploaded image's address.
 */
package com.garvoza.zbx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvoza.zbx.R;
import com.garvoza.zbx.net.task.ImageUploadTask;
import com.garvoza.zbx.net.task.UserAuthTask;
import com.garvoza.zbx.util.PhotoUtils;
import com.garvoza.zbx.util.StringUtil;
import com.garvoza.zbx.widget.image.ImageLoader;

/**
 * 用户认证--个人相册认证
 *
 */
public class AuthPhotoActivity extends BaseActivity {

    /**
     * Set when the camera is launched and cleared again if the capture does not return RESULT_OK.
     */
    String photoPath;
    @Bind(R.id.layout_choose_photo)
    RelativeLayout layout_choose_photo;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.more)
    TextView more;
    @Bind(R.id.image_user_auth)
    ImageView image_user_auth;

    @OnClick({R.id.layout_choose_photo, R.id.back, R.id.more})
    void Onclick(View v) {
        switch (v.getId()) {
            case R.id.layout_choose_photo:
                // The path is recorded before the picture exists; onActivityResult decides whether
                // to keep it.
                photoPath = PhotoUtils.takePicture(mBaseContext);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.more:
                // The break inside the if leaves the switch, so no upload starts without a photo.
                if (StringUtil.isBlank(photoPath)) {
                    showCustomToast("请拍摄个人相片!");
                    break;
                }
                new ImageUploadTask(this)
                        .requestUploadToken(photoPath);

                break;
        }
    }


    public void initViews() {
        title_name.setText("");
        more.setVisibility(View.VISIBLE);
        more.setText("");

    }

    /**
     * 提交照片认证申请
     *
     * @param imgUrl
     */
    public void submitAuthPhoto(String imgUrl) {
        // Passes false as the second argument to submitAuth.
        new UserAuthTask(this).submitAuth(imgUrl, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1 is handled here; other codes go straight to the superclass.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && photoPath != null) {
                    ImageLoader.loadImage(this, null, photoPath, image_user_auth, R.drawable
                            .avatar_default_small);
                } else {
                    // Clearing the path means a cancelled or failed capture cannot be submitted
                    // with the more button.
                    photoPath = null;
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authphoto);
        // Binding must come before initViews, which uses the bound title and more views.
        ButterKnife.bind(this);
        initViews();
    }
}
