/*
 * Video verification screen that only inflates its layout and binds views.
 */
package com.garvoza.zbx.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.garvoza.zbx.R;

/**
 * 用户认证--视频个人视频认证
 */
public class AuthVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authvideo);
        ButterKnife.bind(this);
    }
}
