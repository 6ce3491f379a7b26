package app.mapmenu

/**
 * Which of the map menu's two source lists a section shows: the sources on the map, or the ones
 * that can be added.
 */
enum class SectionType {
    VISIBLE,
    AVAILABLE,
}
