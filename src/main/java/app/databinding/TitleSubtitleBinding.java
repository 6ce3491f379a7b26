/*
 * Binds two String variables, title and subtitle, to two text views. setTitle and setSubtitle, or
 * setVariable with ids 16 and 9, store the value, set dirty bit 1 or 2 and request a rebind;
 * invalidateAll sets bit 4. executeBindings takes and clears the bits under a lock, then updates
 * only the views whose own bit, or bit 4, is set.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TitleSubtitleBinding extends ViewDataBinding {
    public static final int NONE;
    public long mDirtyFlags;
    public String mSubtitle;
    public String mTitle;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;

    static {
        NONE = 0;
    }

    public TitleSubtitleBinding(View view) {
        super(null, view, 0);
        // A null id table means all three views (the root and the two texts) are found by their
        // layout binding tags, which are cleared below.
        Object[] views = ViewDataBinding.mapBindings(null, view, 3, null, null);
        this.mDirtyFlags = -1L;
        MaterialTextView titleView = (MaterialTextView) views[1];
        this.titleView = titleView;
        titleView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        MaterialTextView subtitleView = (MaterialTextView) views[2];
        this.subtitleView = subtitleView;
        subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = this.mTitle;
        String subtitle = this.mSubtitle;
        // Example: after setSubtitle the flags are 2, so 2 & 6 = 2 updates the subtitle while 2 &
        // 5 = 0 leaves the title. After invalidateAll the flags are 4, and both masks match.
        long subtitleChanged = flags & 6;
        long titleChanged = flags & 5;
        if (titleChanged != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (subtitleChanged != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // A value that is not a String throws ClassCastException. Null is accepted and passed on
        // to the text view.
        if (16 == variableId) {
            setTitle((String) variable);
        } else {
            if (9 != variableId) {
                return false;
            }
            setSubtitle((String) variable);
        }
        return true;
    }

    public final void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
