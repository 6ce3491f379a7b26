/*
 * Pairs a stat view with the index of the bar slot it fills.
 */
package com.dalsatix.statViews

data class IndexedStatView(val statView: StatView, val index: Int)
