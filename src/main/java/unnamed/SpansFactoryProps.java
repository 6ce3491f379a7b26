/*
 * One map serves both span-factory lookup by Class and render-prop lookup by Prop, with both kinds
 * of key sharing it.
 */
package unnamed;

import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.Prop;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import java.util.HashMap;
import java.util.Map;

public final class SpansFactoryProps implements MarkwonSpansFactory, RenderProps {
    public final Map values;

    public SpansFactoryProps() {
        // Initial capacity 3; the map grows as needed.
        this.values = new HashMap(3);
    }

    /**
     * Stores the given map reference itself, so changes made through either side are visible to
     * the other.
     */
    public SpansFactoryProps(Map map) {
        this.values = map;
    }

    public final void clear(Prop prop) {
        this.values.remove(prop);
    }

    public final void clearAll() {
        this.values.clear();
    }

    public final SpanFactory get(Class cls) {
        return (SpanFactory) this.values.get(cls);
    }

    public final Object get(Prop prop) {
        return this.values.get(prop);
    }

    public final Object get(Prop prop, Object defaultValue) {
        Object value = this.values.get(prop);
        // set never stores null, so a null here means the prop is absent and the default is used.
        return value != null ? value : defaultValue;
    }

    public final SpanFactory require(Class cls) {
        SpanFactory spanFactory = (SpanFactory) this.values.get(cls);
        if (spanFactory != null) {
            return spanFactory;
        }
        // A missing factory throws NullPointerException with the class name as its message.
        throw new NullPointerException(cls.getName());
    }

    public final void set(Prop prop, Object value) {
        Map map = this.values;
        // Setting null removes the prop instead of storing null.
        if (value == null) {
            map.remove(prop);
        } else {
            map.put(prop, value);
        }
    }
}
