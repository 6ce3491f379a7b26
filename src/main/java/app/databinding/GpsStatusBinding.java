/*
 * Binding for a GPS status screen. mapBindings collects 19 views: index 0 is the root
 * LinearLayout, 1 is the plot, and 2 to 18 are the text views listed in sViewsWithIds. The
 * constructor passes the plot and ten text views to ChartBinding in a fixed order and only
 * type-checks the other seven. No variables exist, so setVariable stores nothing and
 * executeBindings merely clears the dirty flags, which means this binding writes no values to the
 * text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.androidplot.xy.XYPlot;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class GpsStatusBinding extends ChartBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Maps 18 ids to slots 1 to 18, and the constructor reads each view back by these exact
        // indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plot, 1);
        sViewsWithIds.put(R.id.coordinates, 2);
        sViewsWithIds.put(R.id.networkProviderLabel, 3);
        sViewsWithIds.put(R.id.networkProvider, 4);
        sViewsWithIds.put(R.id.locationProviderLabel, 5);
        sViewsWithIds.put(R.id.locationProvider, 6);
        sViewsWithIds.put(R.id.trackRecordingLabel, 7);
        sViewsWithIds.put(R.id.trackRecording, 8);
        sViewsWithIds.put(R.id.gpsStatusLabel, 9);
        sViewsWithIds.put(R.id.gpsStatus, 10);
        sViewsWithIds.put(R.id.textView, 11);
        sViewsWithIds.put(R.id.timeToFix, 12);
        sViewsWithIds.put(R.id.satelliteCountLabel, 13);
        sViewsWithIds.put(R.id.satelliteCount, 14);
        sViewsWithIds.put(R.id.fixCountLabel, 15);
        sViewsWithIds.put(R.id.fixCount, 16);
        sViewsWithIds.put(R.id.listenerCountLabel, 17);
        sViewsWithIds.put(R.id.listenerCount, 18);
    }

    public GpsStatusBinding(View root) {
        // 19 slots are the 18 mapped ids plus the root at slot 0.
        this(null, root, ViewDataBinding.mapBindings(null, root, 19, null, sViewsWithIds));
    }

    private GpsStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position, so the slot order must follow ChartBinding's parameter order:
        // for example, slot 2 comes first and slot 1, the plot, comes eighth.
        super(bindingComponent, root
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[16]
        , (MaterialTextView) bindings[10]
        , (MaterialTextView) bindings[18]
        , (MaterialTextView) bindings[17]
        , (MaterialTextView) bindings[6]
        , (MaterialTextView) bindings[4]
        , (XYPlot) bindings[1]
        , (MaterialTextView) bindings[14]
        , (MaterialTextView) bindings[12]
        , (MaterialTextView) bindings[8]
        );
        // The label views keep no field but are still checked for their type
        MaterialTextView.class.cast(bindings[15]);
        MaterialTextView.class.cast(bindings[9]);
        MaterialTextView.class.cast(bindings[5]);
        MaterialTextView.class.cast(bindings[3]);
        MaterialTextView.class.cast(bindings[13]);
        MaterialTextView.class.cast(bindings[11]);
        MaterialTextView.class.cast(bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view; invalidateAll then schedules the first rebind,
        // which only clears flags.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0;
        }
    }
}
