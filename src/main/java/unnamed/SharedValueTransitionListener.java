/*
 * Listens for ConstraintLayout shared-value changes and runs a view transition when a chosen value
 * changes. Each notification stores the new value as the transition's current value. Only for a
 * matching id with a changed value does it check whether the value meets the targetValue rule. If
 * it does, transition.a is applied, with the current state and its ConstraintSet, to each child of
 * controller.a that transition.c accepts.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.constraintlayout.motion.widget.ViewTransitionController;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.SharedValues;

public final class SharedValueTransitionListener implements SharedValues.SharedValuesListener {

    public final ViewTransition transition;

    public final int valueId;

    public final boolean reverse;

    public final int targetValue;

    public final ViewTransitionController controller;

    public SharedValueTransitionListener(ViewTransitionController controller, ViewTransition transition, int valueId, boolean reverse, int targetValue) {
        this.controller = controller;
        this.transition = transition;
        this.valueId = valueId;
        this.reverse = reverse;
        this.targetValue = targetValue;
    }

    @Override
    public final void onNewValue(int id, int value, int oldValue) {
        // The previous value is read before it is overwritten, so a repeated notification with the
        // same value does nothing; the value is still stored for ids other than valueId.
        final int prevValue = transition.getSharedValueCurrent();
        transition.setSharedValueCurrent(value);
        if (valueId == id && prevValue != value) {
            // With targetValue 5 and reverse false, the value 3 applies and 5 does not; with
            // reverse true, only 5 applies.
            final boolean apply = reverse ? targetValue == value : targetValue != value;
            if (apply) {
                final int count = controller.a.getChildCount();
                for (int i = 0; i < count; i++) {
                    final View view = controller.a.getChildAt(i);
                    if (transition.c(view)) {
                        final int current = controller.a.getCurrentState();
                        final ConstraintSet set = controller.a.getConstraintSet(current);
                        transition.a(controller, controller.a, current, set, view);
                    }
                }
            }
        }
    }
}
