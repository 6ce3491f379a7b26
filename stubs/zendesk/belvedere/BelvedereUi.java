// Stand-in for Zendesk Belvedere (not served here): the image stream's builder, which keeps the choices made on it.
package zendesk.belvedere;

import android.content.Context;
import java.util.List;

public class BelvedereUi {
    /**
     * This stub drops the context and its builder only records each choice in public fields, while
     * Belvedere's builder uses the context to build the chosen media intents.
     */
    public static ImageStreamBuilder imageStream(Context context) { return new ImageStreamBuilder(); }

    public static class ImageStreamBuilder {
        public boolean camera, fullScreenOnly, multipleDocuments;
        public String documentType;
        public List<MediaResult> selectedItems;
        public int[] touchableItems;
        public ImageStreamBuilder withCameraIntent() { camera = true; return this; }
        public ImageStreamBuilder withDocumentIntent(String type, boolean allowMultiple) { documentType = type; multipleDocuments = allowMultiple; return this; }
        public ImageStreamBuilder withSelectedItems(List<MediaResult> items) { selectedItems = items; return this; }
        public ImageStreamBuilder withTouchableItems(int... ids) { touchableItems = ids; return this; }
        public ImageStreamBuilder withFullScreenOnly(boolean fullScreenOnly) { this.fullScreenOnly = fullScreenOnly; return this; }
    }
}
