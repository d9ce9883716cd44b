package com.ad.adas.im.friends;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ad.adas.R;
import com.ad.adas.im.db.ImDao;
import com.ad.adas.ui.widget.ListViewCompat;
import com.ad.adas.ui.widget.SlideStateListener;
import com.ad.adas.ui.widget.SlideView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the stored friends in a sliding list and opens the search screen from its top button. The
 * list is read from the activity's database each time the view is made. FriendListAdapter and
 * DeleteClickListener reach back into this fragment's friends, store and adapter to delete rows.
 * As the slide listener for every row, it keeps at most one row open.
 */
public final class FriendsListFragment2 extends Fragment

        implements View.OnClickListener,
        AdapterView.OnItemClickListener,
        SlideStateListener
{
    FriendListAdapter adapter;
    Context context;
    ImDao friendStore;
    List friends;
    private ListViewCompat listView;
    private SlideView openedView;
    private ImageView topButton;

    /**
     * Requires the context to be a FriendsMainActivity. It writes two fixed friends, ids 0 and 1,
     * to the store and then empties the in-memory list, which onCreateView later replaces with the
     * list read from the store.
     */
    public FriendsListFragment2(Context context)
    {
        this.context = context;
        friendStore = ((FriendsMainActivity)context).getDatabase();
        friends = new ArrayList();
        FriendItem friendItem1 = new FriendItem();
        FriendItem friendItem2 = new FriendItem();
        friendItem1.setId(Long.valueOf(0L));
        friendItem1.setName("张三");
        friendItem1.setStatus(1);
        friendItem2.setId(Long.valueOf(1L));
        friendItem2.setName("李四");
        friendItem2.setStatus(0);
        friends.add(friendItem1);
        friends.add(friendItem2);
        friendStore.insertFriends(friends);
        friends.clear();
    }

    /**
     * For the framework, which makes the fragment again when it restores the activity; the views
     * then take the activity and its store.
     */
    public FriendsListFragment2()
    {
    }

    @Override
    public final void onSlideStateChanged(View view, int state)
    {
        // Close the previously opened item when another one starts sliding
        if ((openedView != null) && (openedView != view))
        {
            SlideView previousView = openedView;
            previousView.close();
        }
        if (state == 2) {
            openedView = ((SlideView)view);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_friends_list, container, false);
        if (rootView != null)
        {
            // The context and store are read again from the activity so the no-argument
            // constructor also works; the cast needs a FriendsMainActivity host.
            context = getActivity();
            friendStore = ((FriendsMainActivity)context).getDatabase();
            // The adapter shares this list by reference, and DeleteClickListener changes it before
            // calling notifyDataSetChanged.
            friends = friendStore.getFriends();
            listView = ((ListViewCompat)rootView.findViewById(R.id.friends_list_view));
            adapter = new FriendListAdapter(this, this.friends, this.context);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            topButton = ((ImageView)rootView.findViewById(R.id.friends_add_friend_img));
            topButton.setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {}

	@Override
	public void onClick(View v) {
		((FriendsMainActivity) context).showSearchFragment();
		
	}

}
