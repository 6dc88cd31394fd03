/*
 * Draws its text with a moving highlight: while progress is 0 or more, the text paint gets a
 * gradient one view-width wide (text color, reflection color, text color) shifted across the view
 * by the progress. The gradient is cached and rebuilt only when the width, the current text color
 * or the reflection color changes.
 */
package com.tortatra.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字上有一道移动的反光
 */
public class ShimmerTextView extends TextView {
    private int reflectionColor = Color.WHITE;
    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private int gradientWidth;
    private int gradientTextColor;
    /**
     * 反光位置 0..1, 小于0时没有反光
     */
    private float progress = -1;

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReflectionColor(int reflectionColor) {
        this.reflectionColor = reflectionColor;
        gradient = null;
        invalidate();
    }

    void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Shader shader = null;
        if (progress >= 0) {
            int width = getWidth();
            int color = getCurrentTextColor();
            if (gradient == null || width != gradientWidth || color != gradientTextColor) {
                gradient = new LinearGradient(-width, 0, 0, 0, new int[]{color, reflectionColor, color}, null,
                        Shader.TileMode.CLAMP);
                gradientWidth = width;
                gradientTextColor = color;
            }
            // The band starts at -width..0, so progress 0 puts it just left of the view, 0.5
            // centres the reflection at width/2, and 1 moves it just past the right edge.
            matrix.setTranslate(2 * width * progress, 0);
            gradient.setLocalMatrix(matrix);
            shader = gradient;
        }
        // The paint is reused across draws, so the shader is cleared explicitly when there is no
        // reflection.
        getPaint().setShader(shader);
        super.onDraw(canvas);
    }
}
