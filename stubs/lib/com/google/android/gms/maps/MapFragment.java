// Stand-in for Google Maps' MapFragment: a plain view and its map (a() = getMap).
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {
    private final c map = new c();

    public c a() { return map; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A blank view, where the real fragment hosts a map.
        return new View(getActivity());
    }
}
