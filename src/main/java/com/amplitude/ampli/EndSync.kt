package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class EndSync(
    /**
     * The result of the sync
     */
    result: Result,
) : BaseEvent() {
    /**
     * The result of the sync
     */
    @Suppress("UNUSED")
    enum class Result(val value: String) {
        SUCCESS("success"),
        CANCELLED("cancelled"),
        FAIL("fail"),
    }

    init {
        eventType = "End Sync"
        // Always exactly one key. The result is sent as its string, e.g. FAIL becomes "fail".
        eventProperties = mutableMapOf(
            "result" to result.value,
        )
    }
}
