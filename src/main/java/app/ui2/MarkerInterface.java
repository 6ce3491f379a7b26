package app.ui2;

/**
 * Declares no members. Implementing it adds only the type.
 */
public interface MarkerInterface {
}
