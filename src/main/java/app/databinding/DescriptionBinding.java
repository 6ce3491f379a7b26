package app.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.google.android.material.textview.MaterialTextView;

/**
 * The description is kept as Spanned. DescriptionBindingImpl.r0 casts to that type, so passing any
 * other type throws ClassCastException.
 */
public abstract class DescriptionBinding extends l_2 {
  public DescriptionBinding(d_2 _bindingComponent, View _root,
      MaterialTextView descriptionView) {
    super(0, _root, _bindingComponent) ;
    this.descriptionView = descriptionView;
  }

  public final MaterialTextView descriptionView;

  public Spanned description;

  public abstract void setDescription(Spanned description);
}
