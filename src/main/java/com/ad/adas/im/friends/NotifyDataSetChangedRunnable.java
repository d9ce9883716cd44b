package com.ad.adas.im.friends;

/**
 * Posted by FriendSearchFragment so the result adapter is refreshed on the handler's thread after
 * the result list changes.
 */
final class NotifyDataSetChangedRunnable
  implements Runnable
{
  final FriendSearchFragment fragment;

  NotifyDataSetChangedRunnable(FriendSearchFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run()
  {
    fragment.adapter.notifyDataSetChanged();
  }
}
