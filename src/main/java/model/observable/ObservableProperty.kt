/*
 * A delegated property that stores one untyped value and lets subclasses veto or react to writes.
 * setValue calls beforeChange first; if it returns false, the stored value stays as it was and
 * afterChange is skipped. Otherwise the value is replaced and afterChange receives both the old
 * and new values.
 */
package model.observable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty(initialValue: Any?): ReadWriteProperty<Any?, Any?> {
    private var value: Any? = initialValue

    open fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean {
        return true
    }

    open fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) = Unit

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, newValue: Any?) {
        val oldValue = value
        if (!beforeChange(property, oldValue, newValue)) {
            return
        }
        value = newValue
        afterChange(property, oldValue, newValue)
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }

}
