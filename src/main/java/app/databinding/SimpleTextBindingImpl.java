package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.l_2;

import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds title (bit 0x1) and subtitle (bit 0x2). Bit 0x4 is set by d0 and makes V write both.
 */
public final class SimpleTextBindingImpl extends l_2 {

        /**
         * All bits start set. The constructor's call to d0 then replaces them with 0x4.
         */
        public long dirtyFlags = -1L;

        public String title;

        public String subtitle;

  public SimpleTextBindingImpl(View root) {
        // BUFFER is read at indexes 0 to 2, matching the 3 passed to h0.
        this(root, l_2.h0(root, 3, null, null));
  }

  // The bindings are mapped before the base constructor runs.
  private SimpleTextBindingImpl(View root, Object[] BUFFER) {
        super(0, root, null);

    // initialize components
        ((LinearLayout) BUFFER[0]).setTag(null);
        this.subtitleView = (MaterialTextView) BUFFER[1];
        this.subtitleView.setTag(null);
            this.titleView = (MaterialTextView) BUFFER[2];
               this.titleView.setTag(null);
            q0(root);
            this.d0();
        }

          public final MaterialTextView subtitleView;
        public final MaterialTextView titleView;

        @Override
        public final void V() {
        long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            String title = this.title;
            String subtitle = this.subtitle;
            // Example: after setTitle alone the flags are 0x1. Then 0x1 & 0x5 is nonzero but 0x1 &
            // 0x6 is 0, so only the title view is written.
            long dirtyFlagsTitle = dirtyFlags & 0x5L;
            if ((dirtyFlags & 0x6L) != 0) {
                q1_2.N(this.subtitleView, subtitle);
            }
            if (dirtyFlagsTitle != 0) {
                q1_2.N(this.titleView, title);
            }
        }

        public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.I(23);
        super.n0();
    }

        public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.I(40);
        super.n0();
    }

        @Override
        public final boolean a0() {
            synchronized (this) {
                return dirtyFlags != 0;
            }
        }

        @Override
        public final void d0() {
            synchronized(this) {
                this.dirtyFlags = 0x4L;
            }
            this.n0();
        }

        @Override
        public final boolean j0(int localFieldId, int fieldId, Object object) {
            return false;
        }

        @Override
        public final boolean r0(int variableId, Object variable) {

            boolean variableSet = true;
            // Ids 40 and 23 must stay equal to the ids setTitle and setSubtitle pass to I.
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
