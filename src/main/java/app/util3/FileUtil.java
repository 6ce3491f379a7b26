/*
 * Finds the app's data directory and the named subdirectories under it, and creates them when they
 * are missing. The directory path comes from a preference stored under the key that dataDirKey
 * supplies. When that preference is empty, the internal files directory is used, or the external
 * files directory if there is no internal one; that directory is created and its path is written
 * back so later calls reuse it. getAppDir builds on that path, getSubdir builds on getAppDir, and
 * the readers build on getSubdir. prefs and dataDirKey must be assigned before any instance method
 * runs. Static helpers cover recursive deletion, the emulated-storage check and sanitized unique
 * file names.
 */
package app.util3;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.mapbox.mapstyles.FileNameFilter;

import app.support2.PreferenceKeys;
import app.support2.SettingsStore;
import app.waypoint.util.Config;
import buffers.ByteSink;
import io.FileUtils;
import io.IoStreams;
import text.StringBuilders;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FileUtil {

    public static final Logger logger = LoggerFactory.getLogger(FileUtil.class);

    /**
     * Read once when the class initializes; the authority lookup below dereferences it, so
     * MapApplication.instance must already be set when this class is first used.
     */
    public static final MapApplication application = MapApplication.instance;
    public static final String fileProviderAuthority = application.getString(R.string.file_provider_authority);
    /**
     * Filled lazily by getDefaultDir and shared by all instances; it stays null, and the lookup is
     * retried, while no files directory is available.
     */
    public static File defaultDir = null;
    public static File storageDir = null;

    public Config pathConfig;
    public SettingsStore prefs;
    public PreferenceKeys dataDirKey;

    /**
     * Removes the named subdirectory of the data directory and everything in it, but does nothing
     * if the data directory is absent or is not a directory; a failed delete is only logged, not
     * reported to the caller.
     */
    public final void deleteSubdir(String name) {
        File appDir = this.getAppDir();
        if (appDir != null && appDir.exists() && appDir.isDirectory()) {
            File subdir = new File(appDir, name);
            if (!deleteRecursively(subdir)) {
                StringBuilder message = new StringBuilder("Could not delete directory ");
                String path = subdir.getPath();
                message.append(path);
                String text = message.toString();
                logger.warn(text);
            }
        }
    }

    /**
     * Null only when getDataDirPath yields null; by then mkdirs has already been attempted on the
     * path.
     */
    public final File getAppDir() {
        String appDir = this.getDataDirPath();
        return appDir == null ? null : new File(appDir);
    }

    /**
     * A non-empty stored preference wins, otherwise getDefaultDir is used. mkdirs runs on every
     * call and its result is ignored, so the returned absolute path may name a directory that
     * could not be created. Only the fallback case writes the path back, so a first call with no
     * preference stores the files directory path and every later call takes the stored branch.
     */
    public final String getDataDirPath() {
        String storedPath = this.prefs.getString(this.dataDirKey.getAppDirKey(), (String) null);
        boolean isEmpty = TextUtils.isEmpty(storedPath);
        File dir;
        if (!isEmpty) {
            dir = new File(storedPath);
        } else {
            dir = getDefaultDir();
        }

        if (dir != null) {
            dir.mkdirs();
            String absolutePath = dir.getAbsolutePath();
            if (isEmpty) {
                StringBuilder message = new StringBuilder("Setting default data directory: ");
                message.append(absolutePath);
                String text = message.toString();
                logger.info(text);
                this.prefs.putString(this.dataDirKey.getAppDirKey(), absolutePath);
            }

            return absolutePath;
        } else {
            return null;
        }
    }

    /**
     * Loads StylesGenerated/<styleId>.json into memory in full; for example, styleId "topo" reads
     * topo.json. Open or read errors propagate as IOException.
     */
    public final byte[] readGeneratedStyle(String styleId) throws IOException {
        String fileName = StringBuilders.concat(styleId, ".json");
        File file = new File(this.getSubdir("StylesGenerated"), fileName);
        FileInputStream in = null;

        try {
            in = FileUtils.openInputStream(file);
            ByteSink buffer = new ByteSink();
            IoStreams.copy(in, buffer);
            byte[] bytes = buffer.toByteArray();
            return bytes;
        } finally {
            // Runs whether the copy succeeds or throws, so the stream is not left open.
            IoStreams.closeQuietly(in);
        }
    }

    /**
     * Logs and returns null when the photos subdirectory is missing or is not a directory;
     * otherwise returns the entries that the filter accepts.
     */
    public final File[] getPhotoFiles() {
        File photosDir = getSubdir("photos");
        if (photosDir != null && photosDir.exists()) {
            if (!photosDir.isDirectory()) {
                logger.error("Internal photos file is not a directory.");
                return null;
            } else {
                return photosDir.listFiles(new FileNameFilter(7));
            }
        } else {
            logger.error("Unable to locate internal photos directory.");
            return null;
        }
    }

    /**
     * Makes sure both the data directory and the named child exist as directories: a missing one
     * is created, and a plain file at either path is deleted and replaced by a directory. The
     * child is returned even if its mkdirs fails; null is returned only when the data directory
     * path is null or it still is not a directory after these steps.
     */
    public final File getSubdir(String name) {
        File appDir = this.getAppDir();
        if (appDir == null) {
            logger.error("getAppDir returned null, that should not happen");
            return null;
        } else {
            if (!appDir.exists()) {
                appDir.mkdirs();
            } else if (appDir.exists() && appDir.isFile()) {
                appDir.delete();
                appDir.mkdirs();
            }

            if (appDir.exists() && appDir.isDirectory()) {
                File subdir = new File(appDir, name);
                if (subdir.exists() && subdir.isFile()) {
                    subdir.delete();
                    subdir.mkdirs();
                }

                if (!subdir.exists()) {
                    subdir.mkdirs();
                }

                return subdir;
            } else {
                StringBuilder message = new StringBuilder("App dir (");
                String path = appDir.getAbsolutePath();
                message.append(path);
                message.append(") does not exist and could not be created, cannot get subdir");
                String text = message.toString();
                logger.error(text);
                return null;
            }
        }
    }

    /**
     * Prefers the internal files directory and tries the external files directory only when the
     * internal one is null.
     */
    public static File getDefaultDir() {
        if (defaultDir == null) {
            Context context = application;
            defaultDir = context.getFilesDir();
            if (defaultDir == null) {
                defaultDir = context.getExternalFilesDir((String) null);
            }
        }

        return defaultDir;
    }

    /**
     * Works depth first: children are removed before the directory itself because File.delete does
     * not remove a non-empty directory. A plain file skips the loop and is simply deleted. Only
     * the final delete's result is returned, and any child left behind makes it false because the
     * directory stays non-empty.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir.isDirectory()) {
            dir.getPath();
            String[] fileNames = dir.list();
            // list() gives null when the directory cannot be read, and then only the final delete
            // is tried.
            if (fileNames != null) {
                File child;
                for (String fileName : fileNames) {
                    child = new File(dir, fileName);
                    if (child.isDirectory()) {
                        deleteRecursively(child);
                    } else if (!child.delete()) {
                        child.getPath();
                    }
                }
            }
        }

        dir.getPath();
        return dir.delete();
    }

    /**
     * Exceptions from the platform check, including one for a null path, are logged and the
     * storage is reported as not emulated.
     */
    public static boolean isEmulatedStorage(File dir) {
        try {
            return Environment.isExternalStorageEmulated(dir);
        } catch (IllegalArgumentException | NullPointerException e) {
            String message = "Unable to determine if external storage is emulated.";
            logger.error(message, e);
            return false;
        }
    }

    /**
     * Builds a name that does not yet exist in dir: the text is sanitized, runs of underscores are
     * collapsed, the result is shortened so the full path fits in 260 characters, and the suffix
     * is appended. If that name is taken, the method recurses with index + 1, so index 0 adds no
     * number part and later attempts add the index wrapped in parentheses.
     */
    public static String uniqueFileName(File dir, String text, String extension, int index) {
        String numberPart = index > 0 ? StringBuilders.wrapNumber(index, "(", ")") : "";
        String suffix = StringBuilders.concatThree(numberPart, ".", extension);
        StringBuilder builder = new StringBuilder(text.length());

        int codePoint;
        // Steps by code point so that a surrogate pair is appended whole; the switch tests only
        // its first char, which is neither a letter nor ASCII, so such characters are kept.
        for (int offset = 0; offset < text.length(); offset = Character.charCount(codePoint) + offset) {
            codePoint = text.codePointAt(offset);
            char ch = text.charAt(offset);

            // Keep letters, digits, non-ASCII and a set of safe punctuation; replace everything else
            switch (ch) {
                case 32:
                case 33:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 43:
                case 44:
                case 45:
                case 59:
                case 61:
                case 64:
                case 91:
                case 93:
                case 94:
                case 95:
                case 96:
                case 123:
                case 125:
                case 126:
                    builder.appendCodePoint(codePoint);
                    continue;
                default:
                    // Only ASCII characters that are neither letters nor digits become
                    // underscores; anything above 127 is kept.
                    if (!Character.isLetterOrDigit(ch) && codePoint <= 127) {
                        builder.append("_");
                        continue;
                    }
                    builder.appendCodePoint(codePoint);
                    continue;
            }
        }

        // Merges the underscores produced by neighbouring replaced characters, so three in a row
        // become one.
        String cleaned = builder.toString().replaceAll("_+", "_");
        String name = cleaned;
        // Reserves room for the directory path, one separator and the suffix. For example, a
        // 200-character directory and a 4-character suffix reserve 205, so a 100-character cleaned
        // name (305 in total) is cut to 55.
        int reserved = dir.getPath().length() + 1 + suffix.length();
        int totalLength = cleaned.length() + reserved;
        if (totalLength > 260) {
            name = cleaned.substring(0, 260 - reserved);
        }

        name = StringBuilders.concat(name, suffix);
        File candidate = new File(dir, name);
        // The retry re-sanitizes the original text with the next index until an unused name is
        // found.
        if (candidate.exists()) {
            return uniqueFileName(dir, text, extension, index + 1);
        } else {
            return name;
        }
    }

    /**
     * Returns true when no path is stored, because getDataDirPath will then pick the default;
     * otherwise returns true when the stored directory was created now or already exists.
     */
    public final boolean ensureDataDir() {
        String storedPath = this.prefs.getString(this.dataDirKey.getAppDirKey(), (String) null);
        if (TextUtils.isEmpty(storedPath)) {
            return true;
        }

        File dir = new File(storedPath);
        return dir.mkdirs() || dir.exists();
    }
}
