package com.ad.adas.im.friends;

import com.ad.adas.im.ImResponse;
import com.ad.adas.im.packet.ResponsePacket;

/**
 * Response whose body is ignored; parseBody reads nothing.
 */
public final class FriendListHandler
  extends ImResponse
{
  public FriendListHandler(ResponsePacket packet)
  {
    super(packet);
  }
  
  @Override
  public final void parseBody(com.google.gson.JsonObject body)
  {
  }
}
