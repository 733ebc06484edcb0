/*
 * Bottom sheet dialog built in steps. builder inflates the layout and creates a dialog pinned to
 * the bottom-left at full display width. addSheetItem queues titled, coloured rows with their
 * callbacks, and show turns the queue into TextViews before displaying. builder must run before
 * setCancelable, setCanceledOnTouchOutside, or show, because they all use the dialog it creates.
 */
package com.garvoza.zbx.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvoza.zbx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 仿iOS底部弹出菜单
 */
public class ActionSheetDialog {

    private Context context;
    private Display display;
    private LinearLayout contentLayout;
    /**
     * Items wait here until show; adding one does not touch the layout.
     */
    private List<SheetItem> sheetItems = new ArrayList<SheetItem>();

    /**
     * Null until builder runs.
     */
    Dialog dialog;

    public ActionSheetDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
        // A minimum width equal to the display width makes the sheet span the whole screen.
        view.setMinimumWidth(display.getWidth());

        contentLayout = (LinearLayout) view.findViewById(R.id.lLayout_content);
        TextView cancelView = (TextView) view.findViewById(R.id.txt_cancel);
        cancelView.setOnClickListener(new DismissClickListener(this));

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Bottom-left gravity with zero x and y offsets places the sheet flush against the bottom
        // edge.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String title, SheetItemColor color,
                                          SheetItemCallback callback) {
        sheetItems.add(new SheetItem(this, title, color, callback));
        return this;
    }

    // 每项高45dp
    private void setSheetItems() {
        // For example, a density of 3 gives rows 135 pixels tall.
        int height = (int) (45 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < sheetItems.size(); i++) {
            SheetItem sheetItem = sheetItems.get(i);
            TextView textView = new TextView(context);
            textView.setText(sheetItem.title);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundColor(Color.WHITE);
            textView.setTextColor(sheetItem.color.color);
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height));
            // The row's index in add order goes to SheetItemClickListener together with the row's
            // callback.
            textView.setOnClickListener(new SheetItemClickListener(this, sheetItem.callback, i));
            contentLayout.addView(textView);
        }
    }

    public void show() {
        // Rows are built from the queue on each call and appended to whatever contentLayout
        // already holds.
        setSheetItems();
        dialog.show();
    }

    /**
     * Each constant carries the ARGB colour that is applied to a row's text.
     */
    public enum SheetItemColor {
        BLACK(Color.BLACK);

        final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }
}
