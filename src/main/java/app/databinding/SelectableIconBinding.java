/*
 * Keeps an icon and a label in final fields and a selected state that the constructor leaves null.
 * Subclasses must implement setSelected.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class SelectableIconBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;

    public final ImageView icon;
    public final MaterialTextView label;

    /**
     * Boxed Boolean, so null is a third state distinct from false.
     */
    public Boolean selected;

    public SelectableIconBinding(DataBindingComponent bindingComponent, View root, ImageView icon, MaterialTextView label) {
        super(bindingComponent, root, defaultFlag);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setSelected(Boolean selected);
}
