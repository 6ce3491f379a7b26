package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Area-editing views plus the controlsHidden flag, which subclasses bind in executeBindings.
 */
public abstract class AreaEditBindingBase extends ViewDataBinding {
    public static final int NONE;
    public final MaterialTextView areaField;
    public final MaterialTextView bottomBarLabel;
    public boolean controlsHidden;
    public final FloatingActionButton mapMenuFab;
    public final FloatingActionButton redoFab;
    public final MaterialTextView perimeterField;
    public final FloatingActionButton toggleDrawModeFab;
    public final FloatingActionButton undoFab;

    static {
        NONE = 0;
    }

    /**
     * Argument order is redo, undo, area text, draw-mode toggle, bottom bar label, map menu,
     * perimeter text. It differs from the field order, so callers must follow it.
     */
    public AreaEditBindingBase(DataBindingComponent component, View view, FloatingActionButton floatingActionButton, FloatingActionButton floatingActionButton2, MaterialTextView materialTextView, FloatingActionButton floatingActionButton3, MaterialTextView materialTextView2, FloatingActionButton floatingActionButton4, MaterialTextView materialTextView3) {
        super(component, view, 0);
        this.redoFab = floatingActionButton;
        this.undoFab = floatingActionButton2;
        this.areaField = materialTextView;
        this.toggleDrawModeFab = floatingActionButton3;
        this.bottomBarLabel = materialTextView2;
        this.mapMenuFab = floatingActionButton4;
        this.perimeterField = materialTextView3;
    }

    /**
     * AreaEditBinding stores the flag and schedules a rebind; the label's visibility changes on
     * the next executeBindings.
     */
    public abstract void setControlsHidden(boolean z);
}
