package com.dalsatix.stats

/** The extremes of the longitudes passed to update since the last reset. */
class LongitudeExtremityMonitor : ExtremityMonitor()
