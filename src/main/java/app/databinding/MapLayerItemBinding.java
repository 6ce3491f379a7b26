package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.l_2;

import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

import app.kotlin.DrawableUtils;

/**
 * Binds two Boolean variables to the icon: highlighted controls whether it is shown, and
 * filterEnabled picks its badge drawable.
 */
public final class MapLayerItemBinding extends RangeToggleBindingBase {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * All bits stay set until the constructor's d0 call replaces them with 0x4.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sViewsWithIds.put(R.id.thumbnail_layout, 2);
    sViewsWithIds.put(R.id.thumbnail, 3);
    sViewsWithIds.put(R.id.remove_icon, 4);
    sViewsWithIds.put(R.id.drag_handle, 5);
    sViewsWithIds.put(R.id.title_text, 6);
    sViewsWithIds.put(R.id.base_map_text, 7);
    sViewsWithIds.put(R.id.opacity_slider, 8);
  }

  public MapLayerItemBinding(View root) {
    // 9 slots cover indices 0 to 8. Slot 1 is the icon, which has no entry in sViewsWithIds.
    this(root, l_2.h0(root, 9, null, sViewsWithIds));
  }

  private MapLayerItemBinding(View root, Object[] bindings) {
      super(null, root, (MaterialTextView) bindings[7], (ImageView) bindings[5], (SeekBar) bindings[8],
          (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[3],
          (MaterialTextView) bindings[6]);
      ((RelativeLayout) bindings[0]).setTag(null);
      this.mIcon.setTag(null);
      q0(root);
      d0();
  }
  @Override
  public final void V() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Boolean highlighted = mHighlighted;
    Boolean filterEnabled = mFilterEnabled;
    // Mask 5 is the highlighted bit 0x1 plus the initial-binding bit 0x4. Mask 6 below is the
    // filterEnabled bit 0x2 plus 0x4.
    long highlightedDirty = dirtyFlags & 5L;
    int iconVisibility = 0;
    if (highlightedDirty != 0L) {
        boolean isHighlighted = l_2.o0(highlighted);
        if (highlightedDirty != 0L) {
            dirtyFlags |= isHighlighted ? 16L : 8L;
        }
        // The icon stays at 0, View.VISIBLE, only when highlighted, and is GONE otherwise.
        if (!isHighlighted) {
            iconVisibility = View.GONE;
        }
    }
    long filterEnabledDirty = dirtyFlags & 6L;
    Drawable badge;
    if (filterEnabledDirty != 0L) {
        boolean isFilterEnabled = l_2.o0(filterEnabled);
        if (filterEnabledDirty != 0L) {
            dirtyFlags |= isFilterEnabled ? 64L : 32L;
        }
        // Uses the lock badge when the filter is enabled and the star badge otherwise, loaded with
        // the icon's own context.
        badge = DrawableUtils.getDrawable(this.mIcon.getContext(),
            isFilterEnabled ? R.drawable.locked_badge_lock : R.drawable.locked_badge_star);
    } else {
        badge = null;
    }
    if ((dirtyFlags & 6L) != 0L) {
        this.mIcon.setImageDrawable(badge);
    }
    if ((dirtyFlags & 5L) != 0L) {
        this.mIcon.setVisibility(iconVisibility);
    }
  }

    @Override
    public final boolean a0() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * 0x4 is in both masks in V, so the first pass sets both the badge and the visibility.
     */
    @Override
    public final void d0() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        n0();
    }

    @Override
    public final boolean j0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Variable id 21 sets highlighted and id 20 sets filterEnabled. The setters pass the same ids
     * to I.
     */
    @Override
    public final boolean r0(int variableId, Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (20 == variableId) {
            setFilterEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setFilterEnabled(Boolean FilterEnabled) {
        this.mFilterEnabled = FilterEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        I(20);
        n0();
    }

    @Override
    public final void setHighlighted(Boolean highlighted) {
        this.mHighlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        I(21);
        n0();
    }
}
