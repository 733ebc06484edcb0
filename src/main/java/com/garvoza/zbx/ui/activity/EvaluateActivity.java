/*
 * Rating screen shown after a video call. It reads the call summary passed in the intent and shows
 * the other side's avatar, nickname, call length and coins spent. On commit it submits the star
 * rating and the trimmed comment through EvaluateTask.
 */
package com.garvoza.zbx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvoza.zbx.R;
import com.garvoza.zbx.model.EndVideoResult;
import com.garvoza.zbx.net.task.EvaluateTask;
import com.garvoza.zbx.widget.image.CircleCrop;
import com.garvoza.zbx.widget.image.ImageLoader;

/**
 * 视频结束后评价主播
 */
public class EvaluateActivity extends BaseActivity implements View.OnClickListener {

    EndVideoResult result;
    RatingBar rating_star;
    EditText edit_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        // The "EndVideoResult" extra is required; without it, the calls on result below throw.
        result = (EndVideoResult) getIntent().getSerializableExtra("EndVideoResult");
        ((TextView) findViewById(R.id.title_name)).setText("评价");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
        rating_star = (RatingBar) findViewById(R.id.rating_star);
        edit_content = (EditText) findViewById(R.id.edit_content);

        // The summary line below splits seconds into minutes and seconds: a video time of 125
        // shows as 2 minutes 5 seconds.
        ImageLoader.loadImage(this, CircleCrop.getInstance(this), result.getServeFace(),
                (ImageView) findViewById(R.id.image_user), R.drawable.default_user_head);
        ((TextView) findViewById(R.id.text_nick)).setText(result.getServeNick());
        ((TextView) findViewById(R.id.text_video_info)).setText("通话" + result.getVideoTime() / 60 + "分"
                + result.getVideoTime() % 60 + "秒  消费" + result.getCostCoin() + "金币");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_commit:
                // The rating is truncated to an int, so 3.5 stars is sent as 3.
                new EvaluateTask(this).submitEvaluation(result.getServeUserId(), (int) rating_star.getRating(),
                        result.getCostCoin(), result.getVideoRecordId(), edit_content.getText().toString().trim());
                break;
        }
    }
}
