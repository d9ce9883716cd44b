/*
 * Deletes the friend at the row's bound position: it reads the item for the store delete before
 * removing it from the fragment's list, then gives the list back to the adapter and redraws.
 */
package com.ad.adas.im.friends;

import android.view.View;

final class DeleteClickListener

        implements View.OnClickListener
{

    private final int position;

	final FriendListAdapter adapter;

    DeleteClickListener(FriendListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        adapter.fragment.friendStore.deleteFriend((FriendItem)adapter.fragment.friends.get(position));
        adapter.fragment.friends.remove(position);
        adapter.fragment.adapter.setItems(adapter.fragment.friends);
        adapter.fragment.adapter.notifyDataSetChanged();
    }
}
