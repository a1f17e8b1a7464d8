/*
 * Endless spinner: each frame draws a 270-degree rounded arc whose start angle comes from the
 * uptime clock, then asks for the next animation frame, so it turns without any animator or stored
 * state. Its default size is a 40dp square.
 */
package com.zallavik.corelib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Material风格的转圈加载进度
 */
public class MaterialProgress extends View {

    // 转一圈的时间(ms)
    private static final int CYCLE = 1000;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF arcRect = new RectF();

    public MaterialProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFF4C4C);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content 时默认 40dp
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        // resolveSize keeps an exact size and caps the 40dp default at an AT_MOST limit.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // The arc's square uses the shorter side, centred, and is inset by one stroke width so the
        // round caps are not cut off at the edges.
        float side = Math.min(getWidth(), getHeight());
        arcRect.set((getWidth() - side) / 2 + inset, (getHeight() - side) / 2 + inset,
                (getWidth() + side) / 2 - inset, (getHeight() + side) / 2 - inset);
        // Angle comes from time, not frame count: 250ms into a 1000ms cycle gives 360*250/1000 =
        // 90 degrees, so a full turn takes CYCLE at any frame rate.
        float angle = 360f * (SystemClock.uptimeMillis() % CYCLE) / CYCLE;
        canvas.drawArc(arcRect, angle, 270, false, paint);
        // 可见时才会重绘，隐藏后自然停止
        ViewCompat.postInvalidateOnAnimation(this);
    }
}
