// Stand-in for the Zendesk Support SDK (not served here): turns a content or file uri into a file the app can read, copying content into the cache folder.
package zendesk.core;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaFileResolver {
    private final Context context;
    public MediaFileResolver(Context context) { this.context = context; }
    public File resolve(Uri uri, String name) {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out;
        } catch (Exception e) {
            return null;
        }
    }
}
