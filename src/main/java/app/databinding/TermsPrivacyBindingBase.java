/*
 * Holds the terms text, the privacy policy text and their FlexboxLayout container for a generated
 * subclass. Unlike the other bases in this package, it has no NONE constant; it registers no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class TermsPrivacyBindingBase extends ViewDataBinding {
    public final FlexboxLayout linksLayout;
    public final MaterialTextView privacyPolicyButton;
    public final MaterialTextView termsButton;

    /**
     * The two MaterialTextView parameters go to termsButton and then privacyPolicyButton, so
     * swapping them compiles but swaps the fields.
     */
    public TermsPrivacyBindingBase(DataBindingComponent component, View view, MaterialTextView materialTextView, MaterialTextView materialTextView2, FlexboxLayout flexboxLayout) {
        super(component, view, 0);
        this.termsButton = materialTextView;
        this.privacyPolicyButton = materialTextView2;
        this.linksLayout = flexboxLayout;
    }
}
