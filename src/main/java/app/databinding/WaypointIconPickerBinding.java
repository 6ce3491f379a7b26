/*
 * Binds a waypoint icon picker made of a back button, a tab strip and a ViewPager2, all handed to
 * TabPagerBinding. It binds no variables or expressions. invalidateAll sets one dirty bit and
 * requests a rebind, and executeBindings only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class WaypointIconPickerBinding extends TabPagerBinding {

  public static final SparseIntArray backButtonIds = new SparseIntArray();
  /**
   * Starts at 0, so hasPendingBindings stays false until invalidateAll sets bit 1.
   */
  public long dirtyFlags;

  static {
    // Places the back button, tabs and pager at slots 1 through 3.
    backButtonIds.put(com.dalsatix.android.gaiagps.pro.R.id.back_button, 1);
    backButtonIds.put(com.dalsatix.android.gaiagps.pro.R.id.waypoint_picker_tabs, 2);
    backButtonIds.put(com.dalsatix.android.gaiagps.pro.R.id.waypoint_icon_pager, 3);
  }
  
  
  public WaypointIconPickerBinding(final androidx.databinding.DataBindingComponent bindingComponent, 
      final View root, final ImageButton backButton, 
      final ViewPager2 iconPager, 
      final TabLayout iconPickerTabs) {
    super(bindingComponent, root, backButton, iconPager, iconPickerTabs);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There is nothing to apply, so clearing the flag is the whole pass.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are tracked, so this always returns false.
    return false ;
  }
  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
      // Accepts every id and ignores the value. Callers always see the variable as handled.
      return true;
  }
  
}
