package com.amplitude.ampli

/**
 * The shared instance for callers that ask for it by function.
 */
fun getAmpli(): Ampli = ampli
