/*
 * Accepts or rejects file names by one of several fixed rules, picked by the kind given at
 * construction; the directory argument is never consulted.
 */
package com.dalsatix.mapbox.mapstyles;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    public final int kind;

    public FileNameFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // Kinds 0 to 2 accept names ending in .json in any letter case and reject null; kinds 3 to
        // 6 test prefixes, and kind 6 also rejects a trailing underscore, so event1_ passes kind 5
        // but not kind 6; any other kind needs a _large.jpg suffix.
        switch (this.kind) {
            case 0:
                if (name == null || !name.toLowerCase().endsWith(".json")) {
                    return false;
                }
                return true;
            case 1:
                if (name == null || !name.toLowerCase().endsWith(".json")) {
                    return false;
                }
                return true;
            case 2:
                if (name == null || !name.toLowerCase().endsWith(".json")) {
                    return false;
                }
                return true;
            case 3:
                return name.startsWith("aqs.");
            case 4:
                return name.startsWith(".ae");
            case 5:
                return name.startsWith("event");
            case 6:
                if (!name.startsWith("event") || name.endsWith("_")) {
                    return false;
                }
                return true;
            default:
                return name.endsWith("_large.jpg");
        }
    }
}
