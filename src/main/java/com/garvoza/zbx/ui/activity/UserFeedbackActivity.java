/*
 * Feedback screen: once ButterKnife has bound its views, the title bar shows a submit button, and
 * onclick either closes the screen or, if the typed text is not blank, sends it through
 * FeedbackTask.
 */
package com.garvoza.zbx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvoza.zbx.R;
import com.garvoza.zbx.net.task.FeedbackTask;
import com.garvoza.zbx.util.StringUtil;

public class UserFeedbackActivity extends BaseActivity {

    @Bind(R.id.more)
    TextView more;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.edit_feedback)
    EditText edit_feedback;

    /**
     * Needs ButterKnife.bind to have run first, because the binder fills more and title_name.
     */
    private void initViews() {
        more.setText("提交");
        more.setVisibility(View.VISIBLE);
        title_name.setText("意见反馈");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userfeedback);
        // Must come after setContentView so that the binder can find the views in the inflated
        // layout.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.to_back, R.id.more})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.to_back:
                finish();
                break;
            case R.id.more:
                // Blank text only shows a toast and returns, so nothing is sent.
                if (StringUtil.isBlank(edit_feedback.getText().toString())) {
                    showCustomToast("请输入你的宝贵意见!");
                    return;
                }
                // The text is read from the field again and passed to FeedbackTask, and this
                // activity does not finish here.
                new FeedbackTask(this).submitFeedback(edit_feedback.getText().toString());
                break;
        }
    }
}
