/*
 * Applies the spline's interpolated value at position f to the target property whose id is looked
 * up from propertyName on every call.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.SplineSet;
import androidx.constraintlayout.core.motion.utils.TypedValues;

public final class PropertySplineSet extends SplineSet {
    public String propertyName;

    @Override // androidx.constraintlayout.core.motion.utils.SplineSet
    public final void setProperty(TypedValues typedValues, float f) {
        typedValues.setValue(typedValues.getId(this.propertyName), get(f));
    }
}
