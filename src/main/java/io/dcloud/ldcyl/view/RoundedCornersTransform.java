/*
 * Glide transformation that center-crops a bitmap to the requested size and then redraws it with
 * rounded corners, keeping square any corner switched off with setNeedCorner. The radius and the
 * four corner flags are its whole configuration, and equals, hashCode and updateDiskCacheKey all
 * read them. Two transforms that differ in any of these therefore get separate memory and disk
 * cache entries.
 */
package io.dcloud.ldcyl.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide rounded-corner transformation: first center-crops to the target size, then rounds only the
 * selected corners.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * The ID is mixed into both hashCode and the disk cache key, so this transformation's keys
     * differ from other transformations' keys.
     */
    private static final String ID = "io.dcloud.ldcyl.view.RoundedCornersTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    /** Corner radius in pixels. */
    private float radius;
    /**
     * Every corner starts rounded until setNeedCorner changes it.
     */
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * Chooses which corners are rounded; the others stay square. All four are rounded by default.
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop may hand back the input bitmap itself when it already fits; the check before
        // returning relies on this.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();

        // The result is taken from Glide's pool so bitmaps can be reused. It has the cropped size
        // and 32-bit colour so the cut-away corners can be transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The shader is anchored at the origin and the bitmap matches the canvas size, so any
        // shape drawn with this paint shows the source pixels that lie beneath it.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square corners are restored by painting the bitmap over the rounded ones not wanted.
        if (!leftTop) {
            // Because of the shader, this square repaints the original pixels over the rounded
            // corner. For example, with radius 20 on a 200x100 bitmap, a square right-bottom
            // corner is filled by (180,80)-(200,100).
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        // Detaches the canvas from the result bitmap before the bitmap is handed back to Glide.
        canvas.setBitmap(null);

        // Only a bitmap that centerCrop created here goes back to the pool. The input bitmap
        // belongs to Glide's caller.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        // Radii are compared with exact float equality, so 4.0 and 4.0001 count as different
        // transforms.
        return radius == other.radius
                && leftTop == other.leftTop
                && rightTop == other.rightTop
                && leftBottom == other.leftBottom
                && rightBottom == other.rightBottom;
    }

    @Override
    public int hashCode() {
        // Packs the corners into bits 8/4/2/1. For example, all four corners rounded gives 15, and
        // only the top-left corner gives 8.
        int corners = (leftTop ? 8 : 0) | (rightTop ? 4 : 0) | (leftBottom ? 2 : 0) | (rightBottom ? 1 : 0);
        return ID.hashCode() * 31 * 31 + Float.floatToIntBits(radius) * 31 + corners;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Writes the radius as 4 bytes in ByteBuffer's default big-endian order, followed by one
        // byte holding the same corner bits used in hashCode.
        byte[] radiusData = ByteBuffer.allocate(4).putFloat(radius).array();
        messageDigest.update(radiusData);
        byte corners = (byte) ((leftTop ? 8 : 0) | (rightTop ? 4 : 0) | (leftBottom ? 2 : 0) | (rightBottom ? 1 : 0));
        messageDigest.update(corners);
    }
}
