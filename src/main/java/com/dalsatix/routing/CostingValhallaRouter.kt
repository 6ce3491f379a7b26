package com.dalsatix.routing

import com.google.gson.annotations.SerializedName
import com.mapzen.valhalla.JSON
import com.mapzen.valhalla.ValhallaRouter

/**
 * A [ValhallaRouter] that can cap the hiking difficulty of pedestrian routes. on-the-road 1.3.0
 * builds its request without costing options, so the cap is sent as Valhalla's
 * `costing_options.pedestrian.max_hiking_difficulty` next to the library's own request fields.
 */
open class CostingValhallaRouter : ValhallaRouter() {
    private var maxHikingDifficulty: Int? = null

    fun setMaxHikingDifficulty(difficulty: Int): CostingValhallaRouter = apply { maxHikingDifficulty = difficulty }

    override fun getJSONRequest(): JSON {
        val request = super.getJSONRequest()
        val difficulty = maxHikingDifficulty ?: return request
        return CostingRequest(request, difficulty)
    }

    private class CostingRequest(request: JSON, difficulty: Int) : JSON() {
        @SerializedName("costing_options")
        val costingOptions = mapOf("pedestrian" to mapOf("max_hiking_difficulty" to difficulty))

        init {
            locations = request.locations
            costing = request.costing
            directionsOptions = request.directionsOptions
        }
    }
}
