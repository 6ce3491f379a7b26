/*
 * Callback interface that receives an event string along with a Bundle.
 */
package app.callbacks;

import android.os.Bundle;

public interface StringBundleCallback {
    void deliverEvent(String event, Bundle result);
}
