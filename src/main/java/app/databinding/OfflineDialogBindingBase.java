/*
 * Base for the offline dialog binding. It keeps a typed reference to the close button and
 * registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class OfflineDialogBindingBase extends ViewDataBinding {
    public static final int NONE;
    public final ImageView closeButton;

    static {
        NONE = 0;
    }

    public OfflineDialogBindingBase(DataBindingComponent component, View view, ImageView imageView) {
        super(component, view, 0);
        this.closeButton = imageView;
    }
}
