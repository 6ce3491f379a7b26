/*
 * Callback contract that takes a value together with an untyped context object.
 */
package encoding;

public interface ValueConsumer {

    void accept(Object value, Object context);
}
