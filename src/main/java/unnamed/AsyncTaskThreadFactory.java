/*
 * Creates threads named with a counter that starts at 1 and is incremented atomically per thread,
 * so names are numbered in creation order.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncTaskThreadFactory implements ThreadFactory {
  public final AtomicInteger threadCount = new AtomicInteger(1);

  @Override // java.util.concurrent.ThreadFactory
  public final Thread newThread(Runnable runnable) {
    return new Thread(runnable, "ModernAsyncTask #" + this.threadCount.getAndIncrement());
  }
}
