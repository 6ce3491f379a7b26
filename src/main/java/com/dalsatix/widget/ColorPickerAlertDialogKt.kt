/*
 * Defines the dp unit that the color picker dialog converts to pixels to size its window.
 */
package com.dalsatix.widget

internal const val UNIT_SIZE_DP = 50
