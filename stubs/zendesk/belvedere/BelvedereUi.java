// Stand-in for Zendesk Belvedere (not served here): the image stream's builder, which keeps the choices made on it.
package zendesk.belvedere;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class BelvedereUi {
    public static ImageStreamBuilder imageStream(Context context) { return new ImageStreamBuilder(context); }

    public static class ImageStreamBuilder {
        public final Context context;
        public boolean camera, fullScreenOnly, documentsMultiple;
        public String documentType;
        public final List<MediaResult> selectedItems = new ArrayList<>();
        public int[] touchableItems = new int[0];
        ImageStreamBuilder(Context context) { this.context = context; }
        public ImageStreamBuilder withCameraIntent() { camera = true; return this; }
        public ImageStreamBuilder withDocumentIntent(String type, boolean allowMultiple) { documentType = type; documentsMultiple = allowMultiple; return this; }
        public ImageStreamBuilder withSelectedItems(List<MediaResult> items) { selectedItems.clear(); selectedItems.addAll(items); return this; }
        public ImageStreamBuilder withTouchableItems(int... ids) { touchableItems = ids; return this; }
        public ImageStreamBuilder withFullScreenOnly(boolean fullScreenOnly) { this.fullScreenOnly = fullScreenOnly; return this; }
    }
}
