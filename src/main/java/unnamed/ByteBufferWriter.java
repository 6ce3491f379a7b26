package unnamed;

/** Adds write operations to a {@link BufferWriter}. */
public interface ByteBufferWriter extends BufferWriter {

  int writePosition();

  /**
   * Writes length bytes of from, starting at offset.
   */
  void put(byte[] from, int offset, int length);

  void put(byte from);

  void putDouble(double from);

  void putFloat(float from);

  void putInt(int from);

  void putLong(long from);

  void putShort(short from);
}
