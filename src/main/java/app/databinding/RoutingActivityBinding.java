/*
 * Binds the routing screen layout, whose ConstraintLayout root holds ascent and distance text and
 * an elevation chart. It also holds map, undo, redo, tools, drawing mode and terrain buttons, a
 * compass container and a barrier. The public constructor runs mapBindings once over the root and
 * passes the typed views to RoutingActivityBindingBase. There are no variables, so each rebind
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.widget.charts.ElevationChart;

public final class RoutingActivityBinding extends RoutingActivityBindingBase {
  public static final SparseIntArray sViewsWithIds;
  
  static {
    final SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // Slots run from 1 to 13 and slot 0 is the root, which gives the 14 passed to mapBindings.
    sparseIntArray.put(R.id.routing_activity_button, 1);
    sparseIntArray.put(R.id.routing_snap_button, 2);
    sparseIntArray.put(R.id.ascent_field, 3);
    sparseIntArray.put(R.id.distance_field, 4);
    sparseIntArray.put(R.id.bottom_bar_barrier, 5);
    sparseIntArray.put(R.id.elevation_chart, 6);
    sparseIntArray.put(R.id.route_edit_tools_fab, 7);
    sparseIntArray.put(R.id.route_edit_redo_fab, 8);
    sparseIntArray.put(R.id.route_edit_undo_fab, 9);
    sparseIntArray.put(R.id.route_toggle_drawing_mode_fab, 10);
    sparseIntArray.put(R.id.map_menu_fab, 11);
    sparseIntArray.put(R.id.terrain_button, 12);
    sparseIntArray.put(R.id.mapbox_compass_container, 13);
  }
  
  public long mDirtyFlags;
  
  public RoutingActivityBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds));
  }
  
  // the layout's views are mapped once and handed to the base binding
  private RoutingActivityBinding(View root, Object[] bindings) {
    // Casts follow the base constructor's parameter order, not slot order. For example undo_fab is
    // in slot 9, so bindings[9] fills the undoFab parameter, and the two ImageView buttons in
    // slots 1 and 2 come last.
    super(null, root, (MaterialTextView) bindings[3], (MaterialTextView) bindings[4], (ElevationChart) bindings[6], (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11], (FrameLayout) bindings[13], (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8], (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7], (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9], (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10], (ImageView) bindings[1], (ImageView) bindings[2]);
    // The barrier and terrain button are mapped but only held as locals, not kept on the binding.
    Barrier bottomBarBarrier = (Barrier) bindings[5];
    FloatingActionButton terrainButton = (FloatingActionButton) bindings[12];
    // All bits stay set until invalidateAll replaces them with 0x1.
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }
  
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
