/*
 * Carries view signals: whether to end planning, an optional save-and-exit Bundle, and whether
 * bounds need refreshing.
 */
package com.dalsatix.mapviews.behaviors

import android.os.Bundle

data class ViewEvents(val endPlanning: Boolean, val saveAndExitBundle: Bundle?, val needsBoundsRefresh: Boolean)
