/*
 * Hands out its file once: the first takeFile call returns it and sets consumed, and later calls
 * return null.
 */
package app.file;

import java.io.File;

public final class OneShotFile extends FileSource {

    public boolean consumed;

    public OneShotFile(File file) {
        super(file);
    }

    @Override
    public final File takeFile() {
        if (consumed) return null;
        consumed = true;
        return file;
    }
}
