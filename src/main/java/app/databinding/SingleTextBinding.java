/*
 * Binds a layout whose root is a single text view and shows one String variable, id 10, in it. The
 * variant chosen at construction decides how the text is applied. Variant 0 sets it as plain text
 * through TextViewBindingAdapter, and any other variant passes it to StringUtils.setMarkdownText.
 * Setting the variable or calling invalidateAll sets a dirty bit and requests a rebind, and
 * executeBindings applies the text when either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public final class SingleTextBinding extends ViewDataBinding {
  /**
   * Fixed for the binding's life. Every override switches on it, though only executeBindings
   * behaves differently per branch.
   */
  public final int variant;

  public String text;
  public long dirtyFlags;
  public final MaterialTextView label;

  public SingleTextBinding(View root, int variant) {
    // One slot and no id table, so the root itself is slot 0 and becomes the label.
    this(root, variant, ViewDataBinding.mapBindings(null, root, 1, null, null));
  }

  private SingleTextBinding(View root, int variant, Object[] bindings) {
    super(null, root, 0);
    this.variant = variant;
    // All bits are set first, then invalidateAll narrows them to 0x2, so the first pass writes the
    // text, which is still null.
    this.dirtyFlags = 0xffffffffffffffffL;
    this.label = (MaterialTextView) bindings[0];
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings(  ) {
    switch (variant) {
      case 0:
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textSting = text;
        // 0x1 marks a new text and 0x2 a full invalidation. Either one applies the text, for
        // example 0x2 right after construction.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, textSting);
        }
        break;
      
      default:
        dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        textSting = text;
        if ((dirtyFlags & 0x3L) != 0) {
            com.dalsatix.util.StringUtils.setMarkdownText(this.label, textSting);
        }
        break;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    switch (variant) {
      case 0:
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
      
      default:
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int localFieldId_variable) {
    switch (variant) {
      case 0:
        return false;
      default:
        return false;
    }
  }

  @Override
  public final void invalidateAll() {
    switch (variant) {
      case 0:
        synchronized(this) {
          dirtyFlags = 0x2L;
        }
        requestRebind();
        break;
      
      default:
        synchronized(this) {
          dirtyFlags = 0x2L;
        }
        requestRebind();
        break;
    }
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch (variant) {
      case 0:
        boolean variableSet = true;
        // Any id but 10 returns false and leaves the flags alone; a non-String value throws
        // ClassCastException.
        if (10 == variableId) {
            this.text = (java.lang.String) variable;
            synchronized(this) {
              dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
      
      default:
        variableSet = true;
        if (10 == variableId) {
            this.text = (java.lang.String) variable;
            synchronized(this) {
              dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
  }

}
