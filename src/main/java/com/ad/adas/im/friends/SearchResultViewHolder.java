package com.ad.adas.im.friends;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Subview cache for one search result row. SearchResultAdapter fills the fields after inflation
 * and stores the holder as the row's tag.
 */
public final class SearchResultViewHolder
{
  public TextView nameText;
  public TextView statusText;
  public ImageView statusIcon;
  public ImageView avatar;
  public TextView addButton;

  final FriendSearchFragment fragment;

  public SearchResultViewHolder(FriendSearchFragment fragment)
  {
    this.fragment = fragment;
  }
}
