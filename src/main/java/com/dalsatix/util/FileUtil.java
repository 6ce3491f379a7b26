package com.dalsatix.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.annotations.CacheKey;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;

/**
 * Holds the app data directory logic and file naming helpers. The directory caches are static, so
 * every instance shares them.
 */
@Singleton
public class FileUtil {

    public static final Logger logger = LogUtil.getLogger(FileUtil.class);

    /**
     * Resolved when the class loads, so the application instance must exist before anything
     * touches FileUtil.
     */
    public static final MapApplication app = MapApplication.getInstance();

    public static final String PROVIDER_AUTHORITY = app.getString(R.string.file_provider_authority);

    /**
     * Filled on the first call to defaultAppDir and kept for the life of the process.
     */
    public static File appDirCache = null;

    /**
     * Stays null until a matching external directory is found; until then each call to
     * externalAppDir looks again.
     */
    public static File externalAppDirCache = null;

    public UserData userData = new UserData();

    /**
     * Set by FileUtil_MembersInjector after construction. getAppDirPath and everything built on it
     * need both fields in place.
     */
    public SettingsController settingsController;

    public SettingsKeys settingsKeys;

    /**
     * Names of the user data files and directories kept in the app directory.
     */
    public class UserData {

        /**
         * Names are relative to the app dir, so renaming one points the app away from data already
         * on disk.
         */
        public static final String PHOTOS_DIR = "photos";
        public static final String EXPORT_DIR = "exports";
        public static final String ENDEAVORS = "activities.json";
        public static final String MAP_SOURCESV2 = "mapsourcesV2.json";
        public static final String MAP_ACTIVITYV2 = "mapactivityv2.json";
        public static final String SAVED_ITEMS_DIR = "SavedItems";
        public static final String SAVED_MAPS_DIR = "SavedMaps";
        public static final String STYLES_DOWNLOADED_DIR = "StylesDownloaded";
        public static final String STYLES_GENERATED_DIR = "StylesGenerated";
        public static final String STYLES_MERGED_DIR = "StylesMerged";

        public static final String VALHALLA_TILES_DIR = "ValhallaTiles";

        public static final String LOGS_DIR = "logs";

        /**
         * The order here is the order of the paths returned by all and copyableDirs.
         */
        public final List<String> dirNames = Arrays.asList(
                PHOTOS_DIR,
                EXPORT_DIR,
                SAVED_MAPS_DIR,
                LOGS_DIR,
                SAVED_ITEMS_DIR,
                STYLES_DOWNLOADED_DIR,
                STYLES_GENERATED_DIR,
                STYLES_MERGED_DIR,
                VALHALLA_TILES_DIR);

        public List<String> all() {
            // getAppDirPath may write the default directory into settings as a side effect.
            String appDir = getAppDirPath();
            List<String> ud = new ArrayList<>();
            for (String dir : dirNames) {
                ud.add(appDir + "/" + dir);
            }
            return ud;
        }

        /**
         * Return a list of user data directories to copy to a new location (when moving the directory)
         * This will exclude the log directory.
         */
        public List<String> copyableDirs() {
            String appDir = getAppDirPath();
            List<String> ud = new ArrayList<>();
            for (String dir : dirNames) {
                // Compared without case, so "Logs" is skipped as well.
                if (!dir.equalsIgnoreCase(UserData.LOGS_DIR)) {
                    ud.add(appDir + "/" + dir);
                }
            }
            return ud;
        }

        /**
         * Returns a file filter that takes the objects inside the old directory,
         * except for the log directory.
         *
         * @return FileFilter Object to be sent to the traversal function to filter out files.
         */
        public FileFilter directoryMoveFilter() {
            return (filePath) -> {
                // Only a path with a whole "logs" segment is rejected, so names such as "catalogs"
                // are kept.
                String path = filePath.toURI().getPath();
                return !path.contains("/" + LOGS_DIR + "/");
            };
        }

    }

    @Inject
    public FileUtil() {}


