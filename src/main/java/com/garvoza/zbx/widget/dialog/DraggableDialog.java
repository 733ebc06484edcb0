/*
 * Dialog whose window can be shifted around the screen by changing the window's x/y offsets.
 * setSize must be called before showing: it sets the window size, records the screen size, and
 * derives offsetX/offsetY, the largest shift from centre that keeps the window on screen.
 * moveDialog clamps every move to plus or minus those limits. setContent must also run before
 * onCreate, which wraps the content view in a vertical LinearLayout sized from width. onTouchEvent
 * tracks raw finger positions and moves the window by their deltas only while dragging is true.
 */
package com.garvoza.zbx.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class DraggableDialog extends Dialog {
    public Context context = null;
    // 被封装的内容组件
    public View contentView = null;
    // 窗口宽度
    public int width = 0;
    // 窗口高度
    public int height = 0;
    // 屏幕宽度
    public int screenWidth = 0;
    // 屏幕高度
    public int screenHeight = 0;
    // 窗口X方向的最大偏移坐标
    public int offsetX = 0;
    // 窗口Y方向的最大偏移坐标
    public int offsetY = 0;
    // 用户按下时的X坐标
    private int downX = 0;
    // 用户按下时的Y坐标
    private int downY = 0;
    // 对话框X轴移动距离
    private int deltaX = 0;
    // 对话框Y轴移动距离
    private int deltaY = 0;
    // 对话框是否可以被拖动
    private boolean dragging = false;

    /**
     * Built during field initialisation with this dialog as its target; setContent attaches it to
     * the content view.
     */
    public View.OnTouchListener touchListener = new DragTouchListener(this);

    /**
     * The activity is stored because onCreate builds the wrapper layout from it.
     */
    public DraggableDialog(Activity context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public void setSize(int width, int height) {
        // 设置实际尺寸
        this.width = width;
        this.height = height;
        // 获取该“窗体”的Window
        Window dialogWindow = getWindow();
        // The width and height written into the window attributes are in pixels.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        lp.height = height;
        dialogWindow.setAttributes(lp);

        // 保存屏幕尺寸
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        screenWidth = d.getWidth();
        screenHeight = d.getHeight();

        // 设置最大偏移量
        offsetX = (screenWidth - this.width) / 2;
        offsetY = (screenHeight - this.height) / 2;

        System.err.println("offSet_x: " + offsetX + "  offSet_y : " + offsetY);
    }

    public void setContent(View contentView) {
        this.contentView = contentView;
        if (this.contentView != null) {
            this.contentView.setOnTouchListener(this.touchListener);
        }
    }

    public void moveDialog(int dx, int dy) {
        Window dialogWindow = getWindow();
        // lp.x and lp.y are the window manager's offsets relative to the window's gravity, so
        // moves accumulate on the current position.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int x = lp.x + dx;
        int y = lp.y + dy;

        // 到X坐标最大偏移坐标了
        if (x < -this.offsetX)
            x = -this.offsetX;
        else if (x > this.offsetX)
            x = this.offsetX;

        // 到Y坐标最大偏移坐标了
        if (y < -this.offsetY)
            y = -this.offsetY;
        else if (y > this.offsetY)
            y = this.offsetY;
        // 按照新的XY坐标来移动对话框
        lp.x = x;
        lp.y = y;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏对话框标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout parent = new LinearLayout(context);
        parent.setOrientation(LinearLayout.VERTICAL);
        // The wrapper child is 6px narrower than the size from setSize, so setSize must precede
        // showing; a width of 800 gives 794.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width - 6, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        params.gravity = Gravity.CENTER;
        // The content view comes from setContent, which must be called before the dialog is
        // created.
        parent.addView(contentView, params);
        setContentView(parent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 用户按下动作发生
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // 用户从屏幕上抬起动作发送
                moveX = (int) event.getRawX();
                moveY = (int) event.getRawY();
                // The delta is measured from the last press or reset point, not from the original
                // press.
                deltaX = moveX - downX;
                deltaY = moveY - downY;
                // 如果处于“会话窗口中拖动”的状态
                if (dragging) {
                    moveDialog(this.deltaX, this.deltaY);
                }
                // Dragging is cleared on every release, whether or not a move happened.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 用户按下后拖动的动作发生
                moveX = (int) event.getRawX();
                moveY = (int) event.getRawY();
                deltaX = moveX - downX;
                deltaY = moveY - downY;

                // 如果用户拖动的距离大于5像素，就认为是拖动
                if (dragging && (Math.abs(deltaX) > 5 || Math.abs(deltaY) > 5)) {
                    moveDialog(this.deltaX, this.deltaY);
                    downX = moveX;
                    downY = moveY;
                }
                break;
            default:
                break;
        }
        // The event still reaches Dialog's default handling after the drag bookkeeping.
        return super.onTouchEvent(event);
    }

    /**
     * Shared by the UP and MOVE branches to hold the latest raw finger position.
     */
    private int moveX = 0;// 用户移动到的X坐标

    private int moveY = 0;// 用户移动到的Y坐标
}
