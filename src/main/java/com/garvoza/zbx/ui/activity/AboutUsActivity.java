/*
 * About screen that shows the installed version name and lets the user check for updates. onCreate
 * looks up the app's PackageInfo before initViews, because the version text and the update check
 * both read it.
 */
package com.garvoza.zbx.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garvoza.zbx.R;
import com.garvoza.zbx.net.task.CheckUpdateTask;
import com.garvoza.zbx.util.SystemUtil;

/**
 * 关于界面
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled in onCreate; it stays null if the package lookup throws.
     */
    PackageInfo packageInfo;

    private void initViews() {
        TextView title_name = (TextView) findViewById(R.id.title_name);
        title_name.setText("");

        TextView tv_version_name = (TextView) findViewById(R.id.tv_versionName);

        // String concatenation turns a null versionName into the text "null".
        tv_version_name.setText("" + packageInfo.versionName);

        findViewById(R.id.back).setOnClickListener(this);

        findViewById(R.id.common_txt_more).setOnClickListener(this);
        findViewById(R.id.tv_layout_update).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // This id is wired to the click listener but does nothing.
            case R.id.common_txt_more:
                break;
            case R.id.tv_layout_update:
                // Checks connectivity first, so CheckUpdateTask only starts with a network;
                // otherwise the user sees an error toast.
                if (!SystemUtil.isNetworkConnected(mBaseContext)) {
                    Toast.makeText(mBaseContext, R.string.error_network, Toast.LENGTH_SHORT).show();
                } else {
                    // The current versionCode is passed so the task can compare it with the latest
                    // release.
                    new CheckUpdateTask(this).checkUpdate(packageInfo.versionCode);
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_about_us);
        try {
            // Must run before initViews, which dereferences packageInfo.
            packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        initViews();
    }
}
