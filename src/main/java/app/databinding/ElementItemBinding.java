/*
 * Base for element rows. It keeps the icon and label views final and exposes element and hidden as
 * plain public fields, which subclasses such as ElementHeaderBinding write in their variable
 * setter and read when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.elements.models.ElementModel;

public abstract class ElementItemBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;

    public final ImageView icon;
    public final MaterialTextView label;

    /**
     * Starts null; ElementHeaderBinding treats a null element as having no label text.
     */
    public ElementModel element;
    public boolean hidden;

    public ElementItemBinding(DataBindingComponent bindingComponent, View root, ImageView icon, MaterialTextView label) {
        super(bindingComponent, root, defaultFlag);
        this.icon = icon;
        this.label = label;
    }
}
