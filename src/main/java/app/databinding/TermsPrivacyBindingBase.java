package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the terms and privacy links. The constructor takes the terms button, then the privacy
 * button, then the flexbox layout.
 */
public abstract class TermsPrivacyBindingBase extends l_2 {
    public final FlexboxLayout linksLayout;
    public final MaterialTextView privacyPolicyButton;
    public final MaterialTextView termsButton;

    public TermsPrivacyBindingBase(d_2 component, View view, MaterialTextView materialTextView, MaterialTextView materialTextView2, FlexboxLayout flexboxLayout) {
        super(0, view, component);
        this.termsButton = materialTextView;
        this.privacyPolicyButton = materialTextView2;
        this.linksLayout = flexboxLayout;
    }
}
