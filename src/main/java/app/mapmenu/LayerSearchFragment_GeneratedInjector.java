package app.mapmenu;

/**
 * Marker type. The fragment's injection casts its generated component to this, then to MapComponent.
 */
public interface LayerSearchFragment_GeneratedInjector {
}
