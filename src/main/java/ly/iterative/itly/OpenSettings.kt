package ly.iterative.itly

/**
 * A user opened the settings.
 */
class OpenSettings : Event(
    name = "Open Settings",
    properties = emptyMap(),
    id = "a8b292b7-ae07-4558-877b-44db33530f7c",
    version = "1.0.0"
)
