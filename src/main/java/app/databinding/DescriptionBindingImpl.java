/*
 * Concrete description binding. The public constructor maps the root's views into a three-slot
 * array, hands slot 2 to the base as descriptionView and keeps slot 1 as descriptionText.
 * setDescription stores the text, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes the flags under the lock and writes the description into
 * descriptionText when either bit is set.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class DescriptionBindingImpl extends DescriptionBinding {

            public static final SparseIntArray VIEW_IDS;
                static {
        VIEW_IDS = new SparseIntArray();
        // Only the product_description view is looked up by id, and it lands in slot 2.
        VIEW_IDS.put(R.id.product_description, 2);
        }

        /**
         * Starts at -1, with every bit set, so a new binding reports pending work even before the
         * constructor's invalidateAll replaces the value with 0x2.
         */
        public long dirtyFlags = -1L;

        public final MaterialTextView descriptionText;

  public DescriptionBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, VIEW_IDS));
  }

  // The bindings are mapped before the base constructor runs.
  private DescriptionBindingImpl(View root, Object[] BUFFER) {
        super(null, root, (MaterialTextView) BUFFER[2]);

    // initialize components
        ((LinearLayout) BUFFER[0]).setTag(null);
        this.descriptionText = (MaterialTextView) BUFFER[1];
        this.descriptionText.setTag(null);
            setRootTag(root);
            this.invalidateAll();
        }

          @Override
        public final void executeBindings() {
        long dirtyFlags = 0;
            synchronized(this) {
                // Copying and zeroing the flags in one locked step means a setter that runs during
                // the view update marks a fresh bit and schedules another pass, so its change is
                // not lost.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            Spanned description = this.description;
            // Either bit triggers the write: setDescription leaves 0x1 and invalidateAll leaves
            // 0x2, and both 0x1 & 0x3 and 0x2 & 0x3 are nonzero.
            if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.descriptionText, description);
            }
        }

        @Override
        public void setDescription(Spanned Description) {
        this.description = Description;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

        @Override
        public final boolean hasPendingBindings() {
            synchronized (this) {
                return dirtyFlags != 0;
            }
        }

        @Override
        public final void invalidateAll() {
            synchronized(this) {
                this.dirtyFlags = 0x2L;
            }
            this.requestRebind();
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public final boolean setVariable(int variableId, Object variable) {

            boolean variableSet = true;
            // Id 32 is the id setDescription passes to notifyPropertyChanged. A value that is not
            // a Spanned fails the cast, and any other id returns false.
            if (32 == variableId) {
                this.setDescription((Spanned) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

}
