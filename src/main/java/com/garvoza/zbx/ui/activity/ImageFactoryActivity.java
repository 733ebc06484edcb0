/*
 * Sets up an image editing screen whose mode comes from the "openType" extra. "fliter" opens the
 * filter page of the ViewFlipper on the image at the "path" extra, and any other value opens the
 * crop page. Each page's image is wrapped in an ImageFactoryImage. The toolbar buttons get
 * listener objects built with this activity.
 */
package com.garvoza.zbx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garvoza.zbx.R;
import com.garvoza.zbx.util.PhotoUtils;

/**
 * 图片处理：裁剪(openType "crop")或滤镜(openType "fliter")，结果路径以"path"返回
 */
public class ImageFactoryActivity extends BaseActivity {

    int currentStep = 0;// 0裁剪 1滤镜
    String openType;
    String savedPath;
    ViewFlipper viewFlipper;
    ImageFactoryImage cropView;
    ImageFactoryImage filterView;
    private TextView title_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_factory);
        openType = getIntent().getStringExtra("openType");
        title_name = (TextView) findViewById(R.id.title_name);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        TextView more = (TextView) findViewById(R.id.more);
        more.setText("完成");
        more.setOnClickListener(new ImageFactorySaveClickListener(this));
        findViewById(R.id.back).setOnClickListener(new ImageFactoryBackClickListener(this));
        findViewById(R.id.text_rotate).setOnClickListener(new ImageFactoryRotateClickListener(this));
        findViewById(R.id.text_cancel).setOnClickListener(new ImageFactoryFinishClickListener(this));

        String path = getIntent().getStringExtra("path");
        // Only the exact string "fliter" picks filtering. A null or missing extra falls through to
        // cropping, so exactly one of cropView and filterView gets set.
        if ("fliter".equals(openType)) {
            currentStep = 1;
            title_name.setText("滤镜");
            filterView = new ImageFactoryImage((ImageView) findViewById(R.id.image_filter), PhotoUtils.getSmallBitmap(path));
            // Child 1 is the filter page. The crop branch never switches pages, so the flipper
            // stays on child 0.
            viewFlipper.setDisplayedChild(1);
        } else {
            cropView = new ImageFactoryImage((ImageView) findViewById(R.id.image_crop), PhotoUtils.getSmallBitmap(path));
            showCropStep();
        }
    }

    /**
     * Only sets the title; the crop image is already in place when this runs.
     */
    void showCropStep() {
        title_name.setText("裁剪");
    }
}
