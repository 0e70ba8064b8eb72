/*
 * VideoView whose measured size is whatever setDimensions last stored, regardless of the parent's
 * measure specs.
 */
package com.tellezo.ralterex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * <p>Custom VideoView that allows users to programmatically set the
 * forced width/height of the VideoView.</p>
 */
public class VideoViewCustom extends VideoView {

    /**
     * Both default to 0, so the view measures as 0 by 0 until setDimensions is called.
     */
    private int mForceHeight = 0;
    private int mForceWidth = 0;

    public VideoViewCustom(Context context) {
        super(context);
    }


    public VideoViewCustom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoViewCustom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDimensions(int w, int h) {
        this.mForceHeight = h;
        this.mForceWidth = w;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A new size applies only at the next measure pass, since setDimensions does not itself
        // request a layout.
        this.setMeasuredDimension(mForceWidth, mForceHeight);
    }
}
