/*
 * Coil callback that turns an image request into an Image built from a fixed drawable resource,
 * loaded through the request's own context.
 */
package unnamed;

import coil3.Image_androidKt;
import coil3.request.ImageRequest;
import coil3.util.ContextsKt;

import kotlin.jvm.functions.Function1;

public final class DrawableImageTransform implements Function1 {
    public final int kind;
    public final int resId;

    public DrawableImageTransform(int resId, int kind) {
        this.kind = kind;
        this.resId = resId;
    }

    @Override
    public final Object invoke(Object obj) {
        // All three branches are identical, so kind never changes the result: kind 0 and kind 7
        // with the same resId give the same drawable.
        switch (this.kind) {
            case 0: {
                ImageRequest request = (ImageRequest) obj;
                return Image_androidKt.asImage(ContextsKt.getDrawableCompat(request.getContext(), this.resId));
            }
            case 1: {
                ImageRequest request = (ImageRequest) obj;
                return Image_androidKt.asImage(ContextsKt.getDrawableCompat(request.getContext(), this.resId));
            }
            default: {
                ImageRequest request = (ImageRequest) obj;
                return Image_androidKt.asImage(ContextsKt.getDrawableCompat(request.getContext(), this.resId));
            }
        }
    }
}
