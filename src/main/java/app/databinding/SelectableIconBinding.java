package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.google.android.material.textview.MaterialTextView;

public abstract class SelectableIconBinding extends l_2 {
    public static final int defaultFlag = 0;

    public final ImageView icon;
    public final MaterialTextView label;

    /**
     * Boxed Boolean, so it can be null. Nothing in this class assigns it.
     */
    public Boolean selected;

    public SelectableIconBinding(d_2 bindingComponent, View root, ImageView icon, MaterialTextView label) {
        super(defaultFlag, root, bindingComponent);
        this.icon = icon;
        this.label = label;
    }

    /**
     * Implemented by subclasses. The argument may be null.
     */
    public abstract void setSelected(Boolean selected);
}
