/*
 * Detail screen with a collapsing toolbar that shows an image from the "url" extra. The toolbar
 * title is set to that URL, and the navigation icon closes through AppBarBackClickListener.
 */
package com.garvoza.zbx.ui.activity;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garvoza.zbx.R;
import com.garvoza.zbx.widget.image.ImageLoader;

/**
 * 滑动折叠实现
 *
 */
public class AppBarActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appbar);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Only valid after setSupportActionBar, which installs the toolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new AppBarBackClickListener(this));
        String imageUrl = getIntent().getStringExtra("url");
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R
                .id.collapsing_toolbar);
        collapsingToolbar.setTitle(imageUrl);
        // Shows avatar_default_small in the image view until the URL loads.
        ImageLoader.loadImage(this, null, imageUrl, (ImageView) findViewById(R.id.img), R.drawable
                .avatar_default_small);
    }

    /**
     * Only calls the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only calls the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
