package com.ad.adas.im.friends;

import com.ad.adas.im.ParsedResponse;
import com.ad.adas.im.packet.ImResponse;

/**
 * A friend has removed this account (type 82): FriendId is that friend.
 */
public final class FriendDeleteHandler
  extends ParsedResponse
{
  private int friendId;

  public FriendDeleteHandler(ImResponse packet)
  {
    super(packet);
  }

  public final int getFriendId()
  {
    return friendId;
  }

  @Override
  public final void parseBody(com.google.gson.JsonObject body)
  {
    if (body.has("FriendId"))
      friendId = body.get("FriendId").getAsInt();
  }
}
