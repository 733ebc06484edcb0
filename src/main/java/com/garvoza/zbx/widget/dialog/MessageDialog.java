/*
 * Builder-style wrapper around a styled Dialog that shows an optional title, a scrollable message
 * and up to two buttons. build must be called first, because it inflates the layout, binds the
 * views and creates the dialog that every setter writes to. The setters record which parts were
 * configured in the has flags. show turns those flags into visibility and button backgrounds
 * before displaying, and falls back to a single confirm button that only dismisses when no button
 * was set. Confirm and cancel listeners are wrapped so the dialog dismisses after the caller's
 * handler runs.
 */
package com.garvoza.zbx.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvoza.zbx.R;
import com.garvoza.zbx.util.AiAiUtil;

/**
 * 消息对话框，消息内容，一个确定按钮，一个取消按钮
 */
public class MessageDialog {

    private LinearLayout rootLayout;
    private TextView titleView;
    private TextView messageView;
    private Button cancelButton;
    private Button confirmButton;

    private Context context;
    private Display display;

    /**
     * The setters set these flags and only applyButtons reads them, at show time, to decide which
     * views become visible.
     */
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasConfirm = false;
    private boolean hasCancel = false;

    /**
     * Package-private so the listener classes can dismiss it; it stays null until build runs.
     */
    Dialog dialog;

    public MessageDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    /**
     * Turns the configured parts into visible views. build starts every view as GONE, so anything
     * not switched on here stays hidden. With neither a title nor a message, the title view is
     * still shown, blanked. The four button cases exclude each other: both buttons get light-blue
     * and light-gray backgrounds, a single button gets the solid blue one, and no buttons yields a
     * default confirm button.
     */
    private void applyButtons() {
        if (!hasTitle && !hasMessage) {
            titleView.setText("");
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }
        if (!hasConfirm && !hasCancel) {
            confirmButton.setText("确定");
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setBackgroundResource(R.drawable.base_button_blue_selector);
            // No caller listener exists in this case, so the default button only dismisses the
            // dialog.
            confirmButton.setOnClickListener(new MessageDismissListener(this));

        }
        if (hasConfirm && hasCancel) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setBackgroundResource(R.drawable.base_button_lblue_selector);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setBackgroundResource(R.drawable.base_button_lgray_selector);

        }
        if (hasConfirm && !hasCancel) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setBackgroundResource(R.drawable.base_button_blue_selector);

        }
        if (!hasConfirm && hasCancel) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setBackgroundResource(R.drawable.base_button_blue_selector);

        }
    }


    public MessageDialog build() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_dialog_message, null);

        //初始化注解
        ButterKnife.bind(this, view);

        rootLayout = (LinearLayout) view.findViewById(R.id.layout_contentLayout);

        titleView = (TextView) view.findViewById(R.id.dialog_title);

        messageView = (TextView) view.findViewById(R.id.dialog_message);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);

        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        titleView.setVisibility(View.GONE);
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        messageView.setVisibility(View.GONE);

        cancelButton.setVisibility(View.GONE);

        confirmButton.setVisibility(View.GONE);


        // setCancelListener also writes to this dialog, so it too needs build to have run first.
        dialog = new Dialog(context, R.style.photoDialog);

        dialog.setContentView(view);

        // The content width is 85% of the display width: on a 1080-pixel display (int)(1080 *
        // 0.85) = 918 pixels; the height wraps the content.
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));


        return this;
    }

    public MessageDialog setCancelListener(DialogInterface.OnCancelListener listener) {
        if (listener != null) {
            dialog.setOnCancelListener(listener);
        }
        return this;
    }

    /**
     * Only an exact empty string gets the placeholder; any other value, null included, goes
     * straight to setText.
     */
    public MessageDialog setTitle(String title) {
        hasTitle = true;
        if ("".equals(title)) {
            titleView.setText("标题");
        } else {
            titleView.setText(title);
        }
        return this;
    }

    public MessageDialog setConfirmButton(String text, View.OnClickListener listener) {
        hasConfirm = true;
        if ("".equals(text)) {
            confirmButton.setText("确定");
        } else {
            confirmButton.setText(text);
        }
        confirmButton.setOnClickListener(new MessageConfirmListener(this, listener));
        return this;
    }

    /**
     * The three text pieces and the colour id go to AiAiUtil.setSpanText, which fills the message
     * view.
     */
    public MessageDialog setMessageSpan(String before, String target, String after, int colorId) {
        hasMessage = true;
        messageView.setVisibility(View.VISIBLE);
        AiAiUtil.setSpanText(messageView, before, target, after, colorId);
        return this;
    }

    /**
     * Only changes the message gravity, so it can be called any time after build, with or without
     * a message.
     */
    public MessageDialog centerMessage() {
        messageView.setGravity(Gravity.CENTER);
        return this;
    }

    public MessageDialog setMessage(String message) {
        hasMessage = true;
        messageView.setVisibility(View.VISIBLE);
        if ("".equals(message)) {
            messageView.setText("内容");
        } else {
            messageView.setText(message);
        }
        return this;
    }


    public MessageDialog setCancelButton(String text, View.OnClickListener listener) {
        hasCancel = true;
        if ("".equals(text)) {
            cancelButton.setText("取消");
        } else {
            cancelButton.setText(text);
        }
        cancelButton.setOnClickListener(new MessageCancelListener(this, listener));
        return this;
    }


    /**
     * Visibility is applied here and not in the setters, so the setters may be called in any order
     * before show.
     */
    public void show() {
        applyButtons();
        dialog.show();
    }
}
