/*
 * Singleton holder for the feed-as-home experiment: it reads the variant once at construction and
 * exposes settings computed lazily. Each setting comes from FeedAsHomeSettingsSupplier, called
 * with this instance and its own selector, and is cast to the expected type.
 */
package com.dalsatix.community

import com.amplitude.experiment.Variant
import com.dalsatix.experimentation.ExperimentController
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject
import org.slf4j.Logger
import unnamed.FeedAsHomeSettingsSupplier
import unnamed.LazyLoggers

@Singleton
class FeedAsHomeFeature @Inject constructor(
    experimentController: ExperimentController
) {

    internal val log: Logger by lazy(LazyLoggers.feedAsHomeLog)

    internal val variant: Variant = experimentController.getVariant("android-feed-as-home")
    internal val variantValue = variant.value

    internal val payload: JSONObject? by lazy { unnamed.FeedAsHomeSettingsSupplier(this, 2)() as JSONObject? }

    /**
     * Each value is computed on first access and then cached, so it is fixed for the lifetime of
     * the singleton.
     */
    val isEnabled: Boolean by lazy { unnamed.FeedAsHomeSettingsSupplier(this, 1)() as Boolean }

    val displayFrequencyMs: Long by lazy { unnamed.FeedAsHomeSettingsSupplier(this, 0)() as Long }

    val timeoutMillis: Long by lazy { unnamed.FeedAsHomeSettingsSupplier(this, 3)() as Long }

}
