/*
 * Stateless ResultBase subtype; callers share the single INSTANCE.
 */
package app.util3;

public final class EmptyResult extends ResultBase {
   public static final EmptyResult INSTANCE = new EmptyResult();
}
