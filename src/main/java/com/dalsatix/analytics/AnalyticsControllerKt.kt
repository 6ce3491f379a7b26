package com.dalsatix.analytics

/**
 * Common tags identifying the platform.
 */
val commonEventTags = mapOf("platform" to "Android")
