/*
 * Holds one CoordinateDetector, assigned once in the constructor and never changed.
 */
package app.di;

public final class SettingsProvider {
    public final CoordinateDetector locator;

    public SettingsProvider(CoordinateDetector locator) {
        this.locator = locator;
    }
}
