/*
 * Shows FriendInfo search results and turns taps on a row's add button into add requests. Its list
 * is the fragment's own results list, shared by reference, so a refresh after showSearchResult
 * redraws it. Each add button carries its row's FriendInfo as a tag, which the shared click
 * handler, this adapter, reads back.
 */
package com.ad.adas.im.friends;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ad.adas.R;
import com.ad.adas.im.packet.FriendInfo;

import java.util.List;

final class SearchResultAdapter extends BaseAdapter
  implements View.OnClickListener
{
  private List items = null;
  private Context context = null;
  final FriendSearchFragment fragment;

  public SearchResultAdapter(FriendSearchFragment fragment, Context context, List items)
  {
    this.fragment = fragment;
    this.context = context;
    this.items = items;
  }

  @Override
  public final int getCount()
  {
    return items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    SearchResultViewHolder holder;
    if (convertView == null)
    {
      convertView = View.inflate(context, R.layout.search_result_list_item, null);
      holder = new SearchResultViewHolder(fragment);
      holder.avatar = ((ImageView)convertView.findViewById(R.id.search_result_photo));
      holder.nameText = ((TextView)convertView.findViewById(R.id.search_result_name));
      holder.statusIcon = ((ImageView)convertView.findViewById(R.id.search_result_status));
      holder.statusText = ((TextView)convertView.findViewById(R.id.search_result_status_txt));
      holder.addButton = ((TextView)convertView.findViewById(R.id.search_result_add));
      // One listener serves all rows; each row is told apart by the tag set below, not by its
      // position.
      holder.addButton.setOnClickListener(this);
      convertView.setTag(holder);
    }
    else
    {
      holder = (SearchResultViewHolder)convertView.getTag();
    }
    FriendInfo friendInfo = (FriendInfo)items.get(position);
    holder.nameText.setText(friendInfo.getName());
    // Both the status text and the icon are set in each branch, so a recycled row never keeps the
    // other state.
    if (friendInfo.isOnline())
    {
      holder.statusText.setText("在线");
      holder.statusIcon.setImageResource(R.drawable.status_online);
    }
    else
    {
      holder.statusText.setText("离线");
      holder.statusIcon.setImageResource(R.drawable.status_offline);
    }
    // Tagged again on every bind, so a recycled button reports the item it now shows.
    holder.addButton.setTag(friendInfo);
    return convertView;
  }

  @Override
  public final void onClick(View view)
  {
    if (view.getId() == R.id.search_result_add)
    {
      FriendInfo friendInfo = (FriendInfo)view.getTag();
      // If the tag or the listener is missing, the tap does nothing.
      if ((friendInfo != null) && (fragment.listener != null))
        fragment.listener.addFriend(friendInfo.getId());
    }
  }
}
