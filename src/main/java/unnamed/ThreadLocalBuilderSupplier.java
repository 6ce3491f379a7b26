/*
 * Returns a new ThreadLocalBuilder on every get; nothing is cached or shared between calls.
 */
package unnamed;

import java.util.function.Supplier;

/** Supplies a new {@link ThreadLocalBuilder}. */
public final class ThreadLocalBuilderSupplier implements Supplier<ThreadLocalBuilder> {
  @Override
  public ThreadLocalBuilder get() {
    return new ThreadLocalBuilder();
  }
}
