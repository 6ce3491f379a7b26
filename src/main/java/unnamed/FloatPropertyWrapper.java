/*
 * Adapts a platform FloatProperty to the dynamic-animation FloatPropertyCompat API by forwarding
 * every read and write to the wrapped property. The name is only passed to the superclass.
 */
package unnamed;

import android.util.FloatProperty;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

public final class FloatPropertyWrapper extends FloatPropertyCompat {
    public final FloatProperty property;

    public FloatPropertyWrapper(String name, FloatProperty property) {
        super(name);
        this.property = property;
    }

    @Override
    public float getValue(Object object) {
        return (float) this.property.get(object);
    }

    @Override
    public void setValue(Object the_object, float value) {
        this.property.setValue(the_object, value);
    }
}
