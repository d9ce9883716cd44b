package com.ad.adas.im.friends;

import com.ad.adas.im.ImResponse;
import com.ad.adas.im.packet.ResponsePacket;

/**
 * Response whose body is ignored; parseBody reads nothing.
 */
public final class FriendAddHandler
  extends ImResponse
{
  public FriendAddHandler(ResponsePacket packet)
  {
    super(packet);
  }

  @Override
  public final void parseBody(com.google.gson.JsonObject body)
  {
  }
}
