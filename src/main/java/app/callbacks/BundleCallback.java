/*
 * Callback interface with one method that receives a result Bundle.
 */
package app.callbacks;

import android.os.Bundle;

public interface BundleCallback {
    void deliverResult(Bundle result);
}
