/*
 * Maps the arguments of the "Press 3D Button" event into a property map handed to Event together
 * with two fixed strings. Optional arguments left null are omitted from the map. The sources and
 * overlays arrays are stored as values as they are given.
 */
package ly.iterative.itly

class Press3DButton(
    rotation: Double,
    sources: Array<Any>,
    zoom: Double,
    category: String? = null,
    mapPackId: String? = null,
    overlays: Array<String>? = null,
    terrain: Boolean? = null,
    tilt: Double? = null,
):
    Event(
        "Press 3D Button",
        listOfNotNull(
            category?.let { "category" to it },
            mapPackId?.let { "mapPackId" to it },
            overlays?.let { "overlays" to it },
            "rotation" to rotation,
            "sources" to sources,
            terrain?.let { "terrain" to it },
            tilt?.let { "tilt" to it },
            "zoom" to zoom,
        ).toMap(),
        "302349f2-4aec-4670-b355-92f602c9f8c6",
        "2.0.0",
    )
