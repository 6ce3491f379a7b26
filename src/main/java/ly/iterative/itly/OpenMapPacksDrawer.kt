package ly.iterative.itly

/**
 * User opens the map packs drawer.
 */
class OpenMapPacksDrawer : Event(
    name = "Open Map Packs Drawer",
    properties = emptyMap(),
    id = "f95c4333-4567-4d49-ac03-cde59bf16b31",
    version = "1.0.0",
)
