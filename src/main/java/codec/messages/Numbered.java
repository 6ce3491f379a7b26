package codec.messages;

/**
 * Implemented by types that expose a number through getNumber.
 */
public interface Numbered {
  int getNumber();
}
