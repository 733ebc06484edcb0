/*
 * Runs a runtime permission request on behalf of a calling activity and closes itself once every
 * permission named in its launch intent is held. startForResult packs the permission names into an
 * extra, onCreate refuses to run without it, and onResume compares them with PermissionsChecker
 * and asks the system for the missing ones. A denial shows a help dialog whose positive button can
 * lead to the app's settings screen. permissionsGranted makes the resume right after that denial
 * skip the check, so the next check happens on return from settings.
 */
package com.garvoza.zbx.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.garvoza.zbx.R;
import com.garvoza.zbx.util.PermissionsChecker;

/**
 * 这个是申请权限时弹出的授权页面
 */

public class PermissionsActivity extends AppCompatActivity {

    /**
     * 启动授权页面,
     * @param activity 父activity
     * @param requestCode 自定义的requestCode
     * @param permissions 需要申请的权限
     */
    public static void startForResult(Activity activity, int requestCode, String... permissions) {
        // The permissions array travels under this extra key, which onCreate requires and
        // getRequestedPermissions reads back.
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra("com.garvoza.zbx.permission.extra_permission", permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    private PermissionsChecker checker;
    /**
     * True means the next onResume should check permissions; it is set false only after a denial
     * and flipped back on the following resume.
     */
    private boolean permissionsGranted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() == null || !getIntent().hasExtra("com.garvoza.zbx.permission.extra_permission")) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
        setContentView(R.layout.activity_permission);
        checker = new PermissionsChecker(this);
        // Starting true makes the first onResume check and request.
        permissionsGranted = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 matches the one requestPermissions passes, so any other code goes to the
        // denial branch; an empty grantResults array counts as all granted.
        if(requestCode == 0 && allGranted(grantResults)) {
            permissionsGranted = true;
            finishWithCancel();
        } else {
            permissionsGranted = false;
            showPermissionDialog();//系统授权dialog已经消失
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(permissionsGranted) {//需要检查权限
            String[] permissions = getRequestedPermissions();
            if(checker.lacksPermissions(permissions)) {
                //再次请求需要的权限
                requestPermissions(permissions);
            } else {
                finishWithCancel();
            }
        } else {//被用户拒绝系统授权, 由设置APP中打开
            // Re-arms the check so that coming back from the settings screen runs it again; only
            // the resume caused by the system dialog closing is skipped.
            permissionsGranted = true;//等待打开setting设置返回
        }
    }

    private void requestPermissions(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, 0);
    }

    private boolean allGranted(int[] grantResults) {
        for(int grantResult : grantResults) {
            if(grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private String[] getRequestedPermissions() {
        return getIntent().getStringArrayExtra("com.garvoza.zbx.permission.extra_permission");
    }

    /**
     * Used both after a successful request and when nothing is lacking, so the caller gets
     * RESULT_CANCELED on success as well.
     */
    private void finishWithCancel() {
        setResult(RESULT_CANCELED);//注意这里的cancel

        finish();
    }

    /**
     * 用户授权被拒绝弹出确认按钮dialog
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("帮助");
        builder.setMessage("当前应用缺少必要权限\n请点击“设置”-“权限”-打开所需权限。\n最后点击两次后退按钮，即可返回");
        builder.setNegativeButton("退出", new PermissionsConfirmListener(this));
        builder.setPositiveButton("设置", new PermissionsRetryListener(this));
        builder.show();
    }

    /**
     * 跳转到设置页面打开权限
     */
    final void openAppSettings() {
        Intent intent = new Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }
}
