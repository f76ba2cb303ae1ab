/*
 * Draws the image through a rounded-rectangle clip that covers only the area inside the padding.
 * The corner radius is fixed at 4dp. Each constructor calls init before any draw so the radius is
 * set, and onDraw rebuilds the clip path every time so size or padding changes take effect.
 */
package io.dcloud.ldcyl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Rounded image: clips the content area with a fixed corner radius (4dp).
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundImageView(Context context) {
        super(context);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Converts 4dp to pixels. For example, a density of 3 gives a 12px radius.
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is the padded content box. For example, 10px padding on a 100x100 view
        // gives (10,10)-(90,90).
        rect.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving and then restoring to this count makes the clip end with the image, so it does
        // not carry over to whatever the canvas draws next.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
