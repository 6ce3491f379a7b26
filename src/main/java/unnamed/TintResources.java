/*
 * Wraps Resources so that each drawable it loads is tinted through the AppCompat resource manager
 * hooks, if hooks are set. The Context is held through a WeakReference, so this object does not
 * keep it alive.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

import java.lang.ref.WeakReference;

public final class TintResources extends WrappedResources {
    public final WeakReference<Context> contextRef;

    public TintResources(Context context, Resources resources) {
        super(resources);
        this.contextRef = new WeakReference(context);
    }

    @Override
    public final Drawable getDrawable(int id) throws Resources.NotFoundException {
        Drawable d = getWrappedDrawable(id);
        Context context = (Context)this.contextRef.get();
        // If the drawable is null or the context has been collected, the drawable is returned
        // without tinting.
        if (d != null && context != null) {
            ResourceManagerInternal.ResourceManagerHooks hooks = ResourceManagerInternal.get().mHooks;
            // With no hooks installed, the drawable is also returned untinted.
            if (hooks != null) {
                hooks.tintDrawableUsingColorFilter(context, id, d);
            }
        }

        return d;
    }
}
