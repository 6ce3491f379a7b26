package app.details;

/**
 * Marker type. The fragment's injection casts its generated component to this, then to MapComponent.
 */
public interface MapDownloadDetails_GeneratedInjector {
}
