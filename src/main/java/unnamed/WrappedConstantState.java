/*
 * ConstantState wrapper that forwards theme and configuration queries to its delegate. Each
 * newDrawable variant builds a new VectorDrawableCompat and sets its vectorDrawable to a fresh
 * drawable from the delegate, so every drawable made from this state is a compat wrapper around a
 * platform VectorDrawable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class WrappedConstantState extends Drawable.ConstantState {

    public final Drawable.ConstantState delegate;

    public WrappedConstantState(Drawable.ConstantState state) {
        delegate = state;
    }

    @Override
    public final boolean canApplyTheme() {
        return delegate.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return delegate.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        final VectorDrawableBase wrapper = new VectorDrawableCompat();
        // The delegate must produce a VectorDrawable, and any other Drawable type fails this cast
        // with ClassCastException. Each call creates its own wrapper, so drawables from this state
        // never share one.
        wrapper.vectorDrawable = (VectorDrawable) delegate.newDrawable();
        return wrapper;
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        final VectorDrawableBase wrapper = new VectorDrawableCompat();
        // The Resources, and the theme in the next overload, go to the delegate unchanged; the
        // wrapper is created without them.
        wrapper.vectorDrawable = (VectorDrawable) delegate.newDrawable(res);
        return wrapper;
    }

    @Override
    public final Drawable newDrawable(Resources res, Resources.Theme theme) {
        final VectorDrawableBase wrapper = new VectorDrawableCompat();
        wrapper.vectorDrawable = (VectorDrawable) delegate.newDrawable(res, theme);
        return wrapper;
    }
}
