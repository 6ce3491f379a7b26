/*
 * Holds the views of the routing screen as final fields: ascent and distance text, an elevation
 * chart, five floating action buttons, a compass container and two image buttons. A subclass
 * supplies them already resolved through the constructor, which assigns each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.widget.charts.ElevationChart;

public abstract class RoutingActivityBindingBase extends androidx.databinding.ViewDataBinding {
  public final ImageView routingActivityButton;
  public final ImageView routingSnapButton;
  public final ElevationChart elevationChart;
  public final com.google.android.material.floatingactionbutton.FloatingActionButton mapMenuFab;
  public final FrameLayout compassContainer;
  public final com.google.android.material.floatingactionbutton.FloatingActionButton redoFab;
  public final com.google.android.material.floatingactionbutton.FloatingActionButton toolsFab;
  public final com.google.android.material.floatingactionbutton.FloatingActionButton undoFab;
  public final com.google.android.material.floatingactionbutton.FloatingActionButton drawingModeFab;
  public final com.google.android.material.textview.MaterialTextView ascentField;
  public final com.google.android.material.textview.MaterialTextView distanceField;
  public static final int sIncludeIndex = 0;

  /**
   * Parameter order is fixed by this signature and differs from field order, so a subclass must
   * match it exactly. Swapping two views of the same type, such as the undo and redo buttons,
   * would compile but wire the wrong view.
   */
  public RoutingActivityBindingBase(
      androidx.databinding.DataBindingComponent _bindingComponent, View _root, MaterialTextView ascentField,
      MaterialTextView distanceField, ElevationChart elevationChart, FloatingActionButton mapMenuFab,
      FrameLayout compassContainer, FloatingActionButton redoFab, FloatingActionButton toolsFab,
      FloatingActionButton undoFab, FloatingActionButton drawingModeFab,
      ImageView routingActivityButton, ImageView routingSnapButton) {
    // Zero local fields means no observable properties are tracked by this base.
    super(_bindingComponent, _root, 0);
    this.ascentField = ascentField;
    this.distanceField = distanceField;
    this.elevationChart = elevationChart;
    this.mapMenuFab = mapMenuFab;
    this.compassContainer = compassContainer;
    this.redoFab = redoFab;
    this.toolsFab = toolsFab;
    this.undoFab = undoFab;
    this.drawingModeFab = drawingModeFab;
    this.routingActivityButton = routingActivityButton;
    this.routingSnapButton = routingSnapButton;
  }
}
