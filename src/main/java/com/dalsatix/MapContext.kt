package com.dalsatix

/**
 * Names one map surface (the phone's main map, the car map) and the prefix its data providers put
 * before their setting keys, so each surface keeps its own settings.
 */
data class MapContext(val name: String, val settingsPrefix: String)
