/*
 * Abstract binding for a product layout that embeds a terms-and-privacy binding. The base is told
 * of one observable field slot, and the embedded binding is stored as termsLayout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProductBinding extends ViewDataBinding {
  public ProductBinding(DataBindingComponent _bindingComponent, View _root,
      TermsPrivacyBindingBase termsLayout) {
    super(_bindingComponent, _root, 1) ;
    this.termsLayout = termsLayout;
  }

  public final TermsPrivacyBindingBase termsLayout;

}
