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

/**
 * Binding for the route edit tools. Its only variable is the advise-upgrade flag, which decides
 * the upgrade message text.
 */
public final class RouteEditToolsBinding extends ElevationPanelBinding {

  /**
   * Maps layout view ids to binding slots 2 to 14.
   */
  public static final SparseIntArray routeEditIds = new SparseIntArray();
  /**
   * Bit 1 marks a changed advise-upgrade value and bit 2 a full rebind. V tests both bits through
   * mask 3.
   */
  public long dirtyFlags;

  static {
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.top_barrier, 2);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.nux_anchor, 3);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.routing_field, 4);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.ascent_field, 5);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.distance_field, 6);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.bottom_bar_barrier, 7);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.elevation_chart, 8);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.route_edit_tools_fab, 9);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.route_edit_undo_fab, 10);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.route_toggle_drawing_mode_fab, 11);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.map_menu_fab, 12);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.terrain_button, 13);
    routeEditIds.put(com.dalsatix.android.gaiagps.pro.R.ResourceIds.mapbox_compass_container, 14);
  }
  
  
  public RouteEditToolsBinding(final androidx.databinding.d_2 bindingComponent, final View root, 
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
    super(bindingComponent, root, distanceField, durationField, elevationChart, fabMenu, fabRoot, routingBarrier, undoButton, snapDirectionButton, freehandButton, upgradeMessageText, upgradeLink);
  }

  @Override
  public final boolean a0() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void d0() {
    synchronized(this) {
      // This assigns instead of ORing, so earlier pending bits are dropped. Bit 2 alone still
      // passes the mask 3 check in V.
      dirtyFlags = 2;
    }
    n0();
  }
  

  @Override
  public final boolean j0(final int localFieldId, final int fieldId, final Object object) {
    return false ;
  }
  @Override
  public final boolean r0(final int variableId, final Object variable) {
    boolean variableSet = true;
      if (17 == variableId) {
        setAdviseUpgrade((Boolean) variable);
      }
      else 
      {
          variableSet = false;
          }
      return variableSet;
  }

  @Override
  public final void setAdviseUpgrade(final Boolean AdviseUpgrade) {
    // The value is stored before the flag is set, so V reads the new value once it sees the bit.
    this.mAdviseUpgrade = AdviseUpgrade;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    I(17);
    n0();
  }

  @Override
  public final void V() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock. A change that arrives while V runs then sets
    // fresh bits for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final Boolean adviseUpgrade = mAdviseUpgrade;
    java.lang.String upgradeMessage = null;

    if((dirtyFlags & 3) != 0) {
      final boolean adviseUpgradeUnboxed = androidx.databinding.l_2.o0(adviseUpgrade);
      if(adviseUpgradeUnboxed) {
          dirtyFlags |= 8;
      }
      else {
          dirtyFlags |= 4;
      }
      // When the unboxed value is true this picks the upgrade-to-edit string. Otherwise it picks
      // upgrade-to-save.
      upgradeMessage = adviseUpgradeUnboxed ? upgradeMessageText.getResources().getString(R.string.route_planner_upgrade_to_edit) : upgradeMessageText.getResources().getString(R.string.route_planner_upgrade_to_save);
    }

    if((dirtyFlags & 3) != 0) {
      com.google.android.gms.internal.play_billing.q1_2.N(this.upgradeMessageText, upgradeMessage);
    }
  }
  
}
