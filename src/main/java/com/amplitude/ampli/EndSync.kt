package com.amplitude.ampli

import d5.a_2

class EndSync(
    /**
     * The result of the sync
     */
    result: Result,
) : a_2() {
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
        eventProperties = mapOf(
            "result" to result.value,
        )
    }
}
