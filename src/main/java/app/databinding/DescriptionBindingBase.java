/*
 * Abstract data-binding base for one text view with a single Spanned description variable, which
 * subclasses store and bind through setDescription.
 */
package app.databinding;

import android.view.View;

public abstract class DescriptionBindingBase extends androidx.databinding.ViewDataBinding {


    // views
    public final com.google.android.material.textview.MaterialTextView textView;
    // variables
    public android.text.Spanned mDescription;

    public DescriptionBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root
        , com.google.android.material.textview.MaterialTextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }
    /**
     * ProductDescriptionBinding implements this by storing mDescription, setting its dirty bit and
     * requesting a rebind.
     */
    public abstract void setDescription(android.text.Spanned Description);
}
