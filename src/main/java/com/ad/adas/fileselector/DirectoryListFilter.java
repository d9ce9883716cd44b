package com.ad.adas.fileselector;

import java.io.File;
import java.io.FileFilter;

/**
 * 文件夹过滤，只显示目录
 */

final class DirectoryListFilter implements FileFilter {

    final FolderSelectorActivity activity;

    DirectoryListFilter(FolderSelectorActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns only directories.
     *
     * @param filename the filename
     * @return true, if is a directory
     */
    @Override
    public final boolean accept(File filename) {
        // Entries that are not directories, including ones that no longer exist, are left out.
        return filename.isDirectory();
    }

}
