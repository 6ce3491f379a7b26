/*
 * Stores map tile image bytes as files under a SavedMaps directory in the app directory, with each
 * instance's key as the first path component, giving key/zoom/x/y. Reads, existence checks and
 * deletes try the plain path first and fall back to the same path with "_png" appended, while
 * writes use only the plain path. The iterator walks every file under the key directory and
 * rebuilds tile coordinates from the path. ready reflects the external storage state at
 * construction, writable is only stored and returned, and initialize and deinitialize do nothing.
 */
package com.dalsatix.maps;

import android.os.Environment;

import com.nutiteq.components.MapTile;
import com.dalsatix.MapApplication;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.IOUtils;
import com.dalsatix.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;

public class LocalFileCache implements LocalCache {
    private static final Logger log = LogUtil.getLogger(LocalFileCache.class);

    /**
     * Absolute base directory, and every tile path is resolved relative to it.
     */
    private String mCacheDir;
    /**
     * Set only in the constructor: true when external storage is mounted, whether read-write or
     * read-only.
     */
    private boolean ready;
    private boolean writable = true;
    private String cacheKey;

    /**
     * Records the directory and checks storage, but creates no directories.
     */
    private LocalFileCache(String cacheDir, String cacheKey) {
        mCacheDir = cacheDir;

        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED) && !state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            log.warn(getClass().getName() + ": Failed to initialize tilecache. (SD Card not available)");
            ready = false;
            return;
        }
        ready = true;
    }

    public LocalFileCache(String key) {
        this(MapApplication.getInstance().getFileUtil().getSubDirInAppDir("SavedMaps").getAbsolutePath(), key);
        // Assigned only after this(...) returns, since Java allows no statement before that call.
        cacheKey = key;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void deinitialize() {
    }

    @Override
    public void cache(int zoom, int x, int y, byte[] data) {
        // Example: key "area1", zoom 12, x 2048, y 1360 writes mCacheDir/area1/12/2048/1360 with
        // no suffix.
        String cacheableKey = getFilePath(cacheKey, zoom, x, y);
        File cacheFile = new File(mCacheDir, cacheableKey);
        // Parent directories are made on demand, and the result of mkdirs is not checked. If they
        // are still missing, opening the stream below throws an IOException.
        if (!cacheFile.getParentFile().exists()) {
            synchronized (this) {
                cacheFile.getParentFile().mkdirs();
            }
        }
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(cacheFile);
            // data must be non-null, and an empty array produces an empty file.
            os.write(data);
        } catch (IOException e) {
            log.error("Error writing " + cacheableKey, e);
            // The error is logged and rethrown unchecked, and the finally block closes the stream
            // in both outcomes.
            throw new RuntimeException(e);
        } finally {
            IOUtils.closeStream(os);
        }
    }

    @Override
    public byte[] getTileImg(int zoom, int x, int y) {
        File cacheFile = new File(mCacheDir, getFilePath(cacheKey, zoom, x, y));

        if (!cacheFile.exists()) {
            cacheFile = new File(cacheFile.getAbsolutePath() + "_png");
        }
        if (cacheFile.exists()) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(cacheFile);
                // A read failure is logged and the method falls through to return null, the same
                // result as a missing tile.
                return IOUtils.readFullyAndClose(inputStream);
            } catch (Exception e) {
                log.error("Error reading tile img");
            }
        }
        return null;
    }

    @Override
    public void delete(int zoom, int x, int y) {
        // contains does the same two-path lookup that is repeated below to choose the file.
        boolean exists = contains(zoom, x, y);
        if (!exists) {
            return;
        }

        File cacheFile = new File(mCacheDir, getFilePath(cacheKey, zoom, x, y));
        if (!cacheFile.exists()) {
            cacheFile = new File(cacheFile.getAbsolutePath() + "_png");
        }
        if (cacheFile.exists()) {
            // Only a regular file is deleted, so a directory at that path is left in place, and
            // the result of delete is ignored.
            if (cacheFile.isFile()) {
                cacheFile.delete();
            }
        }
    }

    @Override
    public boolean contains(int zoom, int x, int y) {
        File cacheFile = new File(mCacheDir, getFilePath(cacheKey, zoom, x, y));
        if (!cacheFile.exists()) {
            cacheFile = new File(cacheFile.getAbsolutePath() + "_png");
        }
        return cacheFile.exists();
    }

    @Override
    public boolean containsOrNull(int zoom, int x, int y) {
        return contains(zoom, x, y);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    /**
     * Create an iterator over the tiles stored as files in the cache directory.
     */
    @Override
    public Iterator<MapTile> iterator() {
        try {
            final File cacheDirFile = new File(mCacheDir, cacheKey + "/");
            if (cacheDirFile.exists() && cacheDirFile.isDirectory()) {
                return new Iterator<MapTile>() {
                    // Passing null extensions with true lists every file recursively, and each
                    // file is assumed to sit at key/zoom/x/y depth.
                    Iterator<File> mFileIterator = FileUtils.iterateFiles(cacheDirFile, null, true);

                    @Override
                    public boolean hasNext() {
                        return (mFileIterator != null) && mFileIterator.hasNext();
                    }

                    @Override
                    public MapTile next() {
                        try {
                            if (mFileIterator != null && mFileIterator.hasNext()) {
                                File imgFile = mFileIterator.next();
                                // Example: .../area1/12/2048/1360_png becomes MapTile(2048, 1360,
                                // 12, 0L). A non-numeric name throws inside the try and is logged,
                                // so next returns null even though hasNext was true.
                                String yOrdinate = imgFile.getName().replace("_png", "");
                                File xDir = imgFile.getParentFile();
                                String xOrdinate = xDir.getName();
                                File zoomDir = xDir.getParentFile();
                                String zoomOrdinate = zoomDir.getName();

                                return new MapTile(Integer.parseInt(xOrdinate), Integer.parseInt(yOrdinate),
                                        Integer.parseInt(zoomOrdinate), 0L);
                            }
                        } catch (Exception e) {
                            log.error("error in LocalFileCache iterator", e);
                        }

                        return null;
                    }

                    @Override
                    public void remove() {
                    }
                };
            }
            else {
                // A missing key directory yields an empty iterator, and null is returned only from
                // the outer catch.
                log.error("Creating iterator for " + cacheKey + " but directory does not exist");
                return new Iterator<MapTile>() {
                    @Override
                    public void remove() {
                    }

                    @Override
                    public MapTile next() {
                        return null;
                    }

                    @Override
                    public boolean hasNext() {
                        return false;
                    }
                };
            }
        } catch (Exception e) {
            log.error("", e);
            return null;
        }
    }

    @Override
    public boolean isWritable() {
        return writable;
    }

    @Override
    public void setWritable(boolean writable) {
        this.writable = writable;
    }

    /**
     * Returns a relative path for a key, zoom level and position.
     *
     * @return the path
     */
    private String getFilePath(String uniqueKey, int zoom, int x, int y) {
        // The path has no leading slash, so new File(mCacheDir, path) resolves it under the base
        // directory.
        StringBuilder builder = new StringBuilder(uniqueKey);
        builder.append("/");
        builder.append(zoom);
        builder.append("/");
        builder.append(x);
        builder.append("/");
        builder.append(y);
        return builder.toString();
    }
}
