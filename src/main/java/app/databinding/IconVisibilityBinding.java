/*
 * Base for bindings that hold one icon view and a nullable visible flag; subclasses implement
 * setVisible to store the flag and schedule a rebind, as ColorSwatchBinding does.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconVisibilityBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public Boolean visible;
    public final ImageView iconView;

    static {
        DEFAULT_VALUE = 0;
    }

    public IconVisibilityBinding(DataBindingComponent component, View root, ImageView iconView) {
        super(component, root, 0);
        this.iconView = iconView;
    }

    public abstract void setVisible(Boolean visible);
}
