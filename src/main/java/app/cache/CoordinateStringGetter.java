/*
 * Turns one entry of a lazily supplied double array into the decimal string of that entry times
 * one million, as a Function0 for deferred evaluation. The selector picks the index: 0 and 4 read
 * index 3, 1 and 5 read index 1, 2 and 6 read index 2, and 3 or any other value reads index 0. The
 * array is fetched from the lazy on every call.
 */
package app.cache;

import app.lazy.TypedLazy;

import kotlin.jvm.functions.Function0;

public final class CoordinateStringGetter implements Function0 {
    public final TypedLazy boundsLazy;
    public final int selector;

    public CoordinateStringGetter(TypedLazy lazy2, int n) {
        super();
        this.selector = n;
        this.boundsLazy = lazy2;
    }

    @Override
    public final Object invoke() {
        // Example: 12.3456789 times 1000000.0 is 12345678.9, and the int cast truncates toward
        // zero to 12345678, giving "12345678". Likewise -0.0000015 becomes -1.5 and then -1.
        // Values beyond about ±2147.48 saturate at the int limits, and NaN becomes 0.
        int n = 0;

        // The lazy must hold a double[] with at least 4 elements, or the cast or the index throws.
        Object boundsLazy = this.boundsLazy;
        // Each selector reads one bounds value and formats it in microdegrees
        switch (this.selector) {
            case 0: {
                n = (int)(((double[])((TypedLazy)boundsLazy).getValue())[3] * 1000000.0);
                return String.valueOf(n);
            }

            case 1: {
                n = (int)(((double[])((TypedLazy)boundsLazy).getValue())[1] * 1000000.0);
                return String.valueOf(n);
            }

            case 2: {
                n = (int)(((double[])((TypedLazy)boundsLazy).getValue())[2] * 1000000.0);
                return String.valueOf(n);
            }

            case 3: {
                n = (int)(((double[])((TypedLazy)boundsLazy).getValue())[0] * 1000000.0);
                return String.valueOf(n);
            }

            case 4: {
                n = (int)(((double[])((TypedLazy)boundsLazy).getValue())[3] * 1000000.0);
                return String.valueOf(n);
            }

            case 5: {
                n = (int)(((double[])((TypedLazy)boundsLazy).getValue())[1] * 1000000.0);
                return String.valueOf(n);
            }

            case 6: {
                n = (int)(((double[])((TypedLazy)boundsLazy).getValue())[2] * 1000000.0);
                return String.valueOf(n);
            }

            default: {
                n = (int)(((double[])((TypedLazy)boundsLazy).getValue())[0] * 1000000.0);
                return String.valueOf(n);
            }
        }
    }
}
