/*
 * Binds a map-layer row's two Boolean variables, highlighted and filterEnabled, to one badge icon,
 * minIcon. Each setter records a dirty bit (0x1 for highlighted, 0x2 for filterEnabled) and
 * requests a rebind. executeBindings then snapshots and clears the bits, takes the visibility from
 * highlighted and the badge drawable from filterEnabled, and touches the icon only for the
 * properties that changed. setVariable routes variable ids 21 and 20 to the same setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

import androidx.appcompat.content.res.AppCompatResources;

public final class MapLayerItemBinding extends RangeToggleBindingBase {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set, so hasPendingBindings reports true before any bind; the
   * constructor's invalidateAll then replaces this value with 0x4.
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
    // The array has 9 slots: the constructor reads slot 0 as the root layout, slot 1 as the badge
    // icon, and slots 2 to 8 as the id-mapped views listed above.
    this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
  }

  private MapLayerItemBinding(View root, Object[] bindings) {
      super(null, root, (MaterialTextView) bindings[7], (ImageView) bindings[5], (SeekBar) bindings[8],
          (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[3],
          (MaterialTextView) bindings[6]);
      ((RelativeLayout) bindings[0]).setTag(null);
      this.minIcon.setTag(null);
      setRootTag(root);
      invalidateAll();
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Boolean highlighted = this.highlighted;
    Boolean filterEnabled = this.filterEnabled;
    // Bit 0x4 lies in both mask 5 (0x1|0x4) and mask 6 (0x2|0x4), so a full invalidation
    // recomputes both visibility and badge. Example: after only setHighlighted the flags are 0x1,
    // 0x1&5 is nonzero and 0x1&6 is zero, so only the visibility is refreshed.
    long highlightedDirty = dirtyFlags & 5L;
    int iconVisibility = 0;
    if (highlightedDirty != 0L) {
        // A null highlighted unboxes to false and hides the icon with GONE; true leaves
        // iconVisibility at 0, which is View.VISIBLE.
        boolean isHighlighted = ViewDataBinding.safeUnbox(highlighted);
        if (highlightedDirty != 0L) {
            dirtyFlags |= isHighlighted ? 16L : 8L;
        }
        if (!isHighlighted) {
            iconVisibility = View.GONE;
        }
    }
    long filterEnabledDirty = dirtyFlags & 6L;
    Drawable badge;
    if (filterEnabledDirty != 0L) {
        boolean isFilterEnabled = ViewDataBinding.safeUnbox(filterEnabled);
        if (filterEnabledDirty != 0L) {
            dirtyFlags |= isFilterEnabled ? 64L : 32L;
        }
        // A null filterEnabled counts as false and shows the star badge; true shows the lock
        // badge.
        badge = AppCompatResources.getDrawable(this.minIcon.getContext(),
            isFilterEnabled ? R.drawable.locked_badge_lock : R.drawable.locked_badge_star);
    } else {
        badge = null;
    }
    if ((dirtyFlags & 6L) != 0L) {
        this.minIcon.setImageDrawable(badge);
    }
    if ((dirtyFlags & 5L) != 0L) {
        this.minIcon.setVisibility(iconVisibility);
    }
  }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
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
        this.filterEnabled = FilterEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void setHighlighted(Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }
}
