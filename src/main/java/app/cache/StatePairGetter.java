/*
 * Supplies one of two fields of a TemporaryGeometryOverlay on demand. Selector 0 yields source,
 * and any other value yields simplifiedSource. The field is read on each invoke, so later
 * reassignments show through.
 */
package app.cache;

import kotlin.jvm.functions.Function0;

public final class StatePairGetter implements Function0 {
    public final int selector;
    public final TemporaryGeometryOverlay owner;

    public StatePairGetter(TemporaryGeometryOverlay temporaryGeometryOverlay, int selector) {
        this.selector = selector;
        this.owner = temporaryGeometryOverlay;
    }

    @Override
    public final Object invoke() {
        switch(selector) {
            case 0: {
                return this.owner.source;
            }
            default: {
                return this.owner.simplifiedSource;
            }
        }
    }
}
