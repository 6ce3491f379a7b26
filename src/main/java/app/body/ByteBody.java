/*
 * A body description whose subclasses also expose their content as a byte array.
 */
package app.body;

public abstract class ByteBody extends BodyMetadata {
    public abstract byte[] getBytes();
}
