/*
 * Abstract holder for a row with an icon, a title and a container. It also carries three Boolean
 * values for visible, enabled and selected state, which subclasses store in mVisible, mEnabled and
 * mSelected through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ToggleRowBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public final ImageView icon;
  public final MaterialTextView title;
  public final LinearLayout container;

  public abstract void setVisible(Boolean Visible);

    /**
     * These are boxed Booleans, so null is a possible value distinct from false.
     */
    public Boolean mVisible;

  public abstract void setEnabled(Boolean Enabled);

    public Boolean mEnabled;

  public abstract void setSelected(Boolean Selected);

    public Boolean mSelected;

  public ToggleRowBinding(DataBindingComponent bindingComponent, View root_, ImageView icon, MaterialTextView title,
      LinearLayout container) {
    super(bindingComponent, root_, 0);
    this.icon = icon;
    this.title = title;
    this.container = container;
  }

}
