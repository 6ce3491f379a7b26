/*
 * Holds the views of a status row (a label, a description and three images) plus nullable
 * checkedState and enabledState values, which subclasses bind through the two abstract setters.
 * The constructor assigns the views by position and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class CheckStatusBindingBase extends ViewDataBinding {
    public static final int NONE;
    public final ImageView arrowIcon;
    public final ImageView checkIcon;
    public Boolean checkedState;
    public final MaterialTextView description;
    public Boolean enabledState;
    public final ImageView icon;
    public final MaterialTextView label;

    static {
        NONE = 0;
    }

    /**
     * Arguments map in order to label, icon, checkIcon, arrowIcon and description. Three of them
     * share the ImageView type, so swapping them still compiles.
     */
    public CheckStatusBindingBase(DataBindingComponent component, View view, MaterialTextView materialTextView, ImageView imageView, ImageView imageView2, ImageView imageView3, MaterialTextView materialTextView2) {
        super(component, view, 0);
        this.label = materialTextView;
        this.icon = imageView;
        this.checkIcon = imageView2;
        this.arrowIcon = imageView3;
        this.description = materialTextView2;
    }

    public abstract void setCheckedState(Boolean bool);

    public abstract void setEnabledState(Boolean bool);
}
