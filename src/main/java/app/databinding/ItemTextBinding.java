/*
 * One binding class serves four text-item layouts, chosen by the variant passed at construction.
 * Each variant binds variable id 10 to an ElementPageViewModel, reads one of its fields (time
 * text, map style name, subtitle or distance label), and writes that string into textView. State
 * flows through mDirtyFlags: r0() sets 0x2, d0() sets 0x4, a change reported through j0() sets
 * 0x1, and V() takes and clears the bits and rewrites the text when any of them is set. The other
 * methods switch on variant with cases 0, 1, 2 and default, while the constructor's cases are 1,
 * 2, 3 and default.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.l_2;
import androidx.lifecycle.l0_2;

import com.google.android.material.textview.MaterialTextView;

import app.elementpage2.ElementPageViewModel;

public final class ItemTextBinding extends l_2 {
  public final MaterialTextView textView;

  /**
   * Fixed at construction; it selects the layout shape in the constructor and the bound field in
   * every other method.
   */
  public final int variant;

  /**
   * Set only through r0() with variable id 10; null is allowed and gives null text.
   */
  public ElementPageViewModel item;

  public long mDirtyFlags;

  public ItemTextBinding(final View root, int variant) {
    super(1, root, null);

    this.variant = variant;
    // Variants 1 and 2 expect a one-slot layout whose slot 0 is textView. Variant 3 and any other
    // value, including 0, expect two slots, with a LinearLayout at slot 0 and textView at slot 1.
    // For example, variant 0 takes the default branch here but the time-text branch in V().
    switch (variant) {
        case 1:
            Object bindings[] = l_2.h0(root, 1, null, null);
            // The -1 is overwritten when d0() below assigns 0x4, which is the pending state before
            // any variable is set.
            mDirtyFlags = -1;
            this.textView = (MaterialTextView) bindings [0];
            this.textView.setTag(null);
            q0(root);
            d0();
            return;
        case 2:
            bindings = l_2.h0(root, 1, null, null);
            mDirtyFlags = -1;
            this.textView = (MaterialTextView) bindings [0];
            this.textView.setTag(null);
            q0(root);
            d0();
            return;
        case 3:
            bindings = l_2.h0(root, 2, null, null);
            mDirtyFlags = -1;
            ((LinearLayout) bindings [0]).setTag(null);
            this.textView = (MaterialTextView) bindings [1];
            this.textView.setTag(null);
            q0(root);
            d0();
            return;
        default:
            bindings = l_2.h0(root, 2, null, null);
            mDirtyFlags = -1;
            ((LinearLayout) bindings [0]).setTag(null);
            this.textView = (MaterialTextView) bindings [1];
            this.textView.setTag(null);
            q0(root);
            d0();
    }
  }

  @Override
  public boolean j0(int localFieldId, int fieldId, Object object) {
    // Each variant watches only local field id 0, the id that V() passes to s0() for its one
    // field; any other id returns false.
    switch (variant) {
        case 0:
            switch (localFieldId) {
            case 0 :
              return onChangeItemTimeTextLiveData((l0_2) object, fieldId);
        }
            return false;
        case 1:
            switch (localFieldId) {
            case 0 :
              return onChangeItemMapStyleName((l0_2) object, fieldId);
        }
            return false;
        case 2:
            switch (localFieldId) {
            case 0 :
              return onChangeItemSubtitleLiveData((l0_2) object, fieldId);
        }
            return false;
        default:
            switch (localFieldId) {
            case 0 :
              return onChangeItemDistanceLabel((l0_2) object, fieldId);
        }
            return false;
    }
  }

  /**
   * All four handlers are identical: fieldId 0 sets 0x1 and returns true, and any other fieldId
   * returns false.
   */
  private boolean onChangeItemTimeTextLiveData(l0_2 ItemTimeTextLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeItemMapStyleName(l0_2 ItemMapStyleName, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeItemSubtitleLiveData(l0_2 ItemSubtitleLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeItemDistanceLabel(l0_2 ItemDistanceLabel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }

  @Override
  public void V() {
    switch (variant) {
        case 0:
            long dirtyFlags = 0;
            // The flags are copied and cleared under the lock, so a change that lands during this
            // pass stays set for the next one.
            synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ElementPageViewModel item = this.item;
        java.lang.String itemTimeTextLiveDataGetValue = null;
        l0_2 itemTimeTextLiveData = null;

        // 0x7 covers all three sources (field change 0x1, new item 0x2 and the initial 0x4), so
        // any of them rereads the field.
        if ((dirtyFlags & 0x7L) != 0) {

            if (item != null) {
            // read item.timeTextLiveData
            itemTimeTextLiveData = item.timeTextLiveData;
            }
            // This runs even when item is null, passing null under local id 0, the id j0() routes
            // to this variant's handler.
            s0(0, itemTimeTextLiveData);


            // A null field or a null value leaves the text argument null.
            if (itemTimeTextLiveData != null) {
            // read item.timeTextLiveData.getValue()
            itemTimeTextLiveDataGetValue = (java.lang.String) itemTimeTextLiveData.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Variant 0 writes through q1_2.N, as the default variant does; variants 1 and 2 use
            // y4_2.U with a null third argument.
            com.google.android.gms.internal.play_billing.q1_2.N(this.textView, itemTimeTextLiveDataGetValue);
        }
        return;
        case 1:
            dirtyFlags = 0;
            synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        item = this.item;
        itemTimeTextLiveDataGetValue = null;
        // In this branch the local named itemTimeTextLiveData holds item.mapStyleName; variant 2
        // and the default variant reuse it the same way for subtitleLiveData and distanceLabel.
        itemTimeTextLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (item != null) {
            // read item.mapStyleName
            itemTimeTextLiveData = item.mapStyleName;
            }
            s0(0, itemTimeTextLiveData);


            if (itemTimeTextLiveData != null) {
            // read item.mapStyleName.getValue()
            itemTimeTextLiveDataGetValue = (java.lang.String) itemTimeTextLiveData.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            com.google.android.gms.internal.measurement.y4_2.U(this.textView, itemTimeTextLiveDataGetValue, null);
        }
        return;
        case 2:
            dirtyFlags = 0;
            synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        item = this.item;
        itemTimeTextLiveDataGetValue = null;
        itemTimeTextLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (item != null) {
            // read item.subtitleLiveData
            itemTimeTextLiveData = item.subtitleLiveData;
            }
            s0(0, itemTimeTextLiveData);


            if (itemTimeTextLiveData != null) {
            // read item.subtitleLiveData.getValue()
            itemTimeTextLiveDataGetValue = (java.lang.String) itemTimeTextLiveData.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            com.google.android.gms.internal.measurement.y4_2.U(this.textView, itemTimeTextLiveDataGetValue, null);
        }
        return;
        default:
            dirtyFlags = 0;
            synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        item = this.item;
        itemTimeTextLiveDataGetValue = null;
        itemTimeTextLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (item != null) {
            // read item.distanceLabel
            itemTimeTextLiveData = item.distanceLabel;
            }
            s0(0, itemTimeTextLiveData);


            if (itemTimeTextLiveData != null) {
            // read item.distanceLabel.getValue()
            itemTimeTextLiveDataGetValue = (java.lang.String) itemTimeTextLiveData.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            com.google.android.gms.internal.play_billing.q1_2.N(this.textView, itemTimeTextLiveDataGetValue);
        }
        return;
    }
  }

  @Override
  public boolean a0() {
    // All four variants answer the same way: true while any dirty bit is set.
    switch (variant) {
        case 0:
            synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
        case 1:
            synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
        case 2:
            synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
        default:
            synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
  }

  @Override
  public void d0() {
    // Every variant assigns 0x4, discarding other bits, and then calls n0(). Because 0x4 alone
    // satisfies V()'s 0x7 mask, the next V() rereads the field.
    switch (variant) {
        case 0:
            synchronized(this) {
                mDirtyFlags = 0x4L;
            }
            n0();
            return;
        case 1:
            synchronized(this) {
                mDirtyFlags = 0x4L;
            }
            n0();
            return;
        case 2:
            synchronized(this) {
                mDirtyFlags = 0x4L;
            }
            n0();
            return;
        default:
            synchronized(this) {
                mDirtyFlags = 0x4L;
            }
            n0();
            return;
    }
  }

  @Override
  public boolean r0(int variableId, Object variable) {
      // Every variant accepts only id 10: it stores item, sets 0x2, and calls I(10) and n0(). Any
      // other id leaves item unchanged and returns false. The value is cast to
      // ElementPageViewModel, so an object of another type throws ClassCastException.
      boolean variableSet = true;
      switch (variant) {
        case 0:
            if (10 == variableId) {
            item = (ElementPageViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            I(10);
            n0();
        }
        else {
            variableSet = false;
        }
        return variableSet;
        case 1:
            if (10 == variableId) {
            item = (ElementPageViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            I(10);
            n0();
        }
        else {
            variableSet = false;
        }
        return variableSet;
        case 2:
            if (10 == variableId) {
            item = (ElementPageViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            I(10);
            n0();
        }
        else {
            variableSet = false;
        }
        return variableSet;
        default:
            if (10 == variableId) {
            item = (ElementPageViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            I(10);
            n0();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
  }

}
