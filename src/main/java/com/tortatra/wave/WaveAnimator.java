/*
 * Moves a WaveView's level from its current value to a target over a set duration, writing each
 * animated value back into the view. Duration, target and listener are read at start, which first
 * cancels any running animation. The listener is attached to each new animator, so it also hears
 * the cancellation caused by stop.
 */
package com.tortatra.wave;

import android.animation.Animator;
import android.animation.ValueAnimator;

/**
 * 在时长内把WaveView的水位移动到目标水位
 */
public class WaveAnimator {
    private final WaveView waveView;
    private long duration;
    private float targetLevel;
    private Animator.AnimatorListener listener;
    private ValueAnimator animator;

    public WaveAnimator(WaveView waveView) {
        this.waveView = waveView;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTargetLevel(float targetLevel) {
        this.targetLevel = targetLevel;
    }

    public void setListener(Animator.AnimatorListener listener) {
        this.listener = listener;
    }

    public void start() {
        stop();
        // Starting from the view's current level lets a new target take over mid-animation without
        // a jump; values outside 0..1 are clamped by the view.
        animator = ValueAnimator.ofFloat(waveView.getLevel(), targetLevel);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waveView.setLevel((Float) animation.getAnimatedValue());
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
