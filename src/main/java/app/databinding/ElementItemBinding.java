package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.elements.models.ElementModel;

public abstract class ElementItemBinding extends l_2 {
    public static final int defaultFlag = 0;

    public final ImageView icon;
    public final MaterialTextView label;

    /**
     * ElementHeaderBinding sets these through variable ids 10 (element) and 19 (hidden) and reads
     * them in V.
     */
    public ElementModel element;
    public boolean hidden;

    public ElementItemBinding(d_2 bindingComponent, View root, ImageView icon, MaterialTextView label) {
        super(defaultFlag, root, bindingComponent);
        this.icon = icon;
        this.label = label;
    }
}
