/*
 * Applies one of two TextView customisations, chosen by kind, using an untyped value whose real
 * type depends on kind. With kind 0, applyToView sets value as the view's MovementMethod. With
 * kind 1, configureDefaults installs value as the link resolver and sets a new wrapper. Each
 * method does nothing for every other kind.
 */
package app.ui;

import android.text.method.MovementMethod;
import android.widget.TextView;

import com.dalsatix.MapApplication;

import links.LinkResolver;

import plugins.AbstractBaseDetails;
import plugins.RenderedContent;

import theme.BooleanPreference;

import app.wrapper.TaggedWrapper;

public final class TextViewConfigurer extends AbstractBaseDetails {
    public final Object value;
    public final int kind;

    public TextViewConfigurer(Object value, int kind) {
        super();
        this.kind = kind;
        this.value = value;
    }

    @Override // plugins.AbstractBaseDetails
    public void applyToView(TextView textView, RenderedContent content) {
        switch (this.kind) {
            case 0:
                // If a kind-0 instance holds something other than a MovementMethod, this cast
                // throws ClassCastException.
                textView.setMovementMethod((MovementMethod) this.value);
                return;
            default:
                return;
        }
    }

    @Override // plugins.AbstractBaseDetails
    public void configureDefaults(BooleanPreference defaults) {
        switch (this.kind) {
            case 1:
                LinkResolver linkResolver = (LinkResolver) this.value;
                if (linkResolver != null) {
                    defaults.linkResolver = linkResolver;
                } else {
                    // A null resolver falls back to the main activity's logger. This needs
                    // MapApplication.instance and its mainActivity to be set, or it throws
                    // NullPointerException.
                    defaults.linkResolver = MapApplication.instance.mainActivity.logger;
                }
                // Runs on every kind-1 call, whether or not a resolver was supplied, so any
                // wrapper already in the defaults is replaced.
                defaults.wrapper = new TaggedWrapper(3);
                return;
            default:
                return;
        }
    }
}
