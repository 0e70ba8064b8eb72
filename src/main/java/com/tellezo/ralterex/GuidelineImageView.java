/*
 * An image view that, once setShowGuidelines(true) is called, paints one vertical and one
 * horizontal line through its centre above its own image.
 */
package com.tellezo.ralterex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Draws the centre guide lines over the video while a watermark is dragged.
 */
public class GuidelineImageView extends AppCompatImageView {

    private final Paint paint = new Paint();
    private boolean showGuidelines;

    public GuidelineImageView(Context context) {
        this(context, null);
    }

    public GuidelineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        // The stroke width is in pixels, not dp.
        paint.setStrokeWidth(2);
    }

    public void setShowGuidelines(boolean show) {
        showGuidelines = show;
        // invalidate schedules onDraw, so the change shows without waiting for another redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showGuidelines) {
            // Halving in float keeps odd sizes centred: a width of 1081 puts the vertical line at
            // x 540.5.
            canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), paint);
            canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
        }
    }
}
