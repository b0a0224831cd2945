/*
 * Glide transformation that crops a centered square from the bitmap, paints it as a filled circle
 * with a bitmap shader, and can stroke a ring over its edge. The Context-only constructor leaves
 * borderPaint null and borderWidth at 0, so no ring is drawn. The three-argument constructor
 * converts the width from dp to pixels using the system display density.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * 圆形图片cropping
 */
public class CircleCropTransformation extends BitmapTransformation {
    public float borderWidth;
    public Paint borderPaint;

    public CircleCropTransformation(Context context) {
    }

    public CircleCropTransformation(Context context, int borderWidth, int borderColor) {
        // Converts dp to pixels, e.g. 2 dp at density 3.0 gives 6 px.
        this.borderWidth = borderWidth * Resources.getSystem().getDisplayMetrics().density;

        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(this.borderWidth);
    }

    public final Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // The side shrinks by half the border width and the cast truncates. Example: a 200x300
        // source with a 6 px border gives 200 - 3 = 197.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - borderWidth / 2);

        //bitmap crop
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        // Takes the centered square: with the numbers above, x = 1 and y = 51.
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // Reuses a pooled bitmap of the right size when the pool has one, and allocates a new one
        // otherwise.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        //create a shader according the source and tileX, tileY mode to establish(建立) bitmap shader
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        // A circle of radius r fills the square exactly. CLAMP only matters at the edges, because
        // the shader bitmap and the canvas are the same size.
        canvas.drawCircle(r, r, r, paint);
        if (borderPaint != null) {
            // Pulls the ring in by half the stroke so it stays inside the bitmap. With r = 98.5
            // and a 6 px width, the radius is 95.5 and the stroke covers 92.5 to 98.5.
            float borderRadius = r - borderWidth / 2;
            canvas.drawCircle(r, r, borderRadius, borderPaint);
        }

        return result;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the output side depends only on the source and the
        // border.
        return cropCircle(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull @NotNull MessageDigest messageDigest) {

    }
}
