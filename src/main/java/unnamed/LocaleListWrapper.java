/*
 * Wraps a platform LocaleList behind LocaleListHolder and forwards equality, hashing and text to
 * the list.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper implements LocaleListHolder {
    public final LocaleList locales;

    public LocaleListWrapper(Object obj) {
        this.locales = (LocaleList) obj;
    }

    @Override
    public final Object getWrapped() {
        return this.locales;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares against the other holder's wrapped object. An argument that is not a
        // LocaleListHolder throws ClassCastException instead of returning false.
        return this.locales.equals(((LocaleListHolder) obj).getWrapped());
    }

    @Override
    public final int hashCode() {
        return this.locales.hashCode();
    }

    @Override
    public final String toString() {
        return this.locales.toString();
    }
}
