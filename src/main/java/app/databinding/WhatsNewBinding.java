package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.widget.FeedbackWidget;

import app.databinding.FeedbackBinding.FeedbackBinding2;

/**
 * No-variable binding for the what's-new screen; its views arrive already resolved through the
 * constructor.
 */
public final class WhatsNewBinding extends FeedbackBinding2 {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0 and the constructor never invalidates, so nothing is pending until invalidateAll
     * is called.
     */
    public long mDirtyFlags;

    public WhatsNewBinding(DataBindingComponent component, View view, ImageButton imageButton, FeedbackWidget feedbackWidget, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4) {
        super(component, view, imageButton, feedbackWidget, materialTextView, materialTextView2, materialTextView3, materialTextView4);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.whats_new_icon, 1);
        sparseIntArray.put(R.id.whats_new_title, 2);
        sparseIntArray.put(R.id.whats_new_release_notes, 3);
        sparseIntArray.put(R.id.whats_new_feedback_widget, 4);
        sparseIntArray.put(R.id.whats_new_news, 5);
        sparseIntArray.put(R.id.whats_new_knowledge, 6);
        sparseIntArray.put(R.id.whats_new_close_button, 7);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
