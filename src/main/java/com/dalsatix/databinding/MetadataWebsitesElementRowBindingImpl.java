/*
 * Renders the data string into the row's single TextView with StringUtils.setMarkdownText. setData
 * stores the string, sets bit 0x1 and requests a rebind. executeBindings takes and clears the
 * flags under the lock and, when either bit is set, hands the string to setMarkdownText.
 */
package com.dalsatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalsatix.util.StringUtils;

public class MetadataWebsitesElementRowBindingImpl extends MetadataWebsitesElementRowBinding {

  // bit 0: data, bit 1: full rebind
  public  long dirtyFlags = -1;
  public final TextView mboundView0;

  public MetadataWebsitesElementRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private MetadataWebsitesElementRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: a plain String is stored and nothing observable is registered, which is
    // why onFieldChange always returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with bit 0x2 pending, so the first pass sets the text even if setData is never
    // called; in that case it passes null.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 10 matches the one setData notifies. Any other id returns false.
    if (10 == variableId) {
      setData((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setData(@Nullable String Data) {
    this.mData = Data;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String data = mData;

    if ((dirtyFlags & 0x3L) != 0) {
        StringUtils.setMarkdownText(this.mboundView0, data);
    }
  }
}
