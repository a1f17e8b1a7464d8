/*
 * Shows a bitmap fitted and centred in the view with a crop frame over it, and cuts that region
 * out of the original bitmap. resetFrame computes imageRect and a default square frame when the
 * bitmap or the view size changes. onTouchEvent picks on ACTION_DOWN which edges, or the whole
 * frame, are held, and each ACTION_MOVE passes the finger delta to drag, which clamps the frame to
 * the image and to minSize. getCroppedImage maps the frame back to bitmap pixels by the inverse of
 * the fit scale.
 */
package com.zallavik.corelib.view.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪图片控件：图片居中完整显示，上面是可拖动、可拉边角改变大小的裁剪框
 */
public class CropImageView extends View {

    /**
     * Edges are single bits so a corner grab combines two, e.g. LEFT|TOP = 3; MOVE is never
     * combined with edge bits.
     */
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

    private Bitmap bitmap;
    // 图片在控件中的显示区域
    private RectF imageRect = new RectF();
    // 裁剪框(控件坐标)
    private RectF frame = new RectF();
    private Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint shadePaint = new Paint();
    // 按下时抓住的边(LEFT|TOP...)或MOVE
    private int dragging;
    private float lastX, lastY;
    // 手指离边多近算抓住边，裁剪框最小边长
    private float touchRange, minSize;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRange = 20 * density;
        minSize = 40 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(0xFFFFFFFF);
        shadePaint.setColor(0x99000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetFrame();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetFrame();
    }

    /**
     * 图片按比例缩放到控件内居中；裁剪框为居中的正方形，边长是图片短边的80%
     */
    private void resetFrame() {
        // Nothing is computed until both a bitmap and a laid-out size exist; whichever of
        // setImageBitmap and onSizeChanged comes last fills imageRect and frame.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // A 1000x500 bitmap in a 500x500 view gives min(0.5, 1.0) = 0.5, so it shows at 500x250
        // with 125px bands above and below, and the frame is a 200px square (half = 250*0.4).
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        float half = Math.min(w, h) * 0.4f;
        frame.set(imageRect.centerX() - half, imageRect.centerY() - half, imageRect.centerX() + half, imageRect.centerY() + half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        // 裁剪框外变暗
        canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
        // The bands above and below span the full width; the left and right strips cover only
        // frame.top to frame.bottom, so no area is shaded twice.
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = 0;
                // An edge is held only if the finger is within touchRange of it and within the
                // frame's span, widened by touchRange, along the other axis; the two axes are
                // checked separately, so a corner sets two flags.
                boolean inX = x > frame.left - touchRange && x < frame.right + touchRange;
                boolean inY = y > frame.top - touchRange && y < frame.bottom + touchRange;
                if (inY && Math.abs(x - frame.left) < touchRange) {
                    dragging |= LEFT;
                } else if (inY && Math.abs(x - frame.right) < touchRange) {
                    dragging |= RIGHT;
                }
                if (inX && Math.abs(y - frame.top) < touchRange) {
                    dragging |= TOP;
                } else if (inX && Math.abs(y - frame.bottom) < touchRange) {
                    dragging |= BOTTOM;
                }
                if (dragging == 0 && frame.contains(x, y)) {
                    dragging = MOVE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY);
                invalidate();
                break;
            default:
                dragging = 0;
        }
        lastX = x;
        lastY = y;
        // Returning false for a down outside the frame declines the gesture, so its later move
        // events are not delivered here.
        return dragging != 0;
    }

    /**
     * 移动裁剪框或它抓住的边，不超出图片，不小于最小边长
     */
    private void drag(float dx, float dy) {
        if (dragging == MOVE) {
            // The delta is clamped instead of the position, so the frame keeps its size and stops
            // flush with the image: frame.left 10px from imageRect.left with dx = -30 gives dx =
            // -10.
            dx = Math.max(imageRect.left - frame.left, Math.min(dx, imageRect.right - frame.right));
            dy = Math.max(imageRect.top - frame.top, Math.min(dy, imageRect.bottom - frame.bottom));
            frame.offset(dx, dy);
            return;
        }
        if ((dragging & LEFT) != 0) {
            // Each edge is bounded outward by the image border and inward by the opposite edge at
            // minSize, so pulling the left edge past the right one stops at width minSize.
            frame.left = Math.max(imageRect.left, Math.min(frame.left + dx, frame.right - minSize));
        }
        if ((dragging & RIGHT) != 0) {
            frame.right = Math.min(imageRect.right, Math.max(frame.right + dx, frame.left + minSize));
        }
        if ((dragging & TOP) != 0) {
            frame.top = Math.max(imageRect.top, Math.min(frame.top + dy, frame.bottom - minSize));
        }
        if ((dragging & BOTTOM) != 0) {
            frame.bottom = Math.min(imageRect.bottom, Math.max(frame.bottom + dy, frame.top + minSize));
        }
    }

    /**
     * 返回原图中裁剪框内的部分
     */
    public Bitmap getCroppedImage() {
        // With the 0.5 fit scale above this is 2, so a frame 50px right of imageRect.left starts
        // at bitmap x = 100.
        float scale = bitmap.getWidth() / imageRect.width();
        int x = Math.round((frame.left - imageRect.left) * scale);
        int y = Math.round((frame.top - imageRect.top) * scale);
        int w = Math.min(Math.round(frame.width() * scale), bitmap.getWidth() - x);
        int h = Math.min(Math.round(frame.height() * scale), bitmap.getHeight() - y);
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }
}
