package com.dalsatix.stats

/** The extremes of the latitudes passed to update since the last reset. */
class LatitudeExtremityMonitor : ExtremityMonitor()
