/*
 * Feeds a list view with contacts, one freshly inflated row per element, showing the name and the
 * phone with a prefix.
 */
package com.ad.adas.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ad.adas.R;

import java.util.ArrayList;

public final class ContactAdapter extends BaseAdapter {
	/**
	 * Raw list whose elements are cast to Contact in getView, so it must hold only Contact
	 * objects.
	 */
	ArrayList contacts;
	private LayoutInflater inflater;
	public ContactAdapter(Context context, ArrayList contacts) {
		this.inflater = LayoutInflater.from(context);
		this.contacts = contacts;
	}

	/**
	 * Swaps the backing list without notifying; callers then call notifyDataSetChanged, as
	 * NumberTextWatcher does.
	 */
	public void setContacts(ArrayList contacts) {
		this.contacts = contacts;
	}

	public int getCount() {
		return this.contacts.size();
	}

	/**
	 * Returns the position itself rather than the contact, so callers must read contacts from the
	 * list by index.
	 */
	public Object getItem(int position) {
		return Integer.valueOf(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		// A new row is inflated on every call in place of the passed-in view, and the holder
		// stored as its tag is not read back here.
		view = this.inflater.inflate(R.layout.contact_list, null);
		ContactViewHolder viewHolder = new ContactViewHolder(this);
		viewHolder.nameView = ((TextView) view
				.findViewById(R.id.mname));
		viewHolder.phoneView = ((TextView) view
				.findViewById(R.id.msisdn));
		view.setTag(viewHolder);
		viewHolder.nameView
				.setText(((Contact) this.contacts.get(position)).getName());
		viewHolder.phoneView.setText("手机: "
				+ ((Contact) this.contacts.get(position)).getPhone());
		return view;
	}
}
