package com.dalsatix.util

/**
 * Provider name given to the Location objects that GeometryUtil creates.
 */
const val GAIAGPS_PROVIDER = "gaiagps"
