/*
 * Runs the login screen, which offers two routes. Phone-number login validates the input and then
 * starts a LoginTask. QQ or WeChat login goes through ShareSDK: clearAuthorization first drops
 * both stored accounts, then handleAuthorizedPlatform either reads cached user data or asks the
 * platform for user info, and the answer arrives in onComplete, onError or onCancel. The platform
 * id, name, icon and gender are kept in fields that requestThirdPartyLogin later passes to
 * ThirdPartyLoginTask. Status codes sent to handleMessage show toasts and close the progress
 * dialog.
 */
package com.garvoza.zbx.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.garvoza.zbx.R;
import com.garvoza.zbx.net.task.LoginTask;
import com.garvoza.zbx.net.task.ThirdPartyLoginTask;
import com.garvoza.zbx.util.PropertiesUtil;
import com.garvoza.zbx.util.StringUtil;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements Handler.Callback, View.OnClickListener, PlatformActionListener {

    /**
     * Filled in by onCreate from versionName with the last dot removed, and also saved under
     * SpKey.VERSION.
     */
    public static String appVersion = "";

    EditText accountInput, passwordInput;

    TextView loginButton, forgetPasswordButton, registerButton;

    LinearLayout wechatLoginLayout, qqLoginLayout;

    String userIcon;

    /**
     * Both ids are reset together by clearAuthorization, so after one QQ or WeChat login only the
     * matching id is non-empty.
     */
    private String userName, qqUserId = "", wechatUserId = "";

    private int userGender;

    /**
     * The platform paths send what code 1 here once the user fields are filled.
     */
    private Handler handler = new LoginMessageHandler(this);

    private void initViews() {
        accountInput = (EditText) findViewById(R.id.accountInput);
        passwordInput = (EditText) findViewById(R.id.passwordInput);
        loginButton = (TextView) findViewById(R.id.loginButton);
        registerButton = (TextView) findViewById(R.id.registerButton);
        qqLoginLayout = (LinearLayout) findViewById(R.id.qqLoginLayout);
        wechatLoginLayout = (LinearLayout) findViewById(R.id.wechatLoginLayout);
        forgetPasswordButton = (TextView) findViewById(R.id.forgetPasswordButton);

        loginButton.setOnClickListener(this);
        forgetPasswordButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        wechatLoginLayout.setOnClickListener(this);
        qqLoginLayout.setOnClickListener(this);
        // The first-run flag is cleared each time this screen builds its views.
        PropertiesUtil.getInstance().setBoolean(PropertiesUtil.SpKey.isFirst, false);

        /**
         * EditText光标处理
         */
        forgetPasswordButton.setFocusable(true);
        forgetPasswordButton.setFocusableInTouchMode(true);
        accountInput.setCursorVisible(false);
        passwordInput.setCursorVisible(false);

        accountInput.setOnTouchListener(new LoginPhoneTouchListener(this));
        accountInput.setOnFocusChangeListener(new LoginPhoneFocusListener(this));
        passwordInput.setOnTouchListener(new LoginPasswordTouchListener(this));
        passwordInput.setOnFocusChangeListener(new LoginPasswordFocusListener(this));
    }
    
	/**
	 * Forgets both platforms' stored accounts so that the next QQ or WeChat login authorizes again
	 * rather than reusing the other platform's session.
	 */
	private void clearAuthorization(int which) {
		qqUserId = "";
		wechatUserId = "";

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.removeAccount();

        ShareSDK.removeCookieOnAuthorize(true);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.removeAccount();

        ShareSDK.removeCookieOnAuthorize(true);
    }

    /**
     * If the platform already holds a valid session with a user id, the data is read from its
     * local db and no request is made. Otherwise this activity is registered as listener and
     * showUser(null) fetches the current user, with the result delivered to onComplete, onError or
     * onCancel.
     */
    private void handleAuthorizedPlatform(Platform plat) {
        if (plat.isValid()) {
            String userId = plat.getDb().getUserId();

            if (!TextUtils.isEmpty(userId)) {
            	String platName = plat.getName();
            	// Any other platform name leaves both ids empty.
            	if (platName.equals("QQ")) {
            		qqUserId = userId;
            	} else if (platName.equals("Wechat")) {
            		wechatUserId = userId;
            	}
                com.mob.tools.utils.UIHandler.sendEmptyMessage(1, this);

                userName = plat.getDb().getUserName();
                userIcon = plat.getDb().getUserIcon();
                // Gender "m" maps to 1; any other value maps to 2.
                userGender = plat.getDb().getUserGender().equals("m") ? 1 : 2;

                android.os.Message msg = new android.os.Message();
                msg.what = 1;
                handler.sendMessage(msg);
                return;
            }
        }
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        plat.showUser(null);
    }

    /**
     * Sends whatever the user fields hold at the time of the call; the id of the platform not used
     * is the empty string.
     */
    final void requestThirdPartyLogin() {
        dismissProgressDialog();
        ThirdPartyLoginTask loginTask = new ThirdPartyLoginTask(LoginActivity.this);
        loginTask.login(qqUserId, wechatUserId, userName, userIcon, userGender);
    }

    @Override
    public boolean handleMessage(android.os.Message msg) {
        dismissProgressDialog();
        switch (msg.what) {
            case 1:
                Toast.makeText(this, com.garvoza.zbx.R.string.comm_authorize_success, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(this, getString(com.garvoza.zbx.R.string.comm_authorize_error, msg.obj), Toast.LENGTH_SHORT).show();
                System.out.println("---------------");
                break;
            case 3:
                Toast.makeText(this, com.garvoza.zbx.R.string.comm_authorize_cancel, Toast.LENGTH_SHORT).show();
                System.out.println("-------MSG_AUTH_CANCEL--------");
                break;
            case 4:
                Toast.makeText(this, com.garvoza.zbx.R.string.comm_operate_error, Toast.LENGTH_SHORT).show();
                System.out.println("-------MSG_AUTH_ERROR--------");
                break;
            case 5:
                Toast.makeText(this, com.garvoza.zbx.R.string.comm_authorize_canceling, Toast.LENGTH_SHORT).show();
                System.out.println("--------MSG_AUTH_COMPLETE-------");
                break;
        }
        return false;
    }

    // 取消
    @Override
    public void onCancel(Platform platform, int action) {
        // Only a cancelled user-info request is reported; cancels of other actions are ignored.
        if (action == Platform.ACTION_USER_INFOR) {
            com.mob.tools.utils.UIHandler.sendEmptyMessage(3, this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginButton:
                String account = accountInput.getText().toString();
                String password = passwordInput.getText().toString();

                // The checks run in order: blank, then digits only, then mobile format. The first
                // failure shows its toast and stops before any progress dialog appears.
                if (StringUtil.isBlank(account) || StringUtil.isBlank(password)) {
                    showCustomToast("账号或密码不能为空");
                    break;
                }
                if (!StringUtil.isNumeric(account)) {
                    showCustomToast("账号必须为数字哦~");
                    break;
                }
                if (!StringUtil.isMobileNO(account)) {
                    showCustomToast("请输入正确的手机号码~");
                    break;
                }
                showProgressDialog(this);
                LoginTask loginTask = new LoginTask(LoginActivity.this);
                loginTask.login(86, account, password);
                break;

            case R.id.forgetPasswordButton:
                startActivity(new Intent(LoginActivity.this, ForgetPasswordOneActivity.class));
                break;
            case R.id.registerButton:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.qqLoginLayout:
                showProgressDialog(this);
                // Both platforms are cleared before each attempt, whatever argument is passed.
                clearAuthorization(2);

                Platform weibo = new QQ(LoginActivity.this);

                handleAuthorizedPlatform(weibo);
                break;
            case R.id.wechatLoginLayout:
                showProgressDialog(this);
                clearAuthorization(1);

                Platform wechat = new Wechat(LoginActivity.this);

                handleAuthorizedPlatform(wechat);
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> arg2) {
        // QQ takes its icon from the "figureurl_qq_2" entry of the response map, while WeChat
        // takes it from the platform db.
        if (action == Platform.ACTION_USER_INFOR) {
        	PlatformDb platDB = platform.getDb();
        	String userId = platDB.getUserId();
        	String platName = platform.getName();
        	if (platName.equals("QQ")) {
        		qqUserId = userId;
                userIcon = arg2.get("figureurl_qq_2").toString().toString();
        	} else if (platName.equals("Wechat")) {
        		wechatUserId = userId;
                userIcon = platDB.getUserIcon();
        	}
            userName = platDB.getUserName();
            userGender = platDB.getUserGender().equals("m") ? 1 : 2;
            android.os.Message msg = new android.os.Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
        // Logging runs for every action, not only user-info requests.
        System.out.println(arg2);
        System.out.println("------User Name ---------" + platform.getDb().getUserName());
        System.out.println("------User ID ---------" + platform.getDb().getUserId());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialised before initViews so that the click handlers can use platforms;
        // onDestroy stops it again.
        ShareSDK.initSDK(this);
        setContentView(R.layout.activity_login);

        initViews();
        try {
            //获取包管理器
            PackageManager pm = getPackageManager();
            //获取包信息
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            //获取版本号
            appVersion = packageInfo.versionName;
            // Drops only the last dot. For example, "1.2.3" has its last dot at index 3, giving
            // "1.2" + "3" = "1.23".
            appVersion = appVersion.substring(0, appVersion.lastIndexOf(".")) + appVersion.substring(appVersion.lastIndexOf(".") + 1, appVersion.length());
            PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.VERSION, appVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        // 当其他页面跳转到登陆页面时，在跳转之前必须先清除所有的页面
        if (getIntent().getBooleanExtra("isCloseAll", false)) {
        	clearAllExcept(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        Log.e("shareSdk", "onError");
        // As in onCancel, only user-info failures produce a toast (code 4), while the stack trace
        // is printed for every failure.
        if (action == Platform.ACTION_USER_INFOR) {
            com.mob.tools.utils.UIHandler.sendEmptyMessage(4, this);
        }
        t.printStackTrace();
    }
    
    @Override
	protected void onResume() {
		super.onResume();
		
		// Closes any dialog left open when the user comes back from the QQ or WeChat app or from
		// another screen.
		dismissProgressDialog();
	}
}
