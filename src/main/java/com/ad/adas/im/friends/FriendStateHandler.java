/*
 * Reads which friend changed state, and whether that friend is now online, from the parsed body.
 */
package com.ad.adas.im.friends;

import com.ad.adas.im.ParsedResponse;
import com.ad.adas.im.packet.ImResponse;

/**
 * A friend's online state (type 88): FriendId, and IsOnline 1 when online.
 */
public final class FriendStateHandler
  extends ParsedResponse
{
  private int friendId;
  private boolean online;

  public FriendStateHandler(ImResponse packet)
  {
    super(packet);
  }

  public final int getFriendId()
  {
    return friendId;
  }

  public final boolean isOnline()
  {
    return online;
  }

  @Override
  public final void parseBody(com.google.gson.JsonObject body)
  {
    // friendId stays 0 without the key; online is true only when IsOnline equals 1.
    if (body.has("FriendId"))
      friendId = body.get("FriendId").getAsInt();
    online = body.has("IsOnline") && body.get("IsOnline").getAsInt() == 1;
  }
}
