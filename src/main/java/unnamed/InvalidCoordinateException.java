package unnamed;

/** Thrown by the coordinate entry forms for a value outside its valid range. */
public final class InvalidCoordinateException extends Exception {
    public InvalidCoordinateException() {
    }
}
