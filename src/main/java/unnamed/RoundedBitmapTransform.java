/*
 * A Picasso transformation that rounds a bitmap's corners. It draws the source through a clamped
 * BitmapShader with drawRoundRect onto a new bitmap of the same size, then recycles the source.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

import java.util.Locale;

public final class RoundedBitmapTransform implements Transformation {
    public final int radius;

    public RoundedBitmapTransform(int radius) {
        this.radius = radius;
    }

    @Override // com.squareup.picasso.Transformation
    public final String key() {
        // The key includes the radius, so radius 8 gives "rounded-8-0" and instances that differ
        // in radius get separate cache entries. The trailing 0 is constant.
        return String.format(Locale.US, "rounded-%s-%s", new Object[]{Integer.valueOf(this.radius), 0});
    }

    @Override // com.squareup.picasso.Transformation
    public final Bitmap transform(Bitmap bitmap) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        paint.setShader(new BitmapShader(bitmap, tileMode, tileMode));
        // ARGB_8888 keeps an alpha channel, so the cut-away corners stay transparent.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawRoundRect(new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight()), (float) this.radius, (float) this.radius, paint);
        // Picasso expects the source to be recycled when a different bitmap is returned. The check
        // keeps the returned bitmap from being recycled.
        if (bitmap != createBitmap) {
            bitmap.recycle();
        }
        return createBitmap;
    }
}
