package com.dalsatix.stresstests

import javax.inject.Inject
import javax.inject.Provider

public class StressTestRunner @Inject constructor(
    val pianoStressTest: Provider<PianoStressTest>
) {
    /**
     * Execute a stress test.
     *
     * @param testName Name of the stress test to run.
     * @param arguments String key/value arguments to the stress test. Null or invalid values should be tolerated.
     *
     * @return boolean indicating whether a stress test was run. True if a stress test was run, false otherwise.
     */
    fun runStressTest(
        testName: String, arguments: Map<String, String>
    ): Boolean {
        // Names are matched exactly. Unknown names run nothing and return false.
        when (testName) {
            "piano" -> {
                // The test is only resolved from the Provider when its name is requested, so
                // unused tests are never constructed.
                pianoStressTest.get().run(arguments)
                return true
            }
        }
        return false
    }
}
