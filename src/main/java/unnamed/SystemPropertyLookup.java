/*
 * Resolves keys as JVM system properties. An empty key returns null without calling
 * System.getProperty, which rejects empty keys, and a SecurityException also yields null.
 */
package unnamed;

import org.apache.commons.lang3.text.StrLookup;

public final class SystemPropertyLookup extends StrLookup {
    public SystemPropertyLookup() {
        super();
    }

    @Override
    public String lookup(String key) {
        if(key.length() > 0) {
            try {
                return System.getProperty(key);
            } catch (SecurityException ignored) {
            }
        }
        return null;
    }
}
