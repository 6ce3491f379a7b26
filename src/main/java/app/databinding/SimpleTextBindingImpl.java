/*
 * Two-line text binding that extends ViewDataBinding directly. The constructor maps a three-slot
 * array with no id table, keeping slot 1 as subtitleView and slot 2 as titleView. setTitle and
 * setSubtitle store their string, set bit 0x1 or 0x2, notify property 40 or 23 and request a
 * rebind, and invalidateAll sets 0x4. executeBindings clears the flags under the lock and rewrites
 * only the views whose mask matches.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.textview.MaterialTextView;

public final class SimpleTextBindingImpl extends ViewDataBinding {

        /**
         * -1 marks everything as pending until the constructor's invalidateAll narrows it to 0x4.
         */
        public long dirtyFlags = -1L;

        public String title;

        public String subtitle;

  public SimpleTextBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
  }

  // The bindings are mapped before the base constructor runs.
  private SimpleTextBindingImpl(View root, Object[] BUFFER) {
        super(null, root, 0);

    // initialize components
        ((LinearLayout) BUFFER[0]).setTag(null);
        this.subtitleView = (MaterialTextView) BUFFER[1];
        this.subtitleView.setTag(null);
            this.titleView = (MaterialTextView) BUFFER[2];
               this.titleView.setTag(null);
            setRootTag(root);
            this.invalidateAll();
        }

          public final MaterialTextView subtitleView;
        public final MaterialTextView titleView;

        @Override
        public final void executeBindings() {
        long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // Fields are read after the lock is released. A setter that runs during this pass adds
            // its bit again and so gets another pass.
            String title = this.title;
            String subtitle = this.subtitle;
            // Title uses mask 0x5 (its own bit plus the full-rebind bit) and subtitle uses 0x6.
            // For example, after setSubtitle alone the flags are 0x2: 0x2 & 0x6 writes
            // subtitleView, while 0x2 & 0x5 is zero, so titleView is left as is.
            long dirtyFlagsTitle = dirtyFlags & 0x5L;
            if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            }
            if (dirtyFlagsTitle != 0) {
                TextViewBindingAdapter.setText(this.titleView, title);
            }
        }

        public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

        public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(40);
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
                this.dirtyFlags = 0x4L;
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
            // Ids 40 and 23 match the ids the setters notify. A value that is not a String fails
            // the cast, and other ids return false.
            if (40 == variableId) {
                this.setTitle((String) variable);
            }
            else if (23 == variableId) {
                this.setSubtitle((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

}
