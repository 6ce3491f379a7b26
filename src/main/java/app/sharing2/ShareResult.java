/*
 * Mutable counters of successful and failed shares, both starting at zero, compared and hashed by
 * value. Changing either count after the object is stored in a hash-based collection changes its
 * hash.
 */
package app.sharing2;

public final class ShareResult {
    public int successes = 0;
    public int failures = 0;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareResult)) {
            return false;
        }
        ShareResult shareResult = (ShareResult) obj;
        return this.successes == shareResult.successes && this.failures == shareResult.failures;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times successes plus failures; for example successes 2 and failures 1 give
        // 63.
        return Integer.hashCode(this.failures) + (Integer.hashCode(this.successes) * 31);
    }

    @Override
    public final String toString() {
        return "ShareResult(successes=" + this.successes + ", failures=" + this.failures + ")";
    }
}
