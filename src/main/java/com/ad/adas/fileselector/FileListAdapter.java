/*
 * Builds one list row per name, each showing that name's text and the same icon.
 * FolderSelectorActivity uses one instance for folder names and one for file names.
 */
package com.ad.adas.fileselector;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ad.adas.R;

public final class FileListAdapter extends ArrayAdapter {

    /** The activity. */
    private final Activity activity;

    /** The names. */
    private final String[] names;

    /** The icon id. */
    private final Integer iconResId;

    public FileListAdapter(Activity activity, String[] names, Integer iconResId) {
        super(activity, R.layout.list_single_only, names);
        this.activity = activity;
        this.names = names;
        this.iconResId = iconResId;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.list_single_only, null, true);
        TextView textView = (TextView) rowView.findViewById(R.id.listEntryText);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.listEntryImage);
        // position indexes the names array passed in at construction. The list must therefore
        // match the array the superclass was given.
        textView.setText(names[position]);
        imageView.setImageResource(iconResId);
        return rowView;
    }
}
