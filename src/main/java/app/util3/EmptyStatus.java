/*
 * Stateless StatusBase subtype; callers share the single INSTANCE.
 */
package app.util3;

public final class EmptyStatus extends StatusBase {
   public static final EmptyStatus INSTANCE = new EmptyStatus();
}
