// Stand-in for Zendesk Belvedere (not served here): the file store: files kept under the app's cache folder.
package zendesk.belvedere;

import android.content.Context;
import android.net.Uri;
import java.io.File;

public class Belvedere {
    private final Context context;
    private Belvedere(Context context) { this.context = context.getApplicationContext(); }
    public static Belvedere from(Context context) { return new Belvedere(context); }
    public MediaResult getFile(String directory, String name) {
        File dir = new File(new File(context.getCacheDir(), "belvedere"), directory);
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        File file = new File(dir, name);
        return new MediaResult(file, Uri.fromFile(file), name, null);
    }
}
