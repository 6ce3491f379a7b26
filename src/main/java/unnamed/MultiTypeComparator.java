/*
 * A single Comparator class whose kind selects the comparison. Kinds 0 and 1 order byte arrays,
 * kind 2 orders RankedEntry values, kinds 3 and 4 delegate file ordering to
 * CrashlyticsReportPersistence, kind 5 orders Uuid values, and any other value compares Doubles.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

import kotlin.ULong;
import kotlin.uuid.Uuid;

public final class MultiTypeComparator implements Comparator {
    public final int kind;

    public MultiTypeComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        int compareTo = 0;
        switch (i) {
            case 0:
                byte[] first = (byte[]) obj;
                byte[] second = (byte[]) obj2;
                // Null-safe lexicographic order: the same reference is equal, null sorts first,
                // and bytes compare as signed values. Example: {1, −1} against {1, 2} returns −3.
                if (first != second) {
                    if (first == null) {
                        compareTo = -1;
                    } else if (second != null) {
                        for (int index = 0; index < Math.min(first.length, second.length); index++) {
                            byte b = first[index];
                            byte b2 = second[index];
                            if (b != b2) {
                                // The difference of two bytes lies between −255 and 255, so it
                                // cannot overflow an int.
                                return b - b2;
                            }
                        }
                        if (first.length != second.length) {
                            // When one array is a prefix of the other, the shorter one sorts
                            // first; for example, {1, 2} against {1, 2, 3} gives −1.
                            compareTo = first.length - second.length;
                        }
                    } else {
                        compareTo = 1;
                    }
                }
                return compareTo;
            case 1:
                byte[] left = (byte[]) obj;
                byte[] right = (byte[]) obj2;
                // Length is compared before content, so {9} sorts before {1, 1}, the opposite of
                // kind 0.
                if (left.length == right.length) {
                    int index = 0;
                    while (true) {
                        if (index >= left.length) {
                            break;
                        }
                        byte b3 = left[index];
                        byte b4 = right[index];
                        if (b3 == b4) {
                            index++;
                        } else {
                            compareTo = b3 - b4;
                            break;
                        }
                    }
                } else {
                    compareTo = left.length - right.length;
                }
                return compareTo;
            case 2:
                // Ascending by rank, then descending by priority
                RankedEntry entry = (RankedEntry) obj;
                RankedEntry entry2 = (RankedEntry) obj2;
                if (entry.rank >= entry2.rank) {
                    if (entry.rank <= entry2.rank) {
                        // Arguments are swapped so that priority runs descending; for example,
                        // priorities 5 and 3 at equal rank put 5 first.
                        return Integer.compare(entry2.priority, entry.priority);
                    }
                    compareTo = 1;
                } else {
                    compareTo = -1;
                }
                return compareTo;
            case 3:
                return CrashlyticsReportPersistence.a((File) obj, (File) obj2);
            case 4:
                return CrashlyticsReportPersistence.e((File) obj, (File) obj2);
            case 5:
                Uuid uuid = (Uuid) obj;
                Uuid uuid2 = (Uuid) obj2;
                long high = uuid.a;
                // Compares field a as unsigned, and b_2 only when a ties; for example, a = −1
                // sorts after a = 1.
                if (high != uuid2.a) {
                    compareTo = Long.compareUnsigned(ULong.constructor_impl(high), ULong.constructor_impl(uuid2.a));
                } else {
                    compareTo = Long.compareUnsigned(ULong.constructor_impl(uuid.b_2), ULong.constructor_impl(uuid2.b_2));
                }
                return compareTo;
            default:
                // Double.compare puts NaN after every number and −0.0 before 0.0.
                return Double.compare(((Double) obj).doubleValue(), ((Double) obj2).doubleValue());
        }
    }
}
