package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

/**
 * Base that holds only the close button view; the layout-specific subclass supplies the binding
 * behaviour.
 */
public abstract class OfflineDialogBindingBase extends l_2 {
    public static final int NONE;
    public final ImageView closeButton;

    static {
        NONE = 0;
    }

    public OfflineDialogBindingBase(d_2 component, View view, ImageView imageView) {
        super(0, view, component);
        this.closeButton = imageView;
    }
}
