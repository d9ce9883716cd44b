/*
 * Shows the scanned devices as a list and reports the user's choice to the hosting activity, which
 * must implement DeviceListListener. When the list is empty, its empty view is a button whose
 * click asks the host for a scan. Tapping row n sends macAddresses[n]. The listener is set in
 * onAttach and cleared in onDetach, and both click paths check it for null, so clicks after detach
 * are ignored.
 */
package com.ad.adas.ble;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import com.ad.adas.R;

public final class DeviceListFragment extends Fragment implements AdapterView.OnItemClickListener {
    
	private static final String KEY_MAC_ADDRESS = "KEY_MAC_ADDRESS";
	/**
	 * Parallel arrays: keyNames[i] pairs with textIds[i].
	 */
	private static final String[] keyNames = new String[] {KEY_MAC_ADDRESS};
	private static final int[] textIds = new int[] {android.R.id.text1};
	private String emptyText;
	private String hintText;
	private AbsListView listView;
	private Button emptyButton;
	private ListAdapter adapter;
    private String[] macAddresses = null;
	DeviceListListener listener;
 
	public DeviceListFragment(){}

	public static DeviceListFragment newInstance(){
        return new DeviceListFragment();
    }

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Fails at attach time with ClassCastException if the host does not implement
			// DeviceListListener.
			listener = (DeviceListListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_list, container, false);
        emptyText = inflater.getContext().getString(R.string.tpms_find_no_devices);
        hintText = inflater.getContext().getString(R.string.search_ble);
        if(view!=null){
			listView = (AbsListView) view.findViewById(android.R.id.list);
			// If adapter is still null, AdapterView treats the list as empty and shows emptyButton
			// in its place.
			listView.setAdapter(adapter);
			emptyButton = (Button) view.findViewById(android.R.id.empty);
			emptyButton.setOnClickListener(new EmptyButtonListener(this));
			listView.setEmptyView(emptyButton);
			listView.setOnItemClickListener(this);
        }
        return view;
    }

	@Override
	public final void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		if (listener != null) {
			// macAddresses must hold an entry for every row, in adapter order, or this throws.
			listener.onDeviceSelected(macAddresses[position]);
		}
	}

}
