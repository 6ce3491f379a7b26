/*
 * Picasso transformation that blurs a bitmap with the RenderScript intrinsic blur. The source is
 * copied, run through an input and an output allocation at a fixed radius, and the copy is
 * returned after the source and the RenderScript objects are released.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.squareup.picasso.Transformation;

public final class BlurTransformation implements Transformation {
    public final RenderScript renderScript;

    public BlurTransformation(Context appContext) {
        renderScript = RenderScript.create(appContext);
    }

    public Bitmap transform(Bitmap source) {
        // Create another bitmap that will hold the results of the filter.
        Bitmap blurredBitmap = source.copy( Bitmap.Config.ARGB_8888, true);

        // U8_4 means four 8-bit channels, which matches the ARGB_8888 copy made above.
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation tmpIn = null;
        Allocation tmpOut = null;
        try {
            tmpIn = Allocation.createFromBitmap(renderScript, blurredBitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
            tmpOut = Allocation.createTyped(renderScript, tmpIn.getType());

            theIntrinsic.setInput(tmpIn);
            // Sets the radius of the blur
            theIntrinsic.setRadius(25f);
            // A radius of 25 is the largest that ScriptIntrinsicBlur accepts.
            theIntrinsic.forEach(tmpOut);
            // The copy was made mutable so the blurred pixels can be written back into it from
            // tmpOut.
            tmpOut.copyTo(blurredBitmap);
        } finally {
            // Picasso expects the source to be recycled when a different bitmap is returned, and
            // the finally block does this even if the blur throws.
            source.recycle();
            renderScript.destroy();
            theIntrinsic.destroy();
            if (tmpIn != null) {
                tmpIn.destroy();
            }
            if (tmpOut != null) {
                tmpOut.destroy();
            }
        }
        return blurredBitmap;
    }

    @Override public String key() { return "blur"; }
}
