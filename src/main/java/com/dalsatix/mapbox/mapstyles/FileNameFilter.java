package com.dalsatix.mapbox.mapstyles;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Picks a name rule by kind. Kinds 0–2 accept names ending in ".json" in any case, and any kind
 * other than 0–6 accepts names ending in "_large.jpg".
 */
public final class FileNameFilter implements FilenameFilter {
    public final int kind;

    public FileNameFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file, String str) {
        switch (this.kind) {
            case 0:
                if (str == null || !str.toLowerCase().endsWith(".json")) {
                    return false;
                }
                return true;
            case 1:
                if (str == null || !str.toLowerCase().endsWith(".json")) {
                    return false;
                }
                return true;
            case 2:
                if (str == null || !str.toLowerCase().endsWith(".json")) {
                    return false;
                }
                return true;
            case 3:
                // From kind 3 on, a null name throws NullPointerException. Kinds 0–2 return false
                // instead.
                return str.startsWith("aqs.");
            case 4:
                return str.startsWith(".ae");
            case 5:
                return str.startsWith("event");
            case 6:
                // Kind 6 is kind 5 minus names ending in an underscore.
                if (!str.startsWith("event") || str.endsWith("_")) {
                    return false;
                }
                return true;
            default:
                return str.endsWith("_large.jpg");
        }
    }
}
