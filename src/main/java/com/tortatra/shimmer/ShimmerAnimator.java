/*
 * Drives a ShimmerTextView's reflection by animating a progress value from 0 to 1 and pushing each
 * value into the view. The setters only store settings that take effect at the next start. start
 * cancels any previous run first, and the end of a run, including one cancelled by stop, sets
 * progress to -1 so the reflection disappears.
 */
package com.tortatra.shimmer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * 让ShimmerTextView的反光从左向右移动
 */
public class ShimmerAnimator {
    private int repeatCount;
    private int repeatMode;
    private long duration = 1000;
    private long startDelay;
    private ValueAnimator animator;

    public ShimmerAnimator setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public ShimmerAnimator setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    public ShimmerAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ShimmerAnimator setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public void start(final ShimmerTextView view) {
        stop();
        animator = ValueAnimator.ofFloat(0, 1);
        // The default count 0 plays once; ValueAnimator.INFINITE repeats until stop is called.
        animator.setRepeatCount(repeatCount);
        animator.setRepeatMode(repeatMode);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setProgress((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setProgress(-1);
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
