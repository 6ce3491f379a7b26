package app.util3;

/**
 * Base type with no members; EmptyStatus is one subtype.
 */
public abstract class StatusBase {
}
