/*
 * Shows an ElementViewModel in one SelectableTextView. The title LiveData becomes the view's text
 * through setText followed by setMarkdownText, and whether the subtitle value is null decides the
 * bottom padding. setData and the LiveData callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock and redoes only
 * the title or subtitle work whose mask matches. Observer slot 0 watches the title LiveData and
 * slot 1 the subtitle, and both are re-registered on each pass so a new model's LiveData replaces
 * the old.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsatix.R;

public class TitleElementRowBindingImpl extends TitleElementRowBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  public final com.dalsatix.widget.SelectableTextView mboundView0;

  public TitleElementRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One binding slot is mapped, the root. No ids or included layouts are listed because nothing
    // else in the row is referenced.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private TitleElementRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are two observer slots, one for the title LiveData and one for the subtitle LiveData,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
      );
    this.mboundView0 = (com.dalsatix.widget.SelectableTextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first binding pass fills the view even before setData is
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 means all. It matches both masks in executeBindings, so the title and the
        // subtitle are both recomputed.
        mDirtyFlags = 0x8L;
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
    // Id 10 is the only variable this layout accepts. Any other id returns false and leaves the
    // binding unchanged.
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
      // Bit 0x4 marks a new model. It falls inside both masks, 0xe and 0xd, so both LiveData are
      // looked up again from the new model.
      mDirtyFlags |= 0x4L;
    }
    // Property id 10 is the same id that setVariable accepts, so listeners on this binding's data
    // property are told the model changed.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDataGetTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeDataGetSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDataGetTitle(androidx.lifecycle.MutableLiveData<java.lang.String> DataGetTitle, int fieldId) {
    // Field id 0 is the LiveData value itself. Only that sets the title bit, 0x1, which the 0xd
    // mask in executeBindings picks up.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataGetSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> DataGetSubtitle, int fieldId) {
    // Sets the subtitle bit, 0x2, which only the 0xe mask matches, so a subtitle change recomputes
    // the padding and leaves the title alone.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags in one locked step means that a change arriving during the
      // pass sets fresh bits and gets its own rebind, instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dalsatix.elementpages.viewmodels.ElementViewModel data = mData;
    java.lang.String dataGetSubtitleGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> dataGetSubtitle = null;
    java.lang.String dataGetTitleGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> dataGetTitle = null;
    boolean dataGetSubtitleGetValueIsNull = false;
    float dataGetSubtitleGetValueIsNullDimenSearchElementPaddingMediumF0 = 0f;

    // 0xf covers title, subtitle, data and all. With none of these set there is nothing to
    // recompute.
    if ((dirtyFlags & 0xfL) != 0) {
        // 0xe covers subtitle, data and all. For example, setData alone gives flags 0x4, and 0x4 &
        // 0xe = 0x4, so this block runs.
        if ((dirtyFlags & 0xeL) != 0) {

                if (data != null) {
                    // read data.getSubtitle()
                    dataGetSubtitle = data.getSubtitle();
                }

                // Registers the subtitle LiveData in slot 1 and drops any earlier one. A null
                // model passes null, which leaves the slot with nothing to observe.
                updateLiveDataRegistration(1, dataGetSubtitle);

                if (dataGetSubtitle != null) {
                    // read data.getSubtitle().getValue()
                    dataGetSubtitleGetValue = dataGetSubtitle.getValue();
                }


                // read data.getSubtitle().getValue() == null
                dataGetSubtitleGetValueIsNull = dataGetSubtitleGetValue == null;
            // Bits 0x10 and 0x20 are only set on the local copy of the flags, which this pass does
            // not read again.
            if((dirtyFlags & 0xeL) != 0) {
                if(dataGetSubtitleGetValueIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                if (dataGetSubtitleGetValueIsNull) {
                    // The padding is the search_element_padding_medium dimension only when the
                    // subtitle value is null. A non-null subtitle leaves the padding at 0f.
                    dataGetSubtitleGetValueIsNullDimenSearchElementPaddingMediumF0 = this.mboundView0.getResources().getDimension(R.dimen.search_element_padding_medium);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (data != null) {
                    // read data.getTitle()
                    dataGetTitle = data.getTitle();
                }

                // Registers the title LiveData in slot 0, so a later title change sets bit 0x1
                // through onFieldChange.
                updateLiveDataRegistration(0, dataGetTitle);

                if (dataGetTitle != null) {
                    // read data.getTitle().getValue()
                    dataGetTitleGetValue = dataGetTitle.getValue();
                }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // Runs whenever the 0xe mask matched. A row that had a null subtitle loses its padding
        // once the subtitle gets a value.
        ViewBindingAdapter.setPaddingBottom(this.mboundView0, dataGetSubtitleGetValueIsNullDimenSearchElementPaddingMediumF0);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, dataGetTitleGetValue);
        // setMarkdownText runs after setText, so what it sets is what stays in the view. Both
        // receive null when there is no model or no title value.
        com.dalsatix.util.StringUtils.setMarkdownText(this.mboundView0, dataGetTitleGetValue);
    }
  }
  /**
   * All bits set until the constructor's invalidateAll replaces them with the all bit, 0x8.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: data.getTitle()
      0x2L: data.getSubtitle()
      0x4L: data
      0x8L: all
      0x10L: data.getSubtitle().getValue() != null
      0x20L: data.getSubtitle().getValue() == null
  */
}
