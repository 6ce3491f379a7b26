package com.dalsatix.util;

/**
 * Told by MainActivity when the system asks the app to trim memory; level is the
 * ComponentCallbacks2 trim level.
 */
public interface OnTrimMemoryListener {
    void onTrimMemory(int level);
}
