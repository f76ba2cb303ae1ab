/*
 * Clips the normal image drawing to a circle centred in the area inside the padding, with a radius
 * of half the shorter side. The clip is pushed and popped around super.onDraw, so only the image
 * is cut.
 */
package io.dcloud.ldcyl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Circular avatar: crops the image to the largest circle inside the content area.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * This path is reused and reset on each draw, so no Path is allocated per frame.
     */
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Take a 100x60 view with padding 10 on every side: the content area is 80x40, so the
        // radius is 20 and the centre is (50, 30).
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;

        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // Save and restoreToCount scope the clip to this draw, so anything drawn later on the
        // canvas is not cut.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
