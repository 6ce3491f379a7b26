/*
 * Runnable that clears its pending flag and then calls the loader's a(); the one-count latch
 * blocks awaiting threads until it is counted down.
 */
package unnamed;

import androidx.loader.content.AsyncTaskLoader;

import java.util.concurrent.CountDownLatch;

public final class LoaderTask extends TaskBase implements Runnable {
    public final AsyncTaskLoader loader;
    public boolean pending;
    public final CountDownLatch done = new CountDownLatch(1);

    public LoaderTask(AsyncTaskLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        this.pending = false;
        loader.a();
    }
}
