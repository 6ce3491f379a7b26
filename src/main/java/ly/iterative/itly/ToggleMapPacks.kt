/*
 * Builds the Toggle Map Packs event; its map always holds exactly one key, enabled.
 */
package ly.iterative.itly

class ToggleMapPacks(enabled: Boolean) :
    Event(
        name = "Toggle Map Packs",
        properties = mapOf("enabled" to enabled),
        id = "5e474ac6-65f3-4026-bc3a-fecf5fc81c5b",
        version = "1.0.0"
    ) {
}
