/*
 * Fills a ConstraintLayout with a metadata table taken from the view model's metadata LiveData.
 * setData stores the model and marks bit 0x2. executeBindings then reads getMetadata, registers it
 * as observed field 0 and passes its current list to
 * MetadataTableElementRowDefinition.setMetadataTable. When that LiveData emits, onFieldChange
 * marks bit 0x1, which leads back into the same pass, so the table follows both a new model and
 * new metadata.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalsatix.elementpages.rowdefinitions.MetadataTableElementRowDefinition;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

import java.util.List;

public class MetadataTableElementRowBindingImpl extends MetadataTableElementRowBinding {

  // bit 0: data.metadata, bit 1: data, bit 2: full rebind
  public  long dirtyFlags = -1;
  public final ConstraintLayout mboundView0;

  public MetadataTableElementRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private MetadataTableElementRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, filled by the metadata LiveData registered in executeBindings.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only slot 0 is ever registered, so any other id is ignored. fieldId 0 marks the whole value
    // as changed, and a true result tells the base class to request a rebind.
    if (localFieldId != 0) {
      return false;
    }
    MutableLiveData<?> dataMetadata = (MutableLiveData<?>) object;
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (10 == variableId) {
      setData((com.dalsatix.elementpages.viewmodels.ElementViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setData(@Nullable ElementViewModel Data) {
    this.mData = Data;
    synchronized(this) {
        dirtyFlags |= 0x2L;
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
    ElementViewModel data = mData;
    LiveData<?> dataMetadata = null;
    List dataMetadataGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {
                if (data != null) {
                    dataMetadata = data.getMetadata();
                }
        // Runs even when data is null, so a null model drops the registration on the previous
        // LiveData instead of keeping it observed.
        updateLiveDataRegistration(0, dataMetadata);

                if (dataMetadata != null) {
                    dataMetadataGetValue = (List) dataMetadata.getValue();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Mask 0x7 covers every bit, so any change reaches this call. With no model, or a LiveData
        // holding no value, it receives a null list.
        MetadataTableElementRowDefinition.setMetadataTable(this.mboundView0, dataMetadataGetValue);
    }
  }
}
