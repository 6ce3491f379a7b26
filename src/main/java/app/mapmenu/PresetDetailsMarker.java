package app.mapmenu;

/**
 * Declares no members; implementing types are only tagged by it.
 */
public interface PresetDetailsMarker {
}
