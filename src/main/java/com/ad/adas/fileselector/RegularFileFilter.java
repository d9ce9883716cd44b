/*
 * A FileFilter that accepts only regular files, so directories are excluded.
 */
package com.ad.adas.fileselector;

import java.io.File;
import java.io.FileFilter;

final class RegularFileFilter implements FileFilter {

    final FolderSelectorActivity activity;

    RegularFileFilter(FolderSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean accept(File filename) {
        return filename.isFile();
    }

}
