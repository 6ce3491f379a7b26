/*
 * Mutable pair of a ViewModelStore and an arbitrary associated value.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreHolder {
    public ViewModelStore viewModelStore;
    public Object value;
}
