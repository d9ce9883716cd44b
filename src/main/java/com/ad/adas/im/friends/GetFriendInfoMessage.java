/*
 * A type 87 request whose single body field, the user id asked about, Gson writes as FriendId.
 */
package com.ad.adas.im.friends;

import com.ad.adas.im.packet.ImRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the user FriendId (type 87).
 */
public final class GetFriendInfoMessage
  extends ImRequest
{
  @Expose
  @SerializedName("FriendId")
  private int friendId = 0;

  public GetFriendInfoMessage(int friendId)
  {
    this.friendId = friendId;
  }

  @Override
  public final int getType()
  {
    return 87;
  }
}
