/*
 * Chooses the upgrade message shown in the superclass's footerText from one Boolean, stored in
 * visible. true selects the "upgrade to edit" string; false or null selects the "upgrade to save"
 * string. setVisible, or setVariable with id 17, sets dirty bit 1, while invalidateAll sets bit 2;
 * either call requests a rebind. executeBindings takes and clears the flags under the lock and
 * rewrites the text whenever bit 1 or 2 was set. All views are passed up to ElevationPanelBinding
 * unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.widget.charts.ElevationChart;

public final class RouteEditToolsBinding extends ElevationPanelBinding {

  /**
   * Maps thirteen view ids to slot positions 2 through 14.
   */
  public static final SparseIntArray routeEditIds = new SparseIntArray();
  /**
   * Starts at 0, and the constructor does not invalidate, so nothing is pending until
   * invalidateAll or setVisible runs.
   */
  public long dirtyFlags;

  static {
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.id.top_barrier, 2);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.id.nux_anchor, 3);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.id.routing_field, 4);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.id.ascent_field, 5);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.id.distance_field, 6);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.id.bottom_bar_barrier, 7);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.id.elevation_chart, 8);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.id.route_edit_tools_fab, 9);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.id.route_edit_undo_fab, 10);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.id.route_toggle_drawing_mode_fab, 11);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.id.map_menu_fab, 12);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.id.terrain_button, 13);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.id.mapbox_compass_container, 14);
  }
  
  
  public RouteEditToolsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, 
      final MaterialTextView distanceField, 
      final MaterialTextView durationField, 
      final ElevationChart elevationChart, 
      final FloatingActionButton fabMenu, 
      final FrameLayout fabRoot, final Space routingBarrier, 
      final FloatingActionButton undoButton, 
      final FloatingActionButton snapDirectionButton, 
      final FloatingActionButton freehandButton, 
      final MaterialTextView upgradeMessageText, 
      final MaterialButton upgradeLink) {
    // Only forwards the views. The first text update waits until a caller invalidates the binding
    // or sets the variable.
    super(bindingComponent, root, distanceField, durationField, elevationChart, fabMenu, fabRoot, routingBarrier, undoButton, snapDirectionButton, freehandButton, upgradeMessageText, upgradeLink);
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
      // Assigning rather than OR-ing clears bit 1. That is harmless, since bit 2 alone already
      // passes the mask 3 check.
      dirtyFlags = 2;
    }
    requestRebind();
  }
  

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false ;
  }
  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
      // Id 17 is the variable slot for visible. Any other id returns false.
      if (17 == variableId) {
        setVisible((Boolean) variable);
      }
      else 
      {
          variableSet = false;
          }
      return variableSet;
  }

  @Override
  public final void setVisible(final Boolean AdviseUpgrade) {
    // The argument is named AdviseUpgrade but is stored in the inherited visible field. It then
    // sets bit 1, announces property 17 and requests a rebind, in that order.
    this.visible = AdviseUpgrade;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under one lock means a setVisible call that arrives during this pass
      // sets a new bit and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final Boolean adviseUpgrade = this.visible;
    java.lang.String upgradeMessage = null;

    if((dirtyFlags & 3) != 0) {
      // null unboxes to false, so an unset variable shows the "upgrade to save" message.
      final boolean adviseUpgradeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(adviseUpgrade);
      if(adviseUpgradeUnboxed) {
          dirtyFlags |= 8;
      }
      else {
          dirtyFlags |= 4;
      }
      // Example: visible = TRUE gives R.string.route_planner_upgrade_to_edit, and visible = FALSE
      // or null gives R.string.route_planner_upgrade_to_save. Both strings are looked up through
      // footerText's resources.
      upgradeMessage = adviseUpgradeUnboxed ? footerText.getResources().getString(R.string.route_planner_upgrade_to_edit) : footerText.getResources().getString(R.string.route_planner_upgrade_to_save);
    }

    if((dirtyFlags & 3) != 0) {
      // The text is written only when bit 1 or bit 2 was set. TextViewBindingAdapter.setText skips
      // the write when the new text matches the current one.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, upgradeMessage);
    }
  }
  
}
