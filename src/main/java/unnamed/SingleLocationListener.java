/*
 * Delivers at most one location to a consumer. The first update, or null when the provider is
 * disabled, is handed to the executor. The listener then unregisters from the LocationManager and
 * removes any pending timeout task from the main-thread handler.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class SingleLocationListener implements LocationListener {

    public final LocationManager locationManager;
    public final Executor executor;
    public Consumer consumer;
    public final Handler handler;
    public SingleTargetTaskRunnable timeoutTask;
    public boolean hasFired;

    public SingleLocationListener(LocationManager locationManager, Executor executor,
                                  Consumer callback) {
        this.locationManager = locationManager;
        this.executor = executor;
        handler = new Handler(Looper.getMainLooper());
        consumer = callback;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the check-and-set of hasFired is synchronized, which lets exactly one caller
        // through when callbacks race. Delivery and cleanup run outside the lock.
        synchronized (this) {
            if (hasFired)
                return;
            hasFired = true;
        }
        executor.execute(new ConsumerTask(consumer, location, 1));
        consumer = null;
        locationManager.removeUpdates(this);
        if (timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        // intentionally blank
    }

    @Override
    public void onProviderDisabled(String provider) {
        // A disabled provider ends the request with a null result through the same single-delivery
        // path.
        onLocationChanged((Location) null);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // intentionally blank
    }
}
