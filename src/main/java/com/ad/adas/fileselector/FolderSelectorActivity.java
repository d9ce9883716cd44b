/*
 * Lets the user browse device storage and pick a folder, which is returned to the caller.
 * currentDir equal to null means the top-level view, which lists only the storage roots. Any other
 * value means that folder's subfolders and files are shown. The listener classes read and write
 * currentDir and directories directly and call loadDirectory to refresh. onCreate must look up the
 * views before resetToRoot runs, because that method uses the buttons and the path text.
 */
package com.ad.adas.fileselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ad.adas.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

public class FolderSelectorActivity extends Activity {
    private ListView listView;
    Button confirmButton;
    Button cancelButton;
    ImageButton newFolderButton;
    TextView pathText;
    File currentDir = null;

    /**
     * The primary external storage root. It is concatenated with "" to turn its path into a
     * string, and it is always offered as the first top-level entry.
     */
    private File rootDir = new File(Environment.getExternalStorageDirectory() + "");
    private File externalDir = null;

    /**
     * These are the folders that can be tapped, kept at the same indices as directoryNames.
     * Because directories come first in the combined list, row i maps to directories.get(i).
     */
    ArrayList directories = new ArrayList();
    private ArrayList directoryNames = new ArrayList();

    private ArrayList fileEntries = new ArrayList();
    private ArrayList fileNames = new ArrayList();
    /**
     * Index 0 is the file icon and index 1 is the folder icon, as chosen in populateList.
     */
    Integer[] iconIds = { R.drawable.file_icon, R.drawable.folder_icon};

    /**
     * Shows the top-level list of storage roots. Confirm and new folder are disabled because no
     * folder is selected yet.
     */
    private void resetToRoot() {
        confirmButton.setEnabled(false);
        newFolderButton.setEnabled(false);
        pathText.setVisibility(View.INVISIBLE);
        FileFilter regularFile = new RegularFileFilter(this);
        FileFilter directoryOnly = new DirectoryOnlyFilter(this);
        directories = new ArrayList();
        directoryNames = new ArrayList();
        directories.add(rootDir);
        directoryNames.add(getString(R.string.internal_SD));
        // The second root is listed only if it still exists at the moment this runs.
        if (externalDir != null && externalDir.exists()) {
            directories.add(externalDir);
            directoryNames.add(getString(R.string.external_SD));
        }
        ArrayAdapter directoryList = new ArrayAdapter(this, android.R.layout.simple_list_item_1, directoryNames);
        listView.setAdapter(directoryList);

        // The file lists are cleared so the top level shows storage roots only.
        fileEntries = new ArrayList();
        fileNames = new ArrayList();
        populateList();
    }

    /**
     * Lists currentDir, which must be non-null. If listFiles returns null, the for loop throws;
     * callers such as DirectoryClickListener and onBackPressed catch that.
     */
    final void loadDirectory() {
        confirmButton.setEnabled(true);
        newFolderButton.setEnabled(true);
        pathText.setVisibility(View.VISIBLE);
        FileFilter fileFilter = new FileListFilter(this);
        FileFilter directoryFilter = new DirectoryListFilter(this);

        File[] files = currentDir.listFiles(directoryFilter);

        directories = new ArrayList();
        directoryNames = new ArrayList();
        for (File file : files) {
            directories.add(file);
            directoryNames.add(file.getName());
        }
        ArrayAdapter directoryList = new ArrayAdapter(this, android.R.layout.simple_list_item_1, directoryNames);
        // This adapter is replaced at the end by the combined one that populateList builds.
        listView.setAdapter(directoryList);

        File[] fileArray = currentDir.listFiles(fileFilter);

        fileEntries = new ArrayList();
        fileNames = new ArrayList();
        for (File file : fileArray) {
            fileEntries.add(file);
            fileNames.add(file.getName());
        }
        pathText.setText(currentDir.toString());
        populateList();
    }

    /**
     * Converts both name lists to arrays and wraps each in a FileListAdapter with its icon. It
     * then puts them into one adapter on the list view.
     */
    private void populateList() {
        String[] dirArray = new String[directoryNames.size()];
        dirArray = (String[]) directoryNames.toArray(dirArray);
        String[] fileArray = new String[fileNames.size()];
        fileArray = (String[]) fileNames.toArray(fileArray);
        ListAdapter directoryList = new FileListAdapter(this, (String[]) directoryNames.toArray(dirArray), iconIds[1]);
        ListAdapter fileList = new FileListAdapter(this, (String[]) fileNames.toArray(fileArray), iconIds[0]);
        // Directories first, then files, in one list
        com.a.a.a.a_2 adapter = new com.a.a.a.a_2();
        adapter.a(directoryList);
        adapter.a(fileList);
        listView.setAdapter(adapter);
    }

    /**
     * Returns currentDir as a Serializable extra with RESULT_OK.
     */
    public final void confirmSelection() {
        Intent intent = getIntent();
        // java.io.File is Serializable, so the chosen folder travels in the result intent under
        // the key "upload".
        intent.putExtra("upload", currentDir);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        try {
            if (currentDir == null) {
                finish();
            }
            // Going back from a storage root returns to the top-level list. From any deeper folder
            // it goes to the parent, so from rootDir/DCIM one back goes to rootDir and a second
            // back shows the root list.
            if (currentDir.equals(rootDir)
              || (externalDir != null && currentDir.equals(externalDir))) {
                currentDir = null;
                resetToRoot();
            } else {
                currentDir = currentDir.getParentFile();
                loadDirectory();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_selection);
        // The secondary card is checked once, at a fixed path. If it is absent, externalDir stays
        // null and only the internal entry is offered.
        externalDir = new File("/storage/sdcard1");
        if (!externalDir.exists())
        {
            externalDir = null;
        }
        listView = (ListView) findViewById(R.id.directorySelectionList);
        confirmButton = (Button) findViewById(R.id.ok);
        cancelButton = (Button) findViewById(R.id.cancel);
        newFolderButton = (ImageButton) findViewById(R.id.newfolder);
        pathText = (TextView) findViewById(R.id.folderpath);
        // Called after the views are found, because resetToRoot uses confirmButton,
        // newFolderButton and pathText.
        resetToRoot();
        listView.setOnItemClickListener(new DirectoryClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        newFolderButton.setOnClickListener(new NewFolderClickListener(this));
    }
}
