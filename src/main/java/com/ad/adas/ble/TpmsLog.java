/*
 * Status-screen fragment. getInstance creates one shared instance on its first call and returns
 * that same instance afterwards. onCreateView inflates the status layout and gives the list button
 * an EmptyStateClickListener. It then hides both the status text and that button with GONE, so
 * neither shows nor takes layout space.
 */
package com.ad.adas.ble;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.ad.adas.R;

public final class TpmsLog extends Fragment {

    /**
     * Null until the first getInstance call.
     */
    static TpmsLog instance = null;
    private TextView statusText;

    public static TpmsLog getInstance(){
        if(instance == null){
            instance = new TpmsLog();
        }

        return instance;
    }

    public static void reset() {
    }

    public static void prepare() {
    }

    public static void save() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_state, container, false);
        statusText = (TextView) view.findViewById(R.id.status_text);
        Button list = (Button) view.findViewById(R.id.status_list_devices);
        list.setOnClickListener(new EmptyStateClickListener(this));
        statusText.setVisibility(View.GONE);
        list.setVisibility(View.GONE);
        return view;
    }
}
