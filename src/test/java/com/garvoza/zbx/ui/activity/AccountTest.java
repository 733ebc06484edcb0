/*
 * Walks the account screens end to end against the test server: phone registration with its
 * profile step, logout and login, a wrong password, password reset, phone binding for a
 * quick-registered account and third-party sign-in. Tests click the buttons a user would and read
 * the verification codes the server issued. They follow each started intent by building the next
 * activity from it, so started(...) checks the screen order at every step. Platform.setAccount
 * decides what a sign-in platform reports; the Wechat test puts it back to null in finally so
 * later tests see no account.
 */
package com.garvoza.zbx.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.ServerTest;
import com.garvoza.zbx.server.ServerMain;
import com.garvoza.zbx.service.crypto.HybridEncryptor;
import com.garvoza.zbx.util.StringUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in, third-party sign-in, register by phone, forgot password, bind phone.
 */
public class AccountTest extends ServerTest {

    @Test
    public void newManRegistersLogsOutAndLogsIn() throws Exception {
        // from the login screen: RegisterActivity (code, password), RegisterInfoActivity (head photo, nick, sex), the man's home
        String phone = newPhone();
        Robolectric.buildActivity(LoginActivity.class).setup().get().registerButton.performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started(RegisterActivity.class)).setup().get();
        register.edit_phone.setText(phone);
        register.btn_get_code.performClick();
        // The code button is disabled once the request succeeds; waiting for that ensures a code
        // was issued before issuedCode reads it.
        assertTrue(loopUntil(() -> !register.btn_get_code.isEnabled(), 5000));
        register.edit_code.setText(ServerMain.issuedCode(phone));
        register.edit_password.setText("abc123");
        register.btn_register.performClick();

        RegisterInfoActivity info = Robolectric.buildActivity(RegisterInfoActivity.class, started(RegisterInfoActivity.class)).setup().get();
        // The head photo must exist on disk, because only its path is handed to the info screen.
        File head = File.createTempFile("head", ".jpg");
        Files.write(head.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // What the crop/filter step (ImageFactoryActivity) hands back.
        info.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("path", head.getPath()));
        info.edit_nick.setText("新来的");
        info.text_boy.performClick();
        step();
        info.findViewById(R.id.btn_submit).performClick();
        started(MainActivity.class);
        assertEquals(phone, AppGlobals.currentUser.getPhone());

        // Logging out from settings must start the login screen, where the same phone and password
        // then sign in.
        Robolectric.buildActivity(SettingActivity.class).setup().get().logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup().get();
        submit(login, phone, "abc123");
        started(MainActivity.class);
        assertEquals(phone, AppGlobals.currentUser.getPhone());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, "13800000001", "wrong1");
        assertTrue(loopUntil(() -> "手机号或密码错误".equals(toast()), 5000));
        // A refused login must not start any screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordChangesIt() throws Exception {
        // a user registered on the server as RegisterActivity does it
        String phone = newPhone();
        post(SERVER + "/aiai/phone/getCheckCode", "phone", phone);
        // Registers without the UI: a code is requested first, then phone, password and code are
        // sealed, and the two parts are posted as haes and hdata.
        String[] sealed = HybridEncryptor.encrypt("{\"phone\":\"" + phone + "\",\"pwd\":\"abc123\",\"checkCode\":\"" + ServerMain.issuedCode(phone) + "\"}");
        post(SERVER + "/aiai/encrypt/user/register", "haes", sealed[0], "hdata", sealed[1]);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.forgetPasswordButton.performClick();
        ForgetPasswordOneActivity one = Robolectric.buildActivity(ForgetPasswordOneActivity.class,
                started(ForgetPasswordOneActivity.class)).setup().get();
        one.mPhoneEt.setText(phone);
        one.mGetCodeTv.performClick();
        assertTrue(loopUntil(() -> !one.mGetCodeTv.isEnabled(), 5000));
        one.mCodeEt.setText(ServerMain.issuedCode(phone));
        one.findViewById(R.id.btn_next).performClick();

        Intent toTwo = started(ForgetPasswordTwoActivity.class);
        ForgetPasswordTwoActivity two = Robolectric.buildActivity(ForgetPasswordTwoActivity.class, toTwo).setup().get();
        two.mNewEt.setText("xyz789");
        two.mAgainEt.setText("xyz789");
        two.findViewById(R.id.btn_confirm).performClick();
        assertTrue(two.isFinishing());
        // The result is not delivered by itself, so the test hands two's result code and intent to
        // one, which must then finish with the success toast.
        shadowOf(one).receiveResult(toTwo, shadowOf(two).getResultCode(), shadowOf(two).getResultIntent());
        assertTrue(loopUntil(one::isFinishing, 5000));
        assertEquals("密码修改成功", toast());

        // The login screen from the start is reused; only the new password may now sign in.
        submit(login, phone, "xyz789");
        started(MainActivity.class);
    }

    @Test
    public void quickRegisteredManBindsPhone() throws Exception {
        Register_Simple_Activity simple = Robolectric.buildActivity(Register_Simple_Activity.class).setup().get();
        simple.findViewById(R.id.layout_sex_boy).performClick();
        // Choosing sex opens a confirm dialog, and confirming it creates an account with a blank
        // phone.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        started(MainActivity.class);
        assertTrue(StringUtil.isBlank(AppGlobals.currentUser.getPhone()));

        String phone = newPhone();
        PhoneBindActivity bind = Robolectric.buildActivity(PhoneBindActivity.class,
                new Intent(simple, PhoneBindActivity.class)).setup().get();
        bind.edit_phont.setText(phone);
        bind.btn_code.performClick();
        assertTrue(loopUntil(() -> !bind.btn_code.isEnabled(), 5000));
        bind.edit_code.setText(ServerMain.issuedCode(phone));
        // Binding must finish the screen, show the success toast and put the phone on the current
        // user.
        bind.btn_bind.performClick();
        assertTrue(loopUntil(bind::isFinishing, 5000));
        assertEquals("绑定成功", toast());
        assertEquals(phone, AppGlobals.currentUser.getPhone());
    }

    @Test
    public void thirdPartySignInRegistersThenSignsIn() throws Exception {
        // The platform reports an id prefixed wx- with a nick, so this id has no account yet.
        Platform.setAccount(Wechat.NAME, "wx-" + newPhone(), "微信用户", SERVER + "/media/none", "m");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.wechatLoginLayout.performClick();
            Intent info = started(RegisterInfoActivity.class);
            // The info screen is started with type 2 and the platform id under the wechat extra.
            assertEquals(2, info.getIntExtra("type", 0));
            assertTrue(info.getStringExtra("wechat").startsWith("wx-"));

            RegisterInfoActivity register = Robolectric.buildActivity(RegisterInfoActivity.class, info).setup().get();
            // The nick comes prefilled from the platform account.
            assertEquals("微信用户", register.edit_nick.getText().toString());
            register.text_boy.performClick();
            step();
            register.findViewById(R.id.btn_submit).performClick();
            started(MainActivity.class);
            login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // The second sign-in with the same platform id must go straight to the man's home,
            // skipping registration.
            login.wechatLoginLayout.performClick();
            started(MainActivity.class);
            assertEquals("微信用户", AppGlobals.currentUser.getNick());
        } finally {
            Platform.setAccount(Wechat.NAME, null, null, null, null);
        }
    }

    @Test
    public void signInRefusedWithoutPlatformAccount() throws Exception {
        // With no QQ account set, the click must end in the failure toast and start no screen.
        Platform.setAccount(QQ.NAME, null, null, null, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.qqLoginLayout.performClick();
        assertTrue(loopUntil(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
