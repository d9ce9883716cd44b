/*
 * Keeps the requesting user, which GsonHelper builds from the body's FriendInfo object.
 */
package com.ad.adas.im.friends;

import com.ad.adas.im.ParsedResponse;
import com.ad.adas.im.json.GsonHelper;
import com.ad.adas.im.packet.FriendInfo;
import com.ad.adas.im.packet.ImResponse;

/**
 * A friend request pushed to this account (type 80): FriendInfo is the user asking.
 */
public final class FriendRequestHandler
  extends ParsedResponse
{
  private FriendInfo friendInfo;

  public FriendRequestHandler(ImResponse packet)
  {
    super(packet);
  }

  public final FriendInfo getFriendInfo()
  {
    return friendInfo;
  }
  
  @Override
  public final void parseBody(com.google.gson.JsonObject body)
  {
    // friendInfo stays null when the key is absent or the data was empty or not a JSON object.
    if (body.has("FriendInfo"))
      friendInfo = (FriendInfo) GsonHelper.fromJson(body.get("FriendInfo").toString(), FriendInfo.class);
  }
}
