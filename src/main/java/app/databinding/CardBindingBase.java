/*
 * Base binding for a card layout that holds the card, its inner layout and image, two buttons, and
 * three nested bindings for the primary, secondary and footer sections. The constructor only
 * stores the views and bindings it is given. A subclass must implement setSubtitle and
 * setDescription, and the mSubtitle and mDescription fields are left for it to use.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CardBindingBase extends ViewDataBinding {

    public final CardView cardView;
    public final DescriptionBindingBase primaryButtonBinding;
    public final MaterialButton button;
    public final ConstraintLayout layout;
    public final ImageView imageView;
    public final DescriptionBinding secondaryButtonBinding;
    public final MaterialButton secondButton;
    public final TermsPrivacyBindingBase footerBinding;

    /**
     * Both start null and are never written here, so any value comes from a subclass or a direct
     * write.
     */
    public Spanned mSubtitle;
    public Spanned mDescription;

    public CardBindingBase(DataBindingComponent bindingComponent, View root,
                           CardView cardView,
                           DescriptionBindingBase primaryButtonBinding,
                           MaterialButton button,
                           ConstraintLayout layout,
                           ImageView imageView,
                           DescriptionBinding secondaryButtonBinding,
                           MaterialButton secondButton,
                           TermsPrivacyBindingBase footerBinding) {

        // Passes 3 to the ViewDataBinding constructor, where every other base here passes 0.
        super(bindingComponent, root, 3);
        // The local field count of 3 sizes the observer slots that a subclass's onFieldChange can
        // report on. The fields below are assigned once here and never reassigned.
        this.cardView = cardView;
        this.primaryButtonBinding = primaryButtonBinding;
        this.button = button;
        this.layout = layout;
        this.imageView = imageView;
        this.secondaryButtonBinding = secondaryButtonBinding;
        this.secondButton = secondButton;
        this.footerBinding = footerBinding;
    }

    public abstract void setSubtitle(Spanned Subtitle);

    public abstract void setDescription(Spanned Description);

    public static final int DEFAULT_FLAGS = 0;
}
