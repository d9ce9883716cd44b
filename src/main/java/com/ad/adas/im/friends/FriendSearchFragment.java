/*
 * Screen for finding a friend by numeric id. The search box text is parsed to an int and handed to
 * the OnFriendActionListener. The reply arrives later through showSearchResult, which replaces the
 * single result in the shared list and posts a refresh through the fragment's handler.
 * SearchResultAdapter reads that same list and sends add requests through the fragment's listener.
 */
package com.ad.adas.im.friends;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ad.adas.R;
import com.ad.adas.im.packet.FriendInfo;
import com.ad.adas.ui.widget.SearchBox;

import java.util.ArrayList;
import java.util.List;

public final class FriendSearchFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener
{
  OnFriendActionListener listener;
  SearchResultAdapter adapter;
  /**
   * Shared by reference with SearchResultAdapter. It holds at most one result, since each new
   * result clears it first.
   */
  private final List results = new ArrayList();
  private ListView listView;
  private SearchBox searchBox;
  private Context context;
  /**
   * Created along with the fragment, so refreshes run on the thread that built it rather than on
   * the caller's thread.
   */
  private Handler handler = new Handler();

  public FriendSearchFragment(Context context)
  {
    this.context = context;
  }

  /**
   * For the framework, which makes the fragment again when it restores the activity; the views
   * then take the activity.
   */
  public FriendSearchFragment()
  {
  }

  public final void setListener(OnFriendActionListener listener)
  {
    this.listener = listener;
  }

  public final void showSearchResult(FriendInfoHandler response)
  {
    FriendInfo friendInfo = response.getFriendInfo();
    // A reply without FriendInfo leaves the previous result on screen.
    if (friendInfo != null)
    {
      results.clear();
      results.add(friendInfo);
      handler.post(new NotifyDataSetChangedRunnable(this));
    }
  }

  @Override
  public final void onClick(View view)
  {
    if (view.getId() == R.id.search_friends_button)
    {
      String text = searchBox.getSearchText();
      if (!TextUtils.isEmpty(text))
      {
        int friendId;
        try
        {
          // Text such as 12a throws NumberFormatException and is only logged, so no search is
          // sent.
          friendId = Integer.parseInt(text);
          if (listener != null)
            listener.searchFriend(friendId);
        }
        catch (NumberFormatException e)
        {
          e.printStackTrace();
        }
      }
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
    View rootView = inflater.inflate(R.layout.fragment_friends_search, container, false);

    if (rootView != null)
    {
      // The context is taken from the activity here, which also covers the no-argument
      // constructor.
      context = getActivity();
      listView = ((ListView)rootView.findViewById(R.id.result_list_view));
      adapter = new SearchResultAdapter(this, context, results);
      listView.setAdapter(adapter);
      searchBox = ((SearchBox)rootView.findViewById(R.id.serarchbox));
      searchBox.setOnSearchListener(this);
    }
    return rootView;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
  }
}