    /**
     * Determines if the filename will be unique when sanitized and apply
     * recursively with incrementing suffix if needed.
     *
     * @param suffix used to generate unique filename
     * @param base the base filename used in generation
     * @param extension is used in generation
     * @param uriPath used in checking whether filename is unique
     * @return uniqueFileName
     */
    public static String sanitizedUniqueFileName(int suffix, String base, String extension, File uriPath) {
        String name;
        // Suffix 0 gives no marker. Suffix 2 with extension "gpx" gives "(2).gpx", which is
        // appended after the base.
        String suffixString = suffix > 0 ? "(" + suffix + ")" : "";
        name = suffixString + "." + extension;

        StringBuilder safeBase = new StringBuilder(base.length());
        for (int offset = 0; offset < base.length(); ) {
            final int codePoint = base.codePointAt(offset);
            // Only the first UTF-16 unit is compared to ASCII. Any code point above 127, surrogate
            // pairs included, is kept whole.
            final char ascii = base.charAt(offset);
            boolean isSafe = (Character.isLetterOrDigit(ascii) ||
                    codePoint > 127 ||
                    ascii == ' ' ||
                    ascii == '!' ||
                    ascii == ';' ||
                    ascii == '=' ||
                    ascii == '@' ||
                    ascii == '[' ||
                    ascii == '{' ||
                    ascii == '}' ||
                    ascii == '~');
            // These ASCII punctuation marks are kept too. Everything else, such as '/', ':', '.',
            // '*' or '?', becomes '_'.
            switch (ascii) {
                case ']':
                case '^':
                case '_':
                case '`':
                case '#':
                case '$':
                case '%':
                case '&':
                case '\'':
                case '(':
                case ')':
                case '+':
                case ',':
                case '-':
                    isSafe = true;
                    break;
            }
            if (!isSafe) {
                safeBase.append("_");
            } else {
                safeBase.appendCodePoint(codePoint);
            }
            // Steps one char, or two for a surrogate pair, so pairs are never split.
            offset += Character.charCount(codePoint);
        }

        // Runs of underscores, original or substituted, shrink to one: "a//b" becomes "a_b".
        String filename = safeBase.toString().replaceAll("_+", "_");

        int pathLength = uriPath.getPath().length();
        int nameLength = name.length();

        // Trim the base name so that the whole path stays within 260 characters.
        int totalLengthBytes = pathLength + nameLength + 1;
        // Example: a 20-char directory path, plus "(1).gpx" (7), plus the separator gives 28. That
        // leaves at most 232 chars for the base.
        if (totalLengthBytes + filename.length() > 260) {
            filename = filename.substring(0, 260 - totalLengthBytes);
        }

        filename = filename + name;

        // The name is only known to be free at the time of this check; nothing is created here.
        File file = new File(uriPath, filename);
        if (!file.exists()) return filename;
        // Starts again from the raw base, so each attempt re-sanitizes and re-trims with the
        // longer suffix.
        return sanitizedUniqueFileName(suffix + 1, base, extension, uriPath);
    }

