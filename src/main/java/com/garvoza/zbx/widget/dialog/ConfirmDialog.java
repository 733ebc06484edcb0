/*
 * Builder-style wrapper around a Dialog that shows an optional message with an icon and up to two
 * text buttons. build() must run first: it inflates the layout, caches every view hidden, and
 * creates the Dialog. The setters fill those views and raise flags. show() passes the flags
 * through updateButtons to set visibility and backgrounds, then displays the dialog. Button clicks
 * go through small listener classes that reach back into the package-visible dialog field to
 * dismiss.
 */
package com.garvoza.zbx.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvoza.zbx.R;
import com.garvoza.zbx.util.StringUtil;

public class ConfirmDialog {

    private Context context;
    private Display display;

    /**
     * Package-visible so the click listener classes can dismiss it directly.
     */
    Dialog dialog;
    private RelativeLayout container;
    private ImageView iconView;
    private TextView messageView;
    private TextView negativeButton;
    private TextView positiveButton;

    /**
     * These flags are set by the setters and read only by updateButtons when show runs.
     */
    private boolean hasMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;

    public ConfirmDialog(Context context) {
        this.context = context;
        // The default display is captured once so build can size the dialog relative to the screen
        // width.
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Runs on every show; it only ever makes views visible and never hides them again.
     */
    private void updateButtons() {
        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }
        // With no button configured, the positive button becomes a default button that only
        // dismisses, so the dialog always has a way to close.
        if ((!hasPositive) && (!hasNegative)) {
            positiveButton.setText("确定");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.background_dialog_button);
            positiveButton.setOnClickListener(new DefaultDismissListener(this));
        }
        // With both buttons, the positive button takes the left-side background and the negative
        // button the plain one.
        if ((hasPositive) && (hasNegative)) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.background_dialog_left_button);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.background_dialog_button);
        }
        // A lone positive button still uses the left-side background.
        if ((hasPositive) && (!hasNegative)) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.background_dialog_left_button);
        }
        if ((!hasPositive) && (hasNegative)) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.background_dialog_button);
        }
    }

    public ConfirmDialog build() {
        // Inflated without a parent; the container's layout params are set explicitly further
        // down.
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_left_right, null);
        container = (RelativeLayout)rootView.findViewById(R.id.container);

        iconView = (ImageView)rootView.findViewById(R.id.iv_icon);
        // Every optional element starts GONE; setMessage and updateButtons reveal what was
        // configured.
        iconView.setVisibility(View.GONE);

        messageView = (TextView)rootView.findViewById(R.id.tv_message);
        messageView.setVisibility(View.GONE);
        // The scrolling movement method lets a long message scroll inside the text view instead of
        // growing the dialog without bound.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());

        negativeButton = (TextView)rootView.findViewById(R.id.tv_negative);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (TextView)rootView.findViewById(R.id.tv_positive);
        positiveButton.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.customDialog);
        dialog.setContentView(rootView);

        // Width is 85% of the screen, so 1080px gives 918px; -2 is WRAP_CONTENT for the height.
        container.setLayoutParams(new FrameLayout.LayoutParams((int)(0.85D * display.getWidth()), -2));

        return this;
    }

    /**
     * Requires build() first, because positiveButton is assigned there. An empty string falls back
     * to a default label; any other text, including null, goes straight to setText.
     */
    public ConfirmDialog setPositiveButton(String text, View.OnClickListener listener) {
        hasPositive = true;
        if ("".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        // The caller's listener is wrapped so a click runs it and then dismisses the dialog.
        positiveButton.setOnClickListener(new PositiveClickListener(this, listener));

        return this;
    }

    public ConfirmDialog setMessage(String message, boolean showIcon) {
        hasMessage = true;
        messageView.setVisibility(View.VISIBLE);
        // A blank message is replaced by placeholder text rather than leaving the view empty.
        if (StringUtil.isBlank(message))
            messageView.setText("内容");
        else
            messageView.setText(message);
        // Showing the icon switches the message text to white; without the icon the text is a dark
        // gray.
        if (showIcon) {
            iconView.setVisibility(View.VISIBLE);
            messageView.setTextColor(Color.WHITE);
        } else {
            iconView.setVisibility(View.GONE);
            messageView.setTextColor(Color.parseColor("#1c1c1c"));
        }

        return this;
    }

    public ConfirmDialog setCancelable(boolean cancelable) {
        // Requires build() first, since dialog is null until then.
        dialog.setCancelable(cancelable);

        return this;
    }

    public ConfirmDialog setMessageCentered() {
        messageView.setGravity(Gravity.CENTER);

        return this;
    }

    public ConfirmDialog setNegativeButton(String text, View.OnClickListener listener) {
        hasNegative = true;
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setOnClickListener(new NegativeClickListener(this, listener));

        return this;
    }

    public boolean isShowing() {
        // Returns false before build(), while dialog is still null.
        return dialog == null ? false : dialog.isShowing();
    }

    public void dismiss() {
        // Dismisses only a dialog that exists and is currently showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        // Button flags are applied immediately before showing, so setters called after build take
        // effect.
        updateButtons();
        dialog.show();
    }
}
