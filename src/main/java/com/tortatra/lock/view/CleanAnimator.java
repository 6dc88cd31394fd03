/*
 * Plays a glow over a target view: a half-transparent white circle is added to a parent layout,
 * placed over the target's bounds, then scaled up to 1.5 times while fading out over 1.2 seconds.
 * setup must run before start, since start needs the parent and the glow's layout params; release
 * removes the glow again.
 */
package com.tortatra.lock.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * 清理动画: 在水位图上放大并淡出的光圈
 */
public class CleanAnimator {
    private final View glow;
    private ViewGroup parent;
    private Animator.AnimatorListener listener;
    private ObjectAnimator animator;

    public CleanAnimator(Context context) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0x80FFFFFF);
        glow = new View(context);
        glow.setBackground(circle);
    }

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        this.listener = listener;
    }

    public void setup(ViewGroup parent) {
        this.parent = parent;
        // Added at 0×0, so it takes no visible space until start sizes it.
        parent.addView(glow, 0, 0);
    }

    public void start(View target) {
        Rect rect = new Rect();
        target.getDrawingRect(rect);
        // Converts the target's bounds into the parent's coordinates; e.g. a 100×100 target at
        // (40, 60) gives a 100×100 glow moved by (40, 60), which then grows to 150×150 around the
        // same centre.
        parent.offsetDescendantRectToMyCoords(target, rect);
        ViewGroup.LayoutParams params = glow.getLayoutParams();
        params.width = rect.width();
        params.height = rect.height();
        glow.setLayoutParams(params);
        glow.setTranslationX(rect.left);
        glow.setTranslationY(rect.top);
        animator = ObjectAnimator.ofPropertyValuesHolder(glow,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1, 1.5f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1, 1.5f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1, 0));
        animator.setDuration(1200);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void release() {
        if (parent != null) {
            parent.removeView(glow);
        }
    }
}
