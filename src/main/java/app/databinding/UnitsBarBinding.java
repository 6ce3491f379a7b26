/*
 * Holds eight views: a distance field, three floating action buttons, a compass container, a space
 * anchor, a card and a radio group. All are set once in the constructor and never bound to
 * variables or observed values.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class UnitsBarBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;

    public final MaterialTextView distanceField;
    public final FloatingActionButton mapMenuFab;
    public final FrameLayout compassContainer;
    public final Space nuxAnchor;
    public final FloatingActionButton unitsFab;
    public final FloatingActionButton undoFab;
    public final MaterialCardView unitsLayout;
    public final RadioGroup unitsRadioGroup;

    /**
     * The constructor takes undoFab before unitsFab, the reverse of the field order. Swapping
     * those two arguments would still compile but would wire each field to the other button.
     */
    public UnitsBarBinding(DataBindingComponent bindingComponent, View root, MaterialTextView distanceField,
                              FloatingActionButton mapMenuFab,
                              FrameLayout compassContainer, Space nuxAnchor,
                              FloatingActionButton undoFab,
                              FloatingActionButton unitsFab,
                              MaterialCardView unitsLayout,
                              RadioGroup unitsRadioGroup
    ) {
        super(bindingComponent, root, defaultFlag);
        this.distanceField = distanceField;
        this.mapMenuFab = mapMenuFab;
        this.compassContainer = compassContainer;
        this.nuxAnchor = nuxAnchor;
        this.unitsFab = unitsFab;
        this.undoFab = undoFab;
        this.unitsLayout = unitsLayout;
        this.unitsRadioGroup = unitsRadioGroup;
    }
}
