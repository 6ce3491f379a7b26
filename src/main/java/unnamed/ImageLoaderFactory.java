/*
 * Supplies Coil's singleton image loader. It builds a default ImageLoader for the given context
 * with one extra, keyed by SingletonImageLoaderKt.b, set to Unit.
 */
package unnamed;

import android.content.Context;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.SingletonImageLoaderKt;

import kotlin.Unit;

public final class ImageLoaderFactory implements SingletonImageLoader.Factory {
    @Override // coil3.SingletonImageLoader.Factory
    public final ImageLoader newImageLoader(Context context) {
        ImageLoaderFactory factory = SingletonImageLoaderKt.a;
        ImageLoader.Builder builder = new ImageLoader.Builder(context);
        // The extra is set on the builder before build, so it is part of the loader that is
        // returned.
        builder.getExtras().set(SingletonImageLoaderKt.b, Unit.INSTANCE);
        return builder.build();
    }
}
