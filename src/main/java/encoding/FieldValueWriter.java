/*
 * Writer contract for adding typed field values keyed by a FieldDescriptor; each add returns a
 * writer so calls can be chained.
 */
package encoding;

public interface FieldValueWriter {

    FieldValueWriter addBoolean(final FieldDescriptor key, boolean value);

    FieldValueWriter addLong(final FieldDescriptor key, long value);

    FieldValueWriter addInt(final FieldDescriptor key, int value);

    FieldValueWriter addDouble(final FieldDescriptor key, double value);

    FieldValueWriter addObject(final FieldDescriptor key, Object value);
}
