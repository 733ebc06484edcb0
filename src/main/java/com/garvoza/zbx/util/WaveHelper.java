/*
 * Drives a WaveView with two animators played together. The wave shifts sideways in an endless
 * one-second loop, while the water level rises once from empty to the given ratio over ten
 * seconds, slowing near the end. start builds a fresh set on each call, and cancel ends the last
 * set built.
 */
package com.garvoza.zbx.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.gelitenight.waveview.library.WaveView;

import java.util.ArrayList;
import java.util.List;

/**
 * 水波动画：波纹平移并升到指定水位
 */
public class WaveHelper {

    private WaveView mWaveView;

    /**
     * End value of the rising waterLevelRatio animation; it is fixed at construction.
     */
    private float mWaterLevel;

    private AnimatorSet mAnimatorSet;

    public WaveHelper(WaveView waveView, float waterLevel) {
        mWaveView = waveView;
        mWaterLevel = waterLevel;
    }

    public void start() {
        mWaveView.setShowWave(true);
        List<Animator> animators = new ArrayList<>();

        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(mWaveView, "waveShiftRatio", 0f, 1f);
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(1000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveShiftAnim);

        // Starts at 0 on every call, so calling start again replays the rise from empty.
        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(mWaveView, "waterLevelRatio", 0f, mWaterLevel);
        waterLevelAnim.setDuration(10000);
        waterLevelAnim.setInterpolator(new DecelerateInterpolator());
        animators.add(waterLevelAnim);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animators);
        mAnimatorSet.start();
    }

    public void cancel() {
        if (mAnimatorSet != null) {
            // end rather than cancel jumps the animators to their final values instead of leaving
            // them where they stopped.
            mAnimatorSet.end();
        }
    }
}
