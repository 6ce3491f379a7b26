/*
 * Holds the area-editing screen's views and its controlsHidden value for a generated subclass to
 * bind. The constructor stores the views by position and registers no observable fields. The
 * subclass supplies setControlsHidden and reads controlsHidden when it rebinds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class AreaEditBindingBase extends ViewDataBinding {
    public static final int NONE;
    public final MaterialTextView areaField;
    public final MaterialTextView bottomBarLabel;
    /**
     * setControlsHidden writes this field and then marks it dirty; assigning the field directly
     * does not schedule a rebind.
     */
    public boolean controlsHidden;
    public final FloatingActionButton mapMenuFab;
    public final FloatingActionButton redoFab;
    public final MaterialTextView perimeterField;
    public final FloatingActionButton toggleDrawModeFab;
    public final FloatingActionButton undoFab;

    static {
        NONE = 0;
    }

    public AreaEditBindingBase(DataBindingComponent component, View view, FloatingActionButton redoFab, FloatingActionButton undoFab, MaterialTextView areaField, FloatingActionButton toggleDrawModeFab, MaterialTextView bottomBarLabel, FloatingActionButton mapMenuFab, MaterialTextView perimeterField) {
        // The 0 tells ViewDataBinding that this binding watches no observable fields.
        super(component, view, 0);
        this.redoFab = redoFab;
        this.undoFab = undoFab;
        this.areaField = areaField;
        this.toggleDrawModeFab = toggleDrawModeFab;
        this.bottomBarLabel = bottomBarLabel;
        this.mapMenuFab = mapMenuFab;
        this.perimeterField = perimeterField;
    }

    public abstract void setControlsHidden(boolean controlsHidden);
}
