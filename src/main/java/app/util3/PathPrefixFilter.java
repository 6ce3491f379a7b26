/*
 * Accepts a file when its path begins with the data directory, then "/", then one of the
 * configured subdirectory names, skipping any named "logs" in any letter case.
 */
package app.util3;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import app.waypoint.util.Config;

/**
 * A filter that limits files to those that are included in paths defined in the Config object.
 */
public final class PathPrefixFilter implements FileFilter {

    public final Config pathConfig;

    public PathPrefixFilter(Config pathConfig) {
        this.pathConfig = pathConfig;
    }

    @Override
    public final boolean accept(File file) {
        String filePath = file.getPath();

        Config config = this.pathConfig;

        boolean result = false;

        // Resolved on every call, so a changed preference takes effect at once; getDataDirPath may
        // also create the directory and store a default path.
        String appDirPath = ((FileUtil) config.fileUtil).getDataDirPath();

        ArrayList<String> fullPaths = new ArrayList<String>();

        for (String path : (List<String>) config.subdirectories) {
            if (! path.equalsIgnoreCase("logs")) {
                fullPaths.add(appDirPath+"/"+path);
            }
        }

        for (String path : (ArrayList<String>) fullPaths) {
            // indexOf == 0 is a prefix test on the raw path string, and the first matching prefix
            // ends the search.
            if (filePath.indexOf(path) == 0) {
                result = true;
                break;
            }
        }

        return result;
    }
}
