/*
 * Supplies one of two fields of a BaseTrackDataProvider on demand. Selector 0 yields
 * detailedSource, and any other value yields simplifiedSource. The field is read on each invoke,
 * so later reassignments show through.
 */
package app.cache;

import kotlin.jvm.functions.Function0;

public final class ConfigPairGetter implements Function0 {
    public final int selector;
    public final BaseTrackDataProvider owner;

    public ConfigPairGetter(BaseTrackDataProvider baseTrackDataProvider, int selector) {
        this.selector = selector;
        this.owner = baseTrackDataProvider;
    }

    @Override
    public final Object invoke() {
        switch(this.selector) {
            case 0: {
                return this.owner.detailedSource;
            }
            default: {
                return this.owner.simplifiedSource;
            }
        }
    }
}
