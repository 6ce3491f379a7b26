package com.dalsatix.util;

import java.io.File;

import org.apache.commons.io.IOCase;
import org.apache.commons.io.filefilter.SuffixFileFilter;

/**
 * Accepts directories, so a file picker can browse into them, and files whose names end with one
 * of the given suffixes.
 */
public class SuffixOrDirectoryFileFilter extends SuffixFileFilter {

    public SuffixOrDirectoryFileFilter(String[] suffixes, IOCase caseSensitivity) {
        super(suffixes, caseSensitivity);
    }

    @Override
    public boolean accept(File file) {
        return file.isDirectory() || super.accept(file);
    }
}
