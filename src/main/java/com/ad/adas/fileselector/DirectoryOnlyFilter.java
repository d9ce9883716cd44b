package com.ad.adas.fileselector;

import java.io.File;
import java.io.FileFilter;

/**
 * Keeps directories only, that is, the subfolders a user can open.
 */
final class DirectoryOnlyFilter implements FileFilter {

    final FolderSelectorActivity activity;

    DirectoryOnlyFilter(FolderSelectorActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns only directories.
     *
     * @param pathname the filename
     * @return true, if is a directory
     */
    @Override
    public final boolean accept(File pathname) {
        return pathname.isDirectory();
    }
}
