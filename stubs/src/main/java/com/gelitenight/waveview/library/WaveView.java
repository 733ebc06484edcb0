// Replacement for gelitenight WaveView 1.0.0: WaveView, draws water with a sine wave surface inside a circle or square,
// shaped by the ratios an animator sets (wave shift, water level, amplitude).
package com.gelitenight.waveview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private ShapeType mShapeType = ShapeType.CIRCLE;
    private boolean mShowWave;
    private float mWaveShiftRatio;
    private float mWaterLevelRatio = 0.5f;
    private float mAmplitudeRatio = 0.05f;

    public enum ShapeType {
        CIRCLE, SQUARE
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWavePaint.setColor(Color.argb(60, 255, 255, 255));
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorder(int width, int color) {
        mBorderPaint.setStrokeWidth(width);
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setShapeType(ShapeType shapeType) {
        mShapeType = shapeType;
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        mShowWave = showWave;
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        mWaveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        mWaterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        mAmplitudeRatio = amplitudeRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float border = mBorderPaint.getStrokeWidth();
        float radius = Math.min(width, height) / 2f;
        if (mShowWave) {
            canvas.save();
            mPath.reset();
            if (mShapeType == ShapeType.CIRCLE) {
                mPath.addCircle(width / 2f, height / 2f, radius - border, Path.Direction.CW);
            } else {
                mPath.addRect(border, border, width - border, height - border, Path.Direction.CW);
            }
            canvas.clipPath(mPath);
            mPath.reset();
            float level = height * (1 - mWaterLevelRatio);
            float amplitude = height * mAmplitudeRatio;
            mPath.moveTo(0, height);
            for (int x = 0; x <= width; x++) {
                double angle = 2 * Math.PI * ((double) x / width + mWaveShiftRatio);
                mPath.lineTo(x, level + amplitude * (float) Math.sin(angle));
            }
            mPath.lineTo(width, height);
            mPath.close();
            canvas.drawPath(mPath, mWavePaint);
            canvas.restore();
        }
        if (border > 0) {
            if (mShapeType == ShapeType.CIRCLE) {
                canvas.drawCircle(width / 2f, height / 2f, radius - border / 2, mBorderPaint);
            } else {
                canvas.drawRect(border / 2, border / 2, width - border / 2, height - border / 2, mBorderPaint);
            }
        }
    }
}
