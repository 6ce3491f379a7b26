package app.support2;

/**
 * Marker type. PerformancePreferenceBase casts its component to this, then to MapComponent, so
 * both casts must hold.
 */
public interface PerformanceEntryPoint {

}
