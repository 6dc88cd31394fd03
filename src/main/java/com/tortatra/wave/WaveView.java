/*
 * Draws a circular liquid gauge: two sine waves, one shifted by half a period, fill the circle up
 * to the current level, and an optional ring is drawn around them. The drawing covers a square as
 * wide as the smaller of width and height, anchored at the top-left corner. Setters store colors,
 * border and size and ask for a redraw or a new layout; setLevel clamps to 0..1.
 */
package com.tortatra.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形水位图: 按水位用两种颜色画出波浪, 外面是边框
 */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int defaultSize;
    private int frontColor;
    private int behindColor;
    private int borderWidth;
    private int borderColor;
    /**
     * 水位 0..1
     */
    private float level;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultSize(int defaultSize) {
        this.defaultSize = defaultSize;
        requestLayout();
    }

    public void setWaveColor(int behindColor, int frontColor) {
        this.behindColor = behindColor;
        this.frontColor = frontColor;
        invalidate();
    }

    public void setBorder(int width, int color) {
        this.borderWidth = width;
        this.borderColor = color;
        invalidate();
    }

    public float getLevel() {
        return level;
    }

    public void setLevel(float level) {
        this.level = Math.max(0, Math.min(1, level));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact spec wins; otherwise defaultSize is used, capped by an at-most limit, and it
        // stays 0 until setDefaultSize runs.
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2;
        path.reset();
        // The clip leaves room for the border ring, whose stroke is centred at radius -
        // borderWidth/2, so its inner edge meets the clip and its outer edge meets the view edge.
        path.addCircle(radius, radius, radius - borderWidth, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        drawWave(canvas, size, behindColor, (float) Math.PI);
        drawWave(canvas, size, frontColor, 0);
        canvas.restore();
        if (borderWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, paint);
        }
    }

    private void drawWave(Canvas canvas, float size, int color, float phase) {
        // E.g. size 200 and level 0.25 put the wave's mid-line at y 150 with a 10 px swing, and
        // one full sine period spans the width.
        float top = size * (1 - level);
        float amplitude = size / 20;
        path.reset();
        path.moveTo(0, size);
        for (float x = 0; x <= size; x += 2) {
            path.lineTo(x, top + amplitude * (float) Math.sin(2 * Math.PI * x / size + phase));
        }
        path.lineTo(size, size);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
