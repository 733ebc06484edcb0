/*
 * CheckBox drawn as a bitmap slide switch, with its own checked field and drag handling.
 * initAttributes scales the track and thumb bitmaps and fixes the thumb's travel between thumbMinX
 * and thumbMaxX. onTouchEvent either follows the finger and then animates toward the nearer side,
 * or treats a short, still touch as a click that animates to the opposite side. Each animateStep
 * moves thumbX by one frame and, at an end, posts the final state; setChecked snaps the thumb and
 * track and notifies both listeners.
 */
package com.garvoza.zbx.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;

import com.garvoza.zbx.R;

public class UISwitchButton extends CheckBox {

    private Bitmap bitmapOn;
    private Bitmap bitmapOff;
    private Bitmap thumbBitmap;
    private Bitmap thumbPressedBitmap;
    private Bitmap trackBitmap;
    private Bitmap drawnThumb;
    private RectF rect;
    private Paint paint;
    private float switchWidth;
    private float switchHeight;
    private float thumbWidth;

    /**
     * Animation speed in dp per second; dragDistancePx holds it in pixels, and each step covers 16
     * ms of it.
     */
    private final float dragDistanceDp = 350F;
    private float dragDistancePx;
    boolean animating;
    private float animSpeed;

    private boolean pastMidpoint;
    private float thumbX;
    private float thumbMinX;
    private float thumbMaxX;

    /**
     * Starts true, so a new switch is drawn on, with the thumb at thumbMaxX. isChecked reports
     * this field, not CheckBox's own state.
     */
    private boolean checked = true;
    private boolean notifying;
    private float downX;
    private float downY;
    private float downThumbX;

    private final int maxAlpha = 255;
    /**
     * Layer alpha used in onDraw: 255 when enabled, a third of that (85) when disabled.
     */
    private int alpha = 255;

    /**
     * 滑杆基本宽度  <p/>
     * 可以尝试不同的值
     */
    private final int defaultWidth = 82;
    /**
     * 滑杆基本高度  <p/>
     * 可以尝试不同的值
     */
    private final int defaultHeight = 50;

    private OnCheckedChangeListener checkedChangeListener;
    private OnCheckedChangeListener widgetCheckedListener;
    private Handler handler = new AnimationHandler(this);
    private PerformClickRunnable pendingClick;
    private float animPosition;
    private int longPressTimeout;
    private int touchSlop;

