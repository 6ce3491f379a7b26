package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

public abstract class ProductBinding extends l_2 {
  public ProductBinding(d_2 _bindingComponent, View _root,
      TermsPrivacyBindingBase termsLayout) {
    super(1, _root, _bindingComponent) ;
    // The included terms binding is set once here and never replaced.
    this.termsLayout = termsLayout;
  }

  public final TermsPrivacyBindingBase termsLayout;

}
