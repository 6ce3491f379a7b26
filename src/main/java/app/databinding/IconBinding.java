/*
 * Base binding that holds one image view and observes no fields; IconBitmapBinding extends it
 * without adding bound values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;

    public final ImageView icon;

    public IconBinding(DataBindingComponent bindingComponent, View root, ImageView icon) {
        super(bindingComponent, root, defaultFlag);
        this.icon = icon;
    }
}
