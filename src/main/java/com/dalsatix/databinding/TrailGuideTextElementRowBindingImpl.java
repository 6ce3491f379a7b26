/*
 * Shows the body of the first description section of an ElementViewModel as markdown in one
 * SelectableTextView. The title, warning and disclaimer views are only located and never bound.
 * setData and the LiveData callback set dirty bits and request a rebind. executeBindings takes and
 * clears those bits under the object lock, re-registers the section list LiveData in observer slot
 * 0, and pushes the first section's body through setMarkdownText.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalsatix.R;

public class TrailGuideTextElementRowBindingImpl extends TrailGuideTextElementRowBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.trail_guide_title, 2);
    sViewsWithIds.put(R.id.trail_guide_warning_text, 3);
    sViewsWithIds.put(R.id.trail_guide_disclaimer, 4);
  }

  public TrailGuideTextElementRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five binding slots: the root ConstraintLayout plus the four views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TrailGuideTextElementRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observer slot, for the section list LiveData. The array order is not the field
    // order: slot 4 is the disclaimer, slot 2 the title and slot 3 the warning.
    super(bindingComponent, root, 1
      , (com.dalsatix.widget.SelectableTextView) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.trailGuideDescriptionMarkdown.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 means all, which falls inside the 0x7 mask, so the first pass sets the markdown
        // even with no model.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 10 is accepted. Any other id returns false.
    if (10 == variableId) {
      setData((com.dalsatix.elementpages.viewmodels.ElementViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.dalsatix.elementpages.viewmodels.ElementViewModel Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x2 marks a new model. It falls inside 0x7, so the section list LiveData is fetched
      // again from the new model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDataGetElementDescriptionSectionModels((androidx.lifecycle.MutableLiveData<java.util.List<com.dalsatix.elements.models.ElementDescriptionSectionModel>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDataGetElementDescriptionSectionModels(androidx.lifecycle.MutableLiveData<java.util.List<com.dalsatix.elements.models.ElementDescriptionSectionModel>> DataGetElementDescriptionSectionModels, int fieldId) {
    // Only a change of the LiveData value itself, field id 0, sets bit 0x1 and triggers a rebind
    // of the body.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags in one locked step keeps a change that arrives during this
      // pass pending for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataElementDescriptionSectionModelsGetBody = null;
    androidx.lifecycle.LiveData<java.util.List<com.dalsatix.elements.models.ElementDescriptionSectionModel>> dataElementDescriptionSectionModels = null;
    com.dalsatix.elementpages.viewmodels.ElementViewModel data = mData;
    java.util.List<com.dalsatix.elements.models.ElementDescriptionSectionModel> dataElementDescriptionSectionModelsGetValue = null;
    com.dalsatix.elements.models.ElementDescriptionSectionModel dataElementDescriptionSectionModelsGetValueGet0 = null;

    // 0x7 matches any of the list, data or all bits. All three lead to the same full recompute.
    if ((dirtyFlags & 0x7L) != 0) {

                if (data != null) {
                    // read data.getElementDescriptionSectionModels()
                    dataElementDescriptionSectionModels = data.getElementDescriptionSectionModels();
                }

                // Swaps observer slot 0 to the current model's LiveData. With a null model it is
                // given null.
                updateLiveDataRegistration(0, dataElementDescriptionSectionModels);


                if (dataElementDescriptionSectionModels != null) {
                    // read data.getElementDescriptionSectionModels().getValue()
                    dataElementDescriptionSectionModelsGetValue = dataElementDescriptionSectionModels.getValue();
                }


                // A null model, null LiveData, null or empty list or null first entry each leave the body
                // null. setMarkdownText then receives null.
                if (dataElementDescriptionSectionModelsGetValue != null && !dataElementDescriptionSectionModelsGetValue.isEmpty()) {
                    // read data.getElementDescriptionSectionModels().getValue().get(0)
                    dataElementDescriptionSectionModelsGetValueGet0 = dataElementDescriptionSectionModelsGetValue.get(0);
                }


                // Only the first section's body is used. Sections after index 0 never reach the
                // view.
                if (dataElementDescriptionSectionModelsGetValueGet0 != null) {
                    // read data.getElementDescriptionSectionModels().getValue().get(0).getBody()
                    dataElementDescriptionSectionModelsGetBody = dataElementDescriptionSectionModelsGetValueGet0.getBody();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // This is the same mask as above, so the body is written on every pass that recomputed it,
        // including a write of null.
        com.dalsatix.util.StringUtils.setMarkdownText(this.trailGuideDescriptionMarkdown, dataElementDescriptionSectionModelsGetBody);
    }
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: data.getElementDescriptionSectionModels()
      0x2L: data
      0x4L: all
  */
}
