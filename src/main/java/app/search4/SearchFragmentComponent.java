package app.search4;

/**
 * Marker type. The fragment's injection casts its generated component to this, then to MapComponent.
 */
public interface SearchFragmentComponent {
}
