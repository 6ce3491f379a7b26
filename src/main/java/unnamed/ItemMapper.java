/*
 * A single Function whose mapping is picked by the type code given at construction. Each case
 * casts the input to the type that code expects and maps it: dereferencing a weak reference,
 * streaming a waypoint's child rows or a list, getting a photo's full-size file, a map source's
 * cache key or a polyline's coordinates, or building element models from maps. An input of the
 * wrong type for the code fails with ClassCastException.
 */
package unnamed;

import android.net.Uri;

import com.dalsatix.elements.models.ElementMetadataModel;
import com.dalsatix.elements.models.ElementWebsiteModel;
import com.dalsatix.export.ExportFileWriter;
import com.dalsatix.locations.Photo;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationOptions;
import com.dalsatix.mapbox.interaction.SegmentedLine;
import com.dalsatix.maps.MapSource;
import com.dalsatix.search.repositories.SearchRepository;
import com.dalsatix.util.OnTrimMemoryListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.slf4j.Logger;

public final class ItemMapper implements Function {
    public final int type;


    public ItemMapper(int type) {
        this.type = type;
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        // Codes 1 and 3 map the same way, as do codes 2 and 4. Any code other than 0 to 9 falls to
        // the default case, which wraps a Map in an ElementMetadataModel.
        switch (this.type) {
            case 0:
                // Returns null once the referent has been cleared, so the resulting values can
                // contain nulls.
                return (OnTrimMemoryListener) ((WeakReference) input).get();
            case 1:
                Logger exportLogger = ExportFileWriter.logger;
                return ((Waypoint) input).getChildRows().stream();
            case 2:
                return ((Photo) input).getFullSizeFile();
            case 3:
                Logger exportLogger2 = ExportFileWriter.logger;
                return ((Waypoint) input).getChildRows().stream();
            case 4:
                return ((Photo) input).getFullSizeFile();
            case 5:
                return ((MapSource) input).getCacheKey();
            case 6:
                Logger lineLogger = SegmentedLine.LOGGER;
                return ((CustomPolylineAnnotationOptions) input).getGeometry().coordinates();
            case 7:
                return ((List) input).stream();
            case 8:
                Logger lineLogger2 = SegmentedLine.LOGGER;
                return ((CustomPolylineAnnotationOptions) input).getGeometry().coordinates().stream();
            case 9:
                Logger searchLogger = SearchRepository.logger;
                // Expects an entry whose key is a String and whose value is a Map holding link and
                // text strings.
                Map.Entry entry = (Map.Entry) input;
                ElementWebsiteModel elementWebsiteModel = null;
                try {
                    String key = (String) entry.getKey();
                    Map map = (Map) entry.getValue();
                    String link = (String) map.get("link");
                    String text = (String) map.get("text");
                    // If either link or text is missing, the result is null rather than a model. A
                    // failed cast or parse inside the try is logged and swallowed, and also yields
                    // null.
                    if (link != null && text != null) {
                        elementWebsiteModel = new ElementWebsiteModel(key, Uri.parse(link), text);
                    }
                } catch (Exception e) {
                    SearchRepository.logger.error("Failed to parse website from OSM region model.", e);
                }
                return elementWebsiteModel;
            default:
                Map metadata = (Map) input;
                return new ElementMetadataModel(metadata);
        }
    }
}
