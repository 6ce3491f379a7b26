// Stand-in for Zendesk Belvedere (not served here): the file store: files kept under the app's cache folder.
package zendesk.belvedere;

import android.content.Context;
import android.net.Uri;
import java.io.File;

public class Belvedere {
    private final Context context;
    private Belvedere(Context context) { this.context = context; }
    public static Belvedere from(Context context) { return new Belvedere(context.getApplicationContext()); }
    public MediaResult getFile(String directory, String name) {
        File dir = new File(new File(context.getCacheDir(), "belvedere"), directory);
        return dir.isDirectory() || dir.mkdirs() ? new MediaResult(Uri.fromFile(new File(dir, name)), name) : null;
    }
}
