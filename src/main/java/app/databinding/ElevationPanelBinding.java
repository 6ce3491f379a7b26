/*
 * Abstract holder for the views of a panel built around an ElevationChart: primary and secondary
 * text, a footer text and button, four floating action buttons, a container and a spacer. The
 * constructor stores each supplied view in a final field, and subclasses implement setVisible to
 * bind the visible flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.widget.charts.ElevationChart;

public abstract class ElevationPanelBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final FloatingActionButton actionButton;

  public final FrameLayout containerLayout;

  public final FloatingActionButton fabPrimary;

  public final FloatingActionButton fabSecondary;

  public final FloatingActionButton fabTertiary;

  public final MaterialButton footerButton;

  public final MaterialTextView footerText;

  public final ElevationChart elevationChart;

  public final MaterialTextView primaryText;

  public final MaterialTextView secondaryText;

  public final Space spacer;

  /**
   * Nullable Boolean kept for subclasses; its setter is abstract, so how null is shown depends on
   * the subclass.
   */
  public Boolean visible;

  public ElevationPanelBinding(DataBindingComponent bindingComponent, View root, MaterialTextView secondaryText,
      MaterialTextView primaryText, ElevationChart elevationChart, FloatingActionButton actionButton,
      FrameLayout containerLayout, Space spacer, FloatingActionButton fabPrimary,
      FloatingActionButton fabSecondary, FloatingActionButton fabTertiary,
      MaterialTextView footerText, MaterialButton footerButton) {
    // Passing 0 tells ViewDataBinding that this binding tracks no observable fields.
    super(bindingComponent, root, 0);
    // Parameters arrive in a different order from the field declarations (secondaryText before
    // primaryText, actionButton before the three fab fields), so callers must follow the
    // constructor signature, not the field list.
    this.secondaryText = secondaryText;
    this.primaryText = primaryText;
    this.elevationChart = elevationChart;
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.spacer = spacer;
    this.fabPrimary = fabPrimary;
    this.fabSecondary = fabSecondary;
    this.fabTertiary = fabTertiary;
    this.footerText = footerText;
    this.footerButton = footerButton;
  }

  public abstract void setVisible(Boolean visible);
}
