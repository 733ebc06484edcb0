// Replacement for gelitenight WaveView 1.0.0: WaveView, draws water with a sine wave surface across the view (the
// square shape without border the app sets), shaped by the ratios an animator sets (wave shift, water level).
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
    private final Path mPath = new Path();
    private boolean mShowWave;
    private float mWaveShiftRatio;
    private float mWaterLevelRatio = 0.5f;
    private final float mAmplitudeRatio = 0.05f;

    public enum ShapeType {
        SQUARE
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWavePaint.setColor(Color.argb(60, 255, 255, 255));
    }

    /**
     * Ignored here: no border is drawn, unlike the library's WaveView, which strokes one of this
     * width and color.
     */
    public void setBorder(int width, int color) {
    }

    /**
     * Ignored; the view is always filled as a square, and the library's CIRCLE shape is absent.
     */
    public void setShapeType(ShapeType shapeType) {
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

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0 || !mShowWave) {
            return;
        }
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
    }
}
