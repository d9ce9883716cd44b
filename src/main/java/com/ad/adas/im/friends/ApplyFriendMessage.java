/*
 * A type 80 request whose only body field is the target user's id, which Gson writes under the key
 * FriendId.
 */
package com.ad.adas.im.friends;

import com.ad.adas.im.packet.ImRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks the user FriendId to become a friend (type 80).
 */
public final class ApplyFriendMessage
  extends ImRequest
{
  @Expose
  @SerializedName("FriendId")
  private int friendId = 0;
  
  public ApplyFriendMessage(int friendId)
  {
    this.friendId = friendId;
  }
  
  @Override
  public final int getType()
  {
    return 80;
  }
}
