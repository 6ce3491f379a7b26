/*
 * Binding for a what's new screen that declares no variables. It passes a back button, a
 * FeedbackWidget and four texts straight to FeedbackBinding2, and maps seven layout ids to slots 1
 * through 7. executeBindings only clears the dirty flags, and setVariable accepts any id without
 * storing it, so the class mainly gives typed access to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.widget.FeedbackWidget;

import app.databinding.FeedbackBinding.FeedbackBinding2;

public final class WhatsNewBinding extends FeedbackBinding2 {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Stays 0 until invalidateAll sets it to 1, so hasPendingBindings is true only in that window.
     */
    public long mDirtyFlags;

    /**
     * Parameters are forwarded in the same order, so their order must match FeedbackBinding2's
     * constructor.
     */
    public WhatsNewBinding(DataBindingComponent component, View view, ImageButton backButton, FeedbackWidget feedbackWidget, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView messageText, MaterialTextView actionText) {
        super(component, view, backButton, feedbackWidget, titleText, subtitleText, messageText, actionText);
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
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered.
        return false;
    }
}
