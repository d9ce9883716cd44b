package com.ad.adas.fileselector;

import java.io.File;
import java.io.FileFilter;

/**
 * Used by loadDirectory for file rows, which are listed but cannot be opened.
 */
final class FileListFilter implements FileFilter {

    final FolderSelectorActivity activity;

    FileListFilter(FolderSelectorActivity activity) {
        this.activity = activity;
    }

    /**
     * Accepts only regular files.
     *
     * @param filename the filename
     * @return true, if is a file
     */
    @Override
    public final boolean accept(File filename) {
        return filename.isFile();
    }

}