    /**
     * Recursively delete everything in dir.
     * If a file is not deleted it is silently ignored.
     *
     * @param dir
     * @return If the directory was deleted entirely.
     */
    public static boolean deleteRecursively(File dir) {
        // Children go first because File.delete fails on a directory that still has entries.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    File file = new File(dir, child);
                    if (file.isDirectory()) {
                        // Failures inside the subtree are ignored; they surface only as the final
                        // delete of dir failing.
                        deleteRecursively(file);
                    } else {
                        file.delete();
                    }
                }
            }
        }

        return dir.delete();
    }

    /**
     * @param dir where the file will reside
     * @param baseName the base used to determine the filename
     * @param extension the extension used in creation of filenames and appended before returning
     * @return Unique filename; duplicates get a number in parentheses before the extension IE: file(1).gpx
     */
    public static synchronized String buildUniqueFileName(File dir, String baseName, String extension) {
        // Synchronized serializes callers in this process, but the name is not reserved; a caller
        // must create the file to claim it.
        return sanitizedUniqueFileName(0, baseName, extension, dir);
    }

    /**
     * If this directory does not exist, it will be created. If it does exist, it will be checked to
     * make certain it is a directory.
     *
     * @param dir
     * @return true if the directory exists, false if it didn't exist and could not be created or
     *     otherwise failed the checks.
     */
    public static boolean ensureDirectoryExists(File dir) {
        if (dir != null && dir.exists() && dir.isDirectory()) return true;
        // An existing plain file at this path makes mkdirs return false.
        return dir.mkdirs();
    }

    /**
     * Provides a file uri for sharing.
     *
     * @param file the exported file
     * @return content uri from the exports provider, or a plain file uri if that fails
     */
    public static Uri exportedFileUri(File file) {
        Uri uri;
        try {
            String authority =
                    "com.dalsatix."
                            + MapApplication.getAuthorityPrefix()
                            + ".providers.exports";

            uri = FileProvider.getUriForFile(app, authority, file);
        } catch (Exception e) {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Get free space in *bytes* on a file system.
     */
    public static long getFreeSpace(final String sdCardPath) {
        final StatFs stat = new StatFs(sdCardPath);
        final long availableBlocks = stat.getFreeBlocksLong();
        final long blockSize = stat.getBlockSizeLong();
        // Multiplied as long. For example, 4096-byte blocks × 1,000,000 free blocks =
        // 4,096,000,000 bytes, which is beyond int range.
        return blockSize * availableBlocks;
    }

    /**
     * Returns true if the storage state of the directory is reported as mounted or unknown.
     *
     * @param directory
     * @return True if the directory is mounted or its state is unknown; false otherwise.
     */
    public static boolean isStorageDirAvailable(File directory) {
        String state = EnvironmentCompat.getStorageState(directory);
        // An unknown state is treated as usable, not as missing.
        return state.equals(Environment.MEDIA_MOUNTED) || state.equals(Environment.MEDIA_UNKNOWN);
    }

    @Nullable
    public File defaultAppDir() {
        if (appDirCache == null) {
            // Uses the internal files dir first, and the external files dir only when that is
            // null. The first result is cached.
            appDirCache = app.getFilesDir();
            if (appDirCache == null) {
                appDirCache = app.getExternalFilesDir(null);
            }
        }
        return appDirCache;
    }

    /**
     * Deletes the offline tile caches: the "<key>.cache.<type>" files that MapSourceCacheManager
     * keeps in SavedMaps for sources that are not downloaded. Downloaded map files stay.
     */
    public void clearOfflineCache() {
        File savedMaps = getSubDirInAppDir("SavedMaps");
        File[] files = savedMaps == null ? null : savedMaps.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.getName().contains(".cache.") && !f.delete()) {
                logger.warn("Could not delete cache file " + f.getPath());
            }
        }
    }

    /** Bytes held by the offline tile caches that clearOfflineCache deletes. */
    public long getOfflineCacheSize() {
        File savedMaps = getSubDirInAppDir("SavedMaps");
        File[] files = savedMaps == null ? null : savedMaps.listFiles();
        long size = 0;
        if (files != null) {
            for (File f : files) {
                if (f.getName().contains(".cache.")) {
                    size += f.length();
                }
            }
        }
        return size;
    }

    public void deleteSubDirInAppDir(String dir) {
        File appDir = getAppDir();
        if (appDir == null) {
            return;
        }
        if (appDir.exists() && appDir.isDirectory()) {
            File toDelete = new File(appDir, dir);
            // A failed delete is only logged; callers get no signal.
            if (!deleteRecursively(toDelete)) {
                logger.warn("Could not delete directory " + toDelete.getPath());
            }
        }
    }

    @Nullable
    public File externalAppDir() {
        if (externalAppDirCache == null) {
            // Entries can be null for storage that is not currently available; the filter skips
            // them.
            File[] files = ContextCompat.getExternalFilesDirs(app, null);
            try {
                // Takes the first entry that is on non-emulated storage and is mounted or of
                // unknown state.
                Arrays.stream(files)
                        .filter(
                                (f) ->
                                        f != null
                                                && !isExternalStorageEmulated(f)
                                                && isStorageDirAvailable(f))
                        .findFirst()
                        .ifPresent(
                                (f) -> {
                                    externalAppDirCache = f;
                                });
            } catch (NullPointerException e) {
                logger.info("External files dir is null");
            }
        }
        return externalAppDirCache;
    }

    /**
     * Returns the configuration value stored in the settings under name, or an empty string when none is set.
     */
    public String getConfigurationValue(String name) {
        String value = settingsController.getString(name, "");
        return value == null ? "" : value;
    }

    /**
     * Get the user-specified data directory, or the default one if none is set.
     *
     * @return File object representing the app dir, or null if no directory is available
     */
    public File getAppDir() {
        String appDirPath = getAppDirPath();
        return appDirPath == null ? null : new File(appDirPath);
    }

    /**
     * Directory of the map source report caches, the app directory (MapSourceReporter keeps its
     * report cache there too).
     */
    public String getMapSourceErrorCachePath() {
        return getAppDirPath();
    }

    public String getAppDirPath() {
        // A missing or empty setting means "use the default". That default is then written back,
        // so later reads see it as set.
        String appDir = settingsController.getString(settingsKeys.KEY_APP_DIR(), null);
        boolean useDefaultDir = TextUtils.isEmpty(appDir);
        File customDir = appDir != null ? new File(appDir) : null;
        File dir = useDefaultDir ? defaultAppDir() : customDir;
        if (dir != null) {
            // The mkdirs result is ignored, so the path is returned even when the directory could
            // not be created.
            dir.mkdirs();
            appDir = dir.getAbsolutePath();
            if (useDefaultDir) {
                // Directory wasn't set before, fill it with the default.
                String message = "Setting default data directory: " + appDir;
                logger.info(message);
                settingsController.putString(settingsKeys.KEY_APP_DIR(), appDir);
            }
            return appDir;
        }
        // Only reached when the setting is empty and no default directory is available.
        return null;
    }

    /**
     * Get the public directory for photos.
     *
     * @return File object representing the directory, or null if it could not be created.
     */
    @Nullable
    @Deprecated
    public File getExternalPhotosDir() {
        File f = null;
        try {
            // This is the public pictures directory, not a folder under the app dir.
            File photosDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GaiaGPS");
            if (ensureDirectoryExists(photosDir)) {
                return photosDir;
            }
            return f;
        } catch (Exception e) {
            logger.error("Failed to get external storage public directory.", e);
            return null;
        }
    }

    public byte[] getFallbackGlyphs() {
        // Returns an empty array if reading the raw resource fails.
        return IOUtils.readFullyAndClose(app.getResources().openRawResource(R.raw.glyphs_fallback));
    }

    public byte[] getGeneratedStyle(@CacheKey String urlOrKey) throws IOException {
        File mergedStylesDir = getSubDirInAppDir(UserData.STYLES_GENERATED_DIR);
        // The key is used directly as the file name with ".json" appended; a missing file throws
        // IOException.
        File cachedFile = new File(mergedStylesDir, urlOrKey + ".json");
        return FileUtils.readFileToByteArray(cachedFile);
    }

    /** The generated style of the key as a stream; a missing file throws IOException. */
    public InputStream getGeneratedStyleInputStream(@CacheKey String urlOrKey) throws IOException {
        return new ByteArrayInputStream(getGeneratedStyle(urlOrKey));
    }

    @Nullable
    public File[] getLargePhotos() {
        File dir = getSubDirInAppDir(UserData.PHOTOS_DIR);
        if (dir == null || !dir.exists()) {
            logger.error("Unable to locate internal photos directory.");
            return null;
        }
        if (!dir.isDirectory()) {
            logger.error("Internal photos file is not a directory.");
            return null;
        }
        // Lists regular files only; nested directories are skipped.
        return dir.listFiles(file -> file.isFile());
    }

    /**
     * Return the given directory under the app files directory. Creates
     * the directory if it doesn't exist
     *
     * @param subdir
     * @return the directory, or null if the app dir is not available
     */
    @Nullable
    public File getSubDirInAppDir(String subdir) {
        File app = getAppDir();
        if (app == null) {
            logger.error("getAppDir returned null, that should not happen");
            return null;
        }
        // A plain file occupying the app dir path is deleted and replaced by a directory.
        if (!app.exists()) {
            app.mkdirs();
        } else if (app.exists() && app.isFile()) {
            app.delete();
            app.mkdirs();
        }
        if (!app.exists() || !app.isDirectory()) {
            logger.error(
                    "App dir (" + app.getAbsolutePath()
                            + ") does not exist and could not be created, cannot get subdir");
            return null;
        }
        File subdirectory = new File(app, subdir);
        // The same replacement applies to the subdirectory. The final mkdirs is unchecked, so the
        // returned File may not exist.
        if (subdirectory.exists() && subdirectory.isFile()) {
            subdirectory.delete();
            subdirectory.mkdirs();
        }
        if (!subdirectory.exists()) {
            subdirectory.mkdirs();
        }
        return subdirectory;
    }

    /**
     * Return the given directory under the cache directory. Creates
     * the directory if it doesn't exist
     *
     * @param subdir
     * @return the directory, or null if the cache dir is not available
     */
    public File getSubDirInCacheDir(String subdir) {
        File cacheDir = app.getCacheDir();
        if (cacheDir == null) {
            logger.error("getCacheDir returned null, that should not happen");
            return null;
        }
        // Same recovery as getSubDirInAppDir, applied to the app cache directory.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        } else if (cacheDir.exists() && cacheDir.isFile()) {
            cacheDir.delete();
            cacheDir.mkdirs();
        }
        if (!cacheDir.exists() || !cacheDir.isDirectory()) {
            logger.error(
                    "App dir (" + cacheDir.getAbsolutePath()
                            + ") does not exist and could not be created, cannot get subdir");
            return null;
        }
        File subdirectory = new File(cacheDir, subdir);
        if (subdirectory.exists() && subdirectory.isFile()) {
            subdirectory.delete();
            subdirectory.mkdirs();
        }
        if (!subdirectory.exists()) {
            subdirectory.mkdirs();
        }
        return subdirectory;
    }

    public boolean isExternalAppDir() {
        String appDir = getAppDirPath();
        Context mainActivity = app.getMainActivity();
        // True when the app dir differs from the activity's files dir or lies outside
        // /data/user/0/. Without a main activity, only the path pattern decides.
        return appDir != null && (
                        (mainActivity != null
                                && !mainActivity.getFilesDir().getAbsolutePath().equals(appDir))
                                || !appDir.matches("/data/user/0/.*")
        );
    }

    public boolean isExternalStorageEmulated(File dir) {
        try {
            // Any failure here is reported as not emulated.
            return Environment.isExternalStorageEmulated(dir);
        } catch (IllegalArgumentException | NullPointerException e) {
            logger.error("Unable to determine if external storage is emulated.", e);
        }
        return false;
    }

    /**
     * True if any of the app's external files directories is not on emulated storage.
     */
    public boolean isSdCardAvailable() {
        // True as soon as one external files dir is not emulated.
        File[] files = ContextCompat.getExternalFilesDirs(app, null);
        for (File f : files) {
            if (f != null && !isExternalStorageEmulated(f)) return true;
        }
        return false;
    }

    public boolean isValidAppDir() {
        String appDir = settingsController.getString(settingsKeys.KEY_APP_DIR(), null);
        // Empty means the default dir will be used, which needs no check here.
        if (TextUtils.isEmpty(appDir)) {
            return true;
        }
        File dir = new File(appDir);
        // mkdirs is true only when it created something; exists covers a path that is already
        // there.
        return dir.mkdirs() || dir.exists();
    }

    @Nullable
    public String mapboxDatabasePath() {
        // Always under the default dir, never the user-chosen app dir, e.g.
        // "<default>/.mapbox/map_data/map_data.db".
        File privateSDCardFile = defaultAppDir();
        if (privateSDCardFile == null) {
            return null;
        }
        File mapboxPrivateDirectory = new File(privateSDCardFile + "/.mapbox/map_data");
        if (!mapboxPrivateDirectory.exists()) {
            mapboxPrivateDirectory.mkdirs();
        }
        return mapboxPrivateDirectory + "/map_data.db";
    }

    @Nullable
    public String mapboxDatabasePathOld() {
        File privateSDCardFile = defaultAppDir();
        if (privateSDCardFile == null) {
            return null;
        } else {
            // Builds the path only; nothing is created or checked.
            return privateSDCardFile + "/mbgl-offline.db";
        }
    }

    /**
     * Utility function to, based on the given path, return the name of the storage device
     * it is on.
     *
     * @param path
     * @return display name of the storage
     */
    public String prettyName(File path) {
        String name = path.getAbsolutePath();
        File defaultDir = defaultAppDir();
        if (name == null) {
            return null;
        } else if (defaultDir != null
                && defaultDir.getAbsolutePath().indexOf(name) == 0) {
            return app.getString(R.string.internal_storage);
        }
        // indexOf > 0 requires the marker to appear after the start of the path.
        if (name.indexOf("extSdCard") > 0) {
            return app.getString(R.string.sd_card);
        }
        if (name.indexOf("Android/") > 0) {
            // Cuts at the first marker: "/storage/ABCD-1234/Android/data/x" becomes
            // "/storage/ABCD-1234/".
            return name.substring(0, name.indexOf("Android/"));
        } else if (name.indexOf("au.") > 0) {
            return name.substring(0, name.indexOf("au."));
        } else if (name.indexOf("com.") > 0) {
            return name.substring(0, name.indexOf("com."));
        }
        return name;
    }
}
