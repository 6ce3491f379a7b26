package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

/**
 * Holds one ImageView and a nullable Boolean. A subclass decides how null is shown.
 */
public abstract class IconVisibilityBinding extends l_2 {
    public static final int DEFAULT_VALUE;
    public Boolean visible;
    public final ImageView iconView;

    static {
        DEFAULT_VALUE = 0;
    }

    public IconVisibilityBinding(d_2 component, View root, ImageView iconView) {
        super(0, root, component);
        this.iconView = iconView;
    }

    public abstract void setVisible(Boolean visible);
}
