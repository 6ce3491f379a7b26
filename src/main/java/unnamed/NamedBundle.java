/*
 * Holds a string key together with a Bundle of extras, both set once in the constructor.
 */
package unnamed;

import android.os.Bundle;

public final class NamedBundle {
    public final String key;
    public final Bundle extras;

    public NamedBundle(String key, Bundle extras) {
        this.key = key;
        this.extras = extras;
    }
}
