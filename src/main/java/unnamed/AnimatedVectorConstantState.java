/*
 * Wraps a Drawable.ConstantState so that each newDrawable call returns a new
 * AnimatedVectorDrawableCompat built around a drawable made by the wrapped state. Queries about
 * configuration changes and theming go straight to the wrapped state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/** A simple wrapper around a {@link Drawable.ConstantState} */
public final class AnimatedVectorConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState wrappedState;

    public AnimatedVectorConstantState(Drawable.ConstantState wrappedState) {
        this.wrappedState = wrappedState;
    }

    @Override
    public int getChangingConfigurations() {
        return this.wrappedState.getChangingConfigurations();
    }

    @Override
    public Drawable newDrawable() {
        // The three overloads differ only in which newDrawable of the wrapped state they call. The
        // Resources and Theme arguments are passed on unchanged, so the inner drawable gets the
        // same resources and theme that the wrapped state would use.
        var self = new AnimatedVectorDrawableCompat(null);
        self.a = this.wrappedState.newDrawable();
        self.a.setCallback(self.f);
        return self;
    }

    @Override
    public Drawable newDrawable(Resources res) {
        var self = new AnimatedVectorDrawableCompat(null);
        self.a = this.wrappedState.newDrawable(res);
        self.a.setCallback(self.f);
        return self;
    }

    @Override
    public Drawable newDrawable(Resources res, Resources.Theme theme) {
        var self = new AnimatedVectorDrawableCompat(null);
        self.a = this.wrappedState.newDrawable(res, theme);
        self.a.setCallback(self.f);
        return self;
    }

    @Override
    public boolean canApplyTheme() {
        return this.wrappedState.canApplyTheme();
    }
}