    public UISwitchButton(Context context) {
        this(context, null);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public UISwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void stopAnimating() {
        animating = false;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        Resources resources = context.getResources();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        int switchWidth = typedArray.getDimensionPixelSize(0, 0);
        int switchHeight = typedArray.getDimensionPixelSize(1, 0);
        typedArray.recycle();
        if (switchWidth > 0 && switchHeight > 0) {
            // Keeps the 82:50 default ratio by shrinking the longer side: 200 by 100 is wider than
            // 1.64, so the width becomes 164; 100 by 100 is narrower, so the height becomes 60.
            if ((float) switchWidth / switchHeight > defaultWidth / (float) defaultHeight) {
                switchWidth = (int) (switchHeight * (defaultWidth / (float) defaultHeight));
            } else if ((float) switchWidth / switchHeight < defaultWidth / (float) defaultHeight) {
                switchHeight = (int) (switchWidth / (defaultWidth / (float) defaultHeight));
            }
        } else {
            // Without both sizes, the defaults are used directly as pixels, not scaled by density.
            switchWidth = defaultWidth;
            switchHeight = defaultHeight;
        }
        // Touches shorter than this, with movement under touchSlop, count as taps in onTouchEvent.
        longPressTimeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        bitmapOn = BitmapFactory.decodeResource(resources, R.drawable.bkg_btn_swtich_on);
        bitmapOff = BitmapFactory.decodeResource(resources, R.drawable.bkg_btn_swtich_off);
        Bitmap[] variants = {
                BitmapFactory.decodeResource(resources, R.drawable.thumb_normal),
                BitmapFactory.decodeResource(resources, R.drawable.thumb_pressed),
        };
        thumbBitmap = variants[0];
        thumbPressedBitmap = variants[1];
        bitmapOn = Bitmap.createScaledBitmap(bitmapOn, switchWidth, switchHeight, true);
        bitmapOff = Bitmap.createScaledBitmap(bitmapOff, switchWidth, switchHeight, true);
        // The thumb is scaled to a square of the track height, so its width equals switchHeight.
        thumbBitmap = Bitmap.createScaledBitmap(thumbBitmap, switchHeight, switchHeight, true);
        thumbPressedBitmap = Bitmap.createScaledBitmap(thumbPressedBitmap, switchHeight, switchHeight, true);
        drawnThumb = thumbBitmap;

        trackBitmap = checked ? bitmapOn : bitmapOff;
        this.switchWidth = bitmapOn.getWidth();
        this.switchHeight = bitmapOn.getHeight();
        thumbWidth = thumbBitmap.getWidth();
        thumbMinX = 0;
        // Travel range for the thumb's left edge: with the default 82 by 50 track, the 50 px thumb
        // moves from 0 to 32.
        thumbMaxX = this.switchWidth - thumbWidth;
        thumbX = checked ? thumbMaxX : thumbMinX;
        // Rounds to the nearest pixel: at density 2 this is 700 px per second.
        dragDistancePx = (int) (resources.getDisplayMetrics().density * dragDistanceDp + 0.5F);
        rect = new RectF(0, 0, this.switchWidth, this.switchHeight);
    }

    private void startAnimation(boolean check) {
        animating = true;
        // The sign sets the direction: positive heads toward on, negative toward off. The run
        // starts at the thumb's current position, so an animation after a partial drag continues
        // from where the finger left the thumb.
        animSpeed = check ? dragDistancePx : -dragDistancePx;
        animPosition = thumbX;
        new AnimationStepRunnable(this).run();
    }

    final void animateStep() {
        // One 16 ms frame at animSpeed: at 700 px per second the thumb moves 11.2 px, so from 0 it
        // passes the 32 px end on the third step and is clamped there.
        animPosition += animSpeed * 16F / 1000F;
        if (animPosition <= thumbMinX) {
            stopAnimating();
            animPosition = thumbMinX;
            // The end the thumb reaches decides the state, which is applied through a runnable
            // posted 10 ms later rather than here.
            setCheckedDelayed(false);
        } else if (animPosition >= thumbMaxX) {
            stopAnimating();
            animPosition = thumbMaxX;
            setCheckedDelayed(true);
        }
        thumbX = animPosition;
        invalidate();
    }

    private void setCheckedDelayed(final boolean nextStatus) {
        postDelayed(new SetCheckedRunnable(this, nextStatus), 10L);
    }

    public void postUiMessage(Runnable runnable) {
        Message msg = new Message();
        msg.what = 1000;
        msg.obj = runnable;
        // Queues the runnable on the button's AnimationHandler as message 1000, delivered after 16
        // ms.
        handler.sendMessageDelayed(msg, 16L);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws into a layer at the current alpha, so the track and thumb fade together when
        // disabled.
        canvas.saveLayerAlpha(rect, alpha, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        // The track bitmap changes only in setChecked, so during a drag or animation it still
        // shows the previous state.
        canvas.drawBitmap(trackBitmap, 0, 0, paint);
        canvas.drawBitmap(drawnThumb, thumbX, 0, paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints and always takes the scaled bitmap size.
        setMeasuredDimension((int) switchWidth, (int) switchHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        float deltaX = Math.abs(x - downX);
        float deltaY = Math.abs(y - downY);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops ancestors from intercepting the rest of this gesture, so horizontal
                    // drags stay with the switch.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                downX = x;
                downY = y;
                drawnThumb = thumbPressedBitmap;
                // Drags are measured from the settled position for the current state, not from the
                // last drawn thumbX.
                downThumbX = checked ? thumbMaxX : thumbMinX;
                break;
            case MotionEvent.ACTION_MOVE:
                long e = motionEvent.getEventTime() - motionEvent.getDownTime();
                float distance = motionEvent.getX() - downX;
                thumbX = downThumbX + distance;
                if (thumbX >= thumbMaxX) {
                    thumbX = thumbMaxX;
                }
                if (thumbX <= thumbMinX) {
                    thumbX = thumbMinX;
                }
                // True when the thumb's centre is past the track's centre; with the default sizes,
                // that is thumbX above 16.
                pastMidpoint = thumbX > switchWidth / 2F - thumbWidth / 2F;
                break;
            case MotionEvent.ACTION_UP:
                drawnThumb = thumbBitmap;
                long eventTime = motionEvent.getEventTime() - motionEvent.getDownTime();
                // A tap needs both deltas under touchSlop and a duration under longPressTimeout;
                // anything else animates to the side chosen by pastMidpoint.
                if (!(deltaY < touchSlop && deltaX < touchSlop && eventTime < longPressTimeout)) {
                    startAnimation(pastMidpoint);
                } else {
                    // One click runnable is created on first use and then reused. If posting
                    // fails, the click runs immediately instead.
                    if (pendingClick == null) {
                        pendingClick = new PerformClickRunnable(this);
                    }
                    if (!post(pendingClick)) {
                        performClick();
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        return this.isEnabled();
    }

    @Override
    public boolean performClick() {
        // A click starts an animation toward the opposite state; this call itself leaves checked
        // unchanged.
        startAnimation(!checked);
        return true;
    }

    @Override
    public void setChecked(boolean check) {
        // Repeating the current state does nothing, so listeners hear only of real changes.
        if (checked != check) {
            checked = check;
            thumbX = checked ? thumbMaxX : thumbMinX;
            trackBitmap = checked ? bitmapOn : bitmapOff;
            invalidate();
            // The public listener is told first, then the widget listener. A setChecked made from
            // inside either one updates the switch but sends no further callbacks.
            if (!notifying) {
                notifying = true;
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(this, checked);
                }
                if (widgetCheckedListener != null) {
                    widgetCheckedListener.onCheckedChanged(this, checked);
                }
                notifying = false;
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        alpha = enabled ? maxAlpha : maxAlpha / 3;
        super.setEnabled(enabled);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Stored here rather than passed to CheckBox, so only this class's setChecked calls it.
        checkedChangeListener = listener;
    }

    void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        widgetCheckedListener = listener;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
