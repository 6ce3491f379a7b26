/*
 * Key naming an encoded field, together with a map of extra properties. Equality and hashing use
 * both, so descriptors with the same name and properties match as map keys.
 */
package encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    public final Map<Object, Object> properties;

    public FieldDescriptor(String name, Map<Object, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor withName(final String name) {
        // Creates a descriptor with no properties, which equals any other descriptor with the same
        // name and no properties.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof FieldDescriptor)) {
            return false;
        }

        final FieldDescriptor fieldDescriptor = (FieldDescriptor) o;
        return name.equals(fieldDescriptor.name) && properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with a multiplier of 31; a name hash of 2 with empty properties,
        // which hash to 0, gives 62.
        return (name.hashCode() * 0x1f) + properties.hashCode();
    }

    @Override
    public final String toString() {
        // Prints only the property values, not their keys.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
