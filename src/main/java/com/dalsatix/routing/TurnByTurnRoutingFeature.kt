package com.dalsatix.routing

/**
 * Interface for determining if the turn-by-turn navigation feature is enabled.
 */
interface TurnByTurnRoutingFeature {
    /**
     * Read this each time it is needed, since it may change at runtime.
     */
    val isEnabled: Boolean
}
