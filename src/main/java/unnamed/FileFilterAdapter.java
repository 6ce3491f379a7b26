/*
 * Selects files by one of two rules chosen by kind: kind 0 hands the file and a String argument to
 * CrashlyticsReportPersistence.d, and any other kind accepts files whose path starts with a
 * directory listed by the FileUtil.UserData argument.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.dalsatix.util.FileUtil;

import java.io.File;
import java.io.FileFilter;

public final class FileFilterAdapter implements FileFilter {
    public final Object argument;
    public final int kind;

    public FileFilterAdapter(Object obj, int i) {
        this.kind = i;
        this.argument = obj;
    }

    @Override
    public final boolean accept(File file) {
        switch (this.kind) {
            case 0:
                return CrashlyticsReportPersistence.d(file, (String) this.argument);
            default:
                FileUtil.UserData userData = (FileUtil.UserData) this.argument;
                String path = file.getPath();
                for (String str : userData.copyableDirs()) {
                    // indexOf equal to 0 is a plain text prefix test, so "/a/b" also accepts
                    // "/a/bc/f"; an empty directory list rejects every file.
                    if (path.indexOf(str) == 0) {
                        return true;
                    }
                }
                return false;
        }
    }
}
