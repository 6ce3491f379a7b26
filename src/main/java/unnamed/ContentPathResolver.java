/*
 * Resolves a content URI of the form /tag/path to a file. The first path segment picks a root
 * directory from the roots map, and the rest of the path is appended to that root. The result is
 * canonicalised and rejected unless it still lies inside that root. Roots must be put into the map
 * before any lookup.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Maps content URI paths to files under configured root directories.
 */
public final class ContentPathResolver {

    public final String authority;
    public final HashMap roots = new HashMap();

    public ContentPathResolver(String authority) {
        this.authority = authority;
    }

    /**
     * Both strings pass through FileProvider.a before comparing. An exact match counts as inside.
     * The appended slash stops a sibling such as /data/files2 from matching the root /data/files.
     */
    public static boolean isUnderRoot(String path, String root) {
        path = FileProvider.a(path);
        root = FileProvider.a(root);
        if (!path.equals(root) && !path.startsWith(root + "/")) {
            return false;
        } else {
            return true;
        }
    }

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // 47 is the character '/'. Searching from index 1 skips the leading slash, so
        // /images/a/b.png gives tag images and path a/b.png. A path with no second slash gives -1
        // here, and substring then throws.
        int splitIndex = encodedPath.indexOf(47, 1);
        String tag = Uri.decode(encodedPath.substring(1, splitIndex));
        String path = Uri.decode(encodedPath.substring(splitIndex + 1));

        File root = (File) this.roots.get(tag);
        if (root == null) {
            StringBuilder message = new StringBuilder();
            message.append("Unable to find configured root for ");
            message.append(uri);
            throw new IllegalArgumentException(message.toString());
        } else {
            File file = new File(root, path);

            try {
                // Canonicalising resolves segments such as .. before the containment check, so a
                // path like ../x is judged by where it really points.
                file = file.getCanonicalFile();
            } catch (IOException e) {
                StringBuilder message = new StringBuilder();
                message.append("Failed to resolve canonical path for ");
                message.append(file);
                throw new IllegalArgumentException(message.toString());
            }

            if (!isUnderRoot(file.getPath(), root.getPath())) {
                throw new SecurityException("Resolved path jumped beyond configured root");
            } else {
                return file;
            }
        }
    }
}
