package com.dalsatix.stresstests

/**
 * Implementations may return before the test finishes, so callers cannot treat the return of run
 * as completion.
 */
public interface StressTest {
    /**
     * Run the stress test. The test can kick off a coroutine and return immediately.
     *
     * @param arguments String key/value arguments to the stress test. Handling of these arguments is
     * up to each test runner. Null or invalid values should be tolerated.
     */
    fun run(arguments: Map<String, String>)
}
