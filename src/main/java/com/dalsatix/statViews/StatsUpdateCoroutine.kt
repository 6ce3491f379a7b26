/*
 * Suspend helpers on MapStatBarFragment: one loads the stat views, the other collects a combined
 * flow into a StatUpdateCollector for the fragment.
 */
package com.dalsatix.statViews

import app.flow.CombinedFlow
import app.sync.FlowWrapper
import app.ui2.MultiStepSuspendLambda

suspend fun MapStatBarFragment.prepareStatViews() {
    loadStatViews()
}

suspend fun MapStatBarFragment.runStatUpdate() {
    CombinedFlow(
        FlowWrapper(MultiStepSuspendLambda(2, null)),
        StatUpdateHandler(3, 0, null)
    ).collect(StatUpdateCollector(this))
}
