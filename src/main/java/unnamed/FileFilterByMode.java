package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class FileFilterByMode implements FileFilter {

    // 0 - accept every file except the MultiDex lock file; otherwise accept only the target file
    public final int mode;

    public final Object target;

    public FileFilterByMode(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean accept(File file) {
        // Mode 0 checks names only, so MultiDex.lock is rejected in any directory. Other modes
        // compare paths with File.equals and need a File target.
        switch (mode) {
            case 0:
                String fileName = file.getName();
                return !fileName.equals("MultiDex.lock");
            default:
                return file.equals((File) target);
        }
    }
}
