/*
 * Handles taps on banner images: it reads the BannerModel stored on the tapped view under
 * R.id.image_key and passes that model's target type and target to AiAiUtil.appSkip with the
 * stored activity.
 */
package com.garvoza.zbx.ui.subview;

import android.view.View;

import com.garvoza.zbx.R;
import com.garvoza.zbx.model.main.BannerModel;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.AiAiUtil;

final class BannerClickListener implements View.OnClickListener {

    final BaseActivity activity;

    BannerClickListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        BannerModel model = (BannerModel) v.getTag(R.id.image_key);
        AiAiUtil.appSkip(activity, model.getTargetType(), model.getTarget());
    }
}
