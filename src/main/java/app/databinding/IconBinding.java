package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

public abstract class IconBinding extends l_2 {
    public static final int defaultFlag = 0;

    public final ImageView icon;

    public IconBinding(d_2 bindingComponent, View root, ImageView icon) {
        // Passes 0 as the first argument, like every binding here that observes nothing.
        super(defaultFlag, root, bindingComponent);
        this.icon = icon;
    }
}
