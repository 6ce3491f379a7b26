package app.maneuver;

/**
 * Marker type. The service's injection casts its generated component to this, then to MapServicesImpl.
 */
public interface ServiceComponent {
}
