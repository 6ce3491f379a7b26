/*
 * Abstract holder exposing a title and a subtitle text view as final fields. The constructor
 * passes 0, so no local fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextPairBinding extends ViewDataBinding {

  public final MaterialTextView title;
  public final MaterialTextView subtitle;

  public TextPairBinding(DataBindingComponent bindingComponent, View root_, MaterialTextView title,
      MaterialTextView subtitle) {
    super(bindingComponent, root_, 0);
    this.title = title;
    this.subtitle = subtitle;
  }

}
