/*
 * Gives a bouncing curve for Android view animations.
 */
package com.dalladex.kidsapp;

import android.view.animation.Interpolator;

/**
 * The buttons' bounce: a damped oscillation that starts at 0 and settles at 1. amplitude sets how
 * fast the swing dies away, frequency how many swings there are.
 */
public class MyBounceInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // With amplitude 0.2 and frequency 20, time 0 gives 1 - 1·1 = 0, and time 1 gives about 1
        // - 0.0067·0.41 ≈ 0.997.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
