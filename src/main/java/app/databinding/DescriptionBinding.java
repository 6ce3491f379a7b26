/*
 * Abstract binding for a layout that shows one description text view. It keeps that view and the
 * current Spanned description, and leaves setDescription to subclasses, which store the value and
 * schedule a rebind.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class DescriptionBinding extends ViewDataBinding {
  public DescriptionBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialTextView descriptionView) {
    super(_bindingComponent, _root, 0) ;
    this.descriptionView = descriptionView;
  }

  public final MaterialTextView descriptionView;

  public Spanned description;

  public abstract void setDescription(Spanned description);
}
