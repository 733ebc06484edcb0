// Replacement for UniversalVideoView 1.1.0 (the app's modified copy): UniversalMediaController, the controller panel
// over the video; it shows the loading view it is given while the video waits for its source.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class UniversalMediaController extends FrameLayout {
    private View mLoadingView;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadingView(View loadingView) {
        removeView(mLoadingView);
        mLoadingView = loadingView;
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(VISIBLE);
        }
    }

    void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(GONE);
        }
    }
}
