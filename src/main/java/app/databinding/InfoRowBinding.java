/*
 * Holds a title, an icon and a subtitle view, each set once in the constructor. It passes 0 as the
 * local field count because the row observes no values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class InfoRowBinding extends ViewDataBinding {

    public final MaterialTextView title;

    public final ImageView icon;

    public final MaterialTextView subtitle;

    public InfoRowBinding(DataBindingComponent bindingComponent, View root, MaterialTextView title, ImageView icon, MaterialTextView subtitle) {
        super(bindingComponent, root, 0);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }
}
