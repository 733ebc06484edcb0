/*
 * Runs the quick-registration screen, where the user picks a gender and confirms it before a
 * register request is sent. onCreate binds the views, reads a stored advert JSON to decide whether
 * an extra download checkbox is shown, and styles the title and protocol text. Tapping a gender
 * layout stores 1 or 2 in gender, swaps the icons and opens a confirmation dialog whose confirm
 * listener holds this activity. submitRegister sends that gender through RegisterTask and may also
 * start a download of the advert app. The gender and advertDo fields are the state shared between
 * these steps.
 */
package com.garvoza.zbx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvoza.zbx.R;
import com.garvoza.zbx.advert.DownloadService;
import com.garvoza.zbx.advert.model.AppAdvertDo;
import com.garvoza.zbx.net.task.RegisterTask;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.PropertiesUtil;
import com.garvoza.zbx.util.SystemUtil;
import com.garvoza.zbx.widget.dialog.MessageDialog;

/**
 * 类描述：快速注册
 */
public class Register_Simple_Activity extends BaseActivity {

    @Bind(R.id.title_name)
    TextView title_name;

    @Bind(R.id.image_sex_boy)
    ImageView image_sex_boy;

    @Bind(R.id.image_sex_girl)
    ImageView image_sex_girl;

    @Bind(R.id.text_protocol)
    TextView text_protocol;

    @Bind(R.id.Image_sex_boy_icon)
    ImageView Image_sex_boy_icon;

    @Bind(R.id.Image_sex_girl_icon)
    ImageView Image_sex_girl_icon;

    @Bind(R.id.check_apk_download)
    CheckBox check_apk_download;

    /**
     * Stays 0 until a gender layout is tapped. After that it is 1 for layout_sex_boy and 2 for
     * layout_sex_girl, and submitRegister sends whatever value is current.
     */
    int gender = 0;//性别

    /**
     * Set by loadAdvert and read again in submitRegister. It may be null, and each use checks for
     * null before reading it.
     */
    AppAdvertDo advertDo;

    @OnClick({R.id.back, R.id.text_protocol, R.id.layout_sex_boy, R.id.layout_sex_girl})
    void onclick(View view) {
        // The ids here are the same four that the binder wires to this method. A tap on any other
        // view does nothing.
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.layout_sex_boy://选择性别，但是此时还未进行注册
                // A second tap, on either layout, overwrites gender and opens a fresh dialog, so
                // the last choice made wins.
                gender = 1;
                showGenderDialog();
                break;
            case R.id.layout_sex_girl:
                gender = 2;
                showGenderDialog();
                break;
            case R.id.text_protocol:
                // The protocol link opens WebViewActivity, with the page address in the "url"
                // extra and the screen heading in the "title" extra.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "http://www.example-app.example/res/web/zbx/static/user_protocol.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_simple);
        ButterKnife.bind(this);
        // loadAdvert must run after ButterKnife.bind, because it writes to check_apk_download,
        // which is null until binding.
        loadAdvert();
        title_name.setText("快速注册");
        AiAiUtil.setSpanText(text_protocol, "选择性别并确认注册后,\n则表示你同意", "《使用条款和隐私政策》", "", this.getResources().getColor(R.color.main_color));
    }

    /**
     * 加载广告
     */
    private void loadAdvert() {
        String advertJson = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.AD_SILENCE, "");
        advertDo = JsonUtil.Json2T(advertJson, AppAdvertDo.class);
        // The checkbox is shown and pre-checked only when an advert was parsed and
        // SystemUtil.checkApp returns true for its package name. In every other case it is hidden
        // and unchecked.
        if (advertDo != null && SystemUtil.checkApp(this, advertDo.getPackageName())) {
            check_apk_download.setVisibility(View.VISIBLE);
            check_apk_download.setChecked(true);
            check_apk_download.setText("同时体验" + advertDo.getName());
        } else {
            check_apk_download.setVisibility(View.GONE);
            check_apk_download.setChecked(false);
        }
    }

    /**
     * 显示性别对话框
     */
    private void showGenderDialog() {
        // Every line here tests gender == 1, so any other value takes the girl branch. For
        // example, gender 2 gives boy_icon with the boy marker GONE, and girl_icon_work with the
        // girl marker VISIBLE.
        image_sex_boy.setBackgroundResource(gender == 1 ? R.drawable.boy_icon_work : R.drawable.boy_icon);
        Image_sex_boy_icon.setVisibility(gender == 1 ? View.VISIBLE : View.GONE);
        image_sex_girl.setBackgroundResource(gender == 1 ? R.drawable.girl_icon : R.drawable.girl_icon_work);
        Image_sex_girl_icon.setVisibility(gender == 1 ? View.GONE : View.VISIBLE);

        // The highlighted word and its color follow the same gender == 1 test. What confirm and
        // cancel do is set by the two listener classes, each built with this activity.
        new MessageDialog(this).build()
                .centerMessage()
                .setMessageSpan("性别选定后将不可更改，\n确定你是", gender == 1 ? "“真汉子”" : "“软妹子”", "哦!", gender == 1 ? getResources().getColor(R.color.gender_color_boy) : getResources().getColor(R.color.gender_color_girl))
                .setConfirmButton("确定", new RegisterSimpleSubmitClickListener(this))
                .setCancelButton("取消", new RegisterSimpleNoOpClickListener(this))
                .show();
    }

    /**
     * 发送注册请求
     */
    final void submitRegister() {
        //提交注册信息
        new RegisterTask(this).requestRegister(gender);
        //判断是否应该下载apk
        if (check_apk_download.isShown() && check_apk_download.isChecked() && advertDo != null && SystemUtil.checkApp(this, advertDo.getPackageName())) {
            // Reached only when the checkbox is on screen and checked and the advert checks still
            // pass at submit time. The id argument is (int)(Math.random()*1000), which lies in 0
            // to 999; for example, 0.4567 gives 456.
            DownloadService.downNewFile(advertDo.getDownloadUrl(), (int) (Math.random() * 1000), advertDo.getName(), this);
        }
    }

    /**
     * onDestroy and onResume only delegate to BaseActivity and add no behavior of their own.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
