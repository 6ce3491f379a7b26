/*
 * Reads one experiment's variant at construction and also exposes a lazily created value built
 * from this instance.
 */
package app.support2

import app.lazy.LazyFactory
import app.cache.CaseDispatchFunction
import amplitude.ExperimentController

class MapPacksFlag(experimentController: ExperimentController) {
    val variant = experimentController.variant("map-packs-android-on-by-default").variant

    val lazyVariant = LazyFactory.create(CaseDispatchFunction(this, 5))
}
