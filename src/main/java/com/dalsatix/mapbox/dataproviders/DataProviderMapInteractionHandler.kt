/*
 * Adds the calls a data provider uses to attach to and detach from map interaction handling.
 */
package com.dalsatix.mapbox.dataproviders

import com.dalsatix.mapbox.interaction.MapInteractionHandler

interface DataProviderMapInteractionHandler : MapInteractionHandler {
    fun registerMapInteractionHandler()

    fun unregisterMapInteractionHandler()
}
