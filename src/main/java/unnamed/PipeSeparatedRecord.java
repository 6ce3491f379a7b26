/*
 * Holds a name and three strings split on the pipe character, and prints them as
 * name=(list,list,list).
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class PipeSeparatedRecord {
    public final String name;
    public final String[] firstParts;
    public final String[] secondParts;
    public final String[] thirdParts;

    public PipeSeparatedRecord(String name, String first, String second, String third) {
        this.name = name;
        // split takes a regular expression, so the pipe is escaped; trailing empty pieces are
        // dropped, e.g. "a||b|" gives [a, , b], and a null argument throws NullPointerException.
        this.firstParts = first.split("\\|");
        this.secondParts = second.split("\\|");
        this.thirdParts = third.split("\\|");
    }


    @Override
    public final String toString() {
        List firstList = Arrays.asList(this.firstParts);
        List secondList = Arrays.asList(this.secondParts);
        List thirdList = Arrays.asList(this.thirdParts);
        // Each list prints in bracket form, e.g. name=([a, b],[c],[d]).
        return String.format("%s=(%s,%s,%s)", new Object[]{this.name, firstList, secondList, thirdList});
    }
}
