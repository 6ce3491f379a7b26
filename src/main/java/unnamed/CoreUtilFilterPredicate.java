/*
 * Adapts one stored operand into an androidx Predicate, and the kind picks the test. Kind 0
 * compares component names for equality, 1 asks a UriMatcher whether the URI matches, 2 uses the
 * operand's equals, 3 negates a wrapped predicate, and any other kind hands clip-data items to a
 * java.util.function.Predicate.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.util.Predicate;

public final class CoreUtilFilterPredicate implements Predicate {
    public final int kind;
    public final Object operand;

    public CoreUtilFilterPredicate(Object operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 0:
                return ((ComponentName) operand).equals((ComponentName) value);
            case 1: {
                UriMatcher uriMatcher = (UriMatcher) operand;
                // A matcher registered with code 0 still matches here, because only NO_MATCH (-1)
                // is rejected.
                int match = uriMatcher.match((Uri) value);
                // Any code other than NO_MATCH counts as a match.
                if (match == UriMatcher.NO_MATCH ) {
                    return false;
                } else {
                    return true;
                }
            }
            case 2:
                return operand.equals(value);
            case 3:
                return !((Predicate) operand).test(value);
            default:
                return ((java.util.function.Predicate) operand).test((ClipData.Item) value);
        }
    }
}
