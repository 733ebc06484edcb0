/*
 * Draws a segmented bar of recording progress from a MediaObject's parts, scaled against
 * maxDuration. Each part is a rectangle whose width is proportional to its duration. Removed parts
 * use their own colour, and a divider sits between consecutive parts. Until 3000 ms have been
 * recorded, a marker shows that minimum. A blinking cursor follows the last part, toggled by
 * ProgressViewHandler while the view is attached. Call setData and setMaxDuration before the first
 * draw.
 */
package com.garvoza.zbx.ui.recorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.garvoza.zbx.R;
import com.garvoza.zbx.recorder.camera.model.MediaObject;
import com.garvoza.zbx.recorder.camera.util.DeviceUtil;

import java.util.Iterator;

public class ProgressView extends View {

	private MediaObject mediaObject;

	private int maxDuration;

	private Paint playedPaint, cursorPaint, dividerPaint, removedPaint,
			maxMarkerPaint, idlePaint;

	private int dividerWidth;

	// animation
	boolean animating, cursorVisible, detached;

	private Handler handler = new ProgressViewHandler(this);

	public ProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	public ProgressView(Context context) {
		super(context);
		initPaints();
	}

	private void initPaints() {
		playedPaint = new Paint();
		cursorPaint = new Paint();
		dividerPaint = new Paint();
		removedPaint = new Paint();
		maxMarkerPaint = new Paint();
		idlePaint = new Paint();

		// Converts 1 dp to pixels, which sets the width of both the dividers and the minimum
		// marker.
		dividerWidth = DeviceUtil.dpToPx(getContext(), 1.0F);

		setBackgroundColor(getResources().getColor(R.color.camera_bg));

		playedPaint.setColor(-12206054);
		playedPaint.setStyle(Paint.Style.FILL);

		cursorPaint.setColor(getResources().getColor(R.color.cursor));
		cursorPaint.setStyle(Paint.Style.FILL);

		dividerPaint
				.setColor(getResources().getColor(R.color.camera_progress_split));
		dividerPaint.setStyle(Paint.Style.FILL);

		removedPaint.setColor(getResources().getColor(R.color.camera_progress_delete));
		removedPaint.setStyle(Paint.Style.FILL);

		maxMarkerPaint.setColor(getResources().getColor(R.color.camera_progress_three));
		maxMarkerPaint.setStyle(Paint.Style.FILL);

		idlePaint.setColor(getResources().getColor(R.color.camera_progress_overflow));
		idlePaint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		detached = false;
		// Starts the blink loop, in which message 0 re-posts itself every 300 ms until the view is
		// detached.
		handler.sendEmptyMessage(0);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		detached = true;
		// Drops any pending blink message so the loop stops while the view is off screen.
		handler.removeMessages(0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 当前宽度
		int currentWidth = getMeasuredWidth();
		int currentHeight = getMeasuredHeight();

		int duration = 0;
		int position = 0;
		if (mediaObject != null && null != mediaObject.getMedaParts()) {
			Iterator<MediaObject.MediaPart> itor = mediaObject.getMedaParts().iterator();
			boolean flag = itor.hasNext();

			int max = maxDuration;
			boolean isOverflow = false;
			int recordTime = mediaObject.getDuration();
			// When the recording runs past maxDuration, the bar is scaled to the total so that
			// every part fits. For example, 12000 ms recorded against a 10000 ms maximum measures
			// each part against 12000.
			if (recordTime > maxDuration) {
				max = recordTime;
				isOverflow = true;
			}
			MediaObject.MediaPart part;
			while (flag) {
				part = itor.next();
				// A 2500 ms part with a 10000 ms maximum on a 400 px view gives 100 px. Truncation
				// happens per part, so the segments can add up to a little less than the exact
				// width.
				int endX = position
						+ (int) ((part.getDuration() * 1f / max * currentWidth));

				// removed parts are drawn in their own colour
				if (part.remove) {
					canvas.drawRect(position, 0, endX, currentHeight,
							removedPaint);
				} else {
					canvas.drawRect(position, 0, endX, currentHeight,
							isOverflow ? playedPaint : playedPaint);
				}

				// The divider is drawn inside the right edge of every part except the last.
				flag = itor.hasNext();
				// draw divider
				if (flag)
					canvas.drawRect(endX - dividerWidth, 0, endX,
							currentHeight, dividerPaint);
				// 累加时长
				duration += part.getDuration();

				// Each part starts where the previous one ended, and the final position is where
				// the cursor goes.
				position = endX;
			}
		}
		// 标示开始录制的最小时长位置
		if (duration < 3000) {
			//绘制最小时长标识点
			canvas.drawRect(
					(int) ((3000f / maxDuration) * currentWidth),
					0,
					(int) ((3000f / maxDuration) * currentWidth)
							+ dividerWidth, currentHeight, maxMarkerPaint);
		}

		// 绘制光标
		if (cursorVisible) {
			// The cursor is 8 px wide and is clamped to stay inside the view; at position 398 on a
			// 400 px view it draws at 392.
			int cursorX = position + 8 >= currentWidth ? currentWidth - 8
					: position;
			canvas.drawRect(cursorX, 0, cursorX + 8, getMeasuredHeight(), cursorPaint);
		}
	}

	public void setData(MediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}

	public void setMaxDuration(int maxDuration) {
		this.maxDuration = maxDuration;
	}

}
