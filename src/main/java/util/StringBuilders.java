package util;

/**
 * String joining for the data-binding mapper's error messages: concat(tag, prefix) gives the
 * prefix followed by the received tag.
 */
public final class StringBuilders {
  private StringBuilders() {
  }

  public static String concat(Object value, String prefix) {
    return prefix + value;
  }
}
