/*
 * Serializer contract: it describes its format through a SerialDescriptor, writes a value through
 * an Encoder and reads one back from a Decoder.
 */
package app.serial;

import app.serial.decoding.Decoder;
import app.serial.descriptors.SerialDescriptor;
import app.serial.encoding.Encoder;

public interface BooleanPreference {
  SerialDescriptor getDescriptor();

  void serialize(Encoder encoder, Object value);

  Object deserialize(Decoder decoder);
}
