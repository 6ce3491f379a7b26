package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract holder for a title and subtitle view. FolderItemBinding fills both from its inflated
 * slots.
 */
public abstract class TextPairBinding extends l_2 {

  public final MaterialTextView title;
  public final MaterialTextView subtitle;

  public TextPairBinding(d_2 bindingComponent, View root_, MaterialTextView title,
      MaterialTextView subtitle) {
    super(0, root_, bindingComponent);
    this.title = title;
    this.subtitle = subtitle;
  }

}
