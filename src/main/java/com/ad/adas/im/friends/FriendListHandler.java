package com.ad.adas.im.friends;

import com.ad.adas.im.ParsedResponse;
import com.ad.adas.im.packet.ImResponse;

/**
 * Response whose body is ignored; parseBody reads nothing.
 */
public final class FriendListHandler
  extends ParsedResponse
{
  public FriendListHandler(ImResponse packet)
  {
    super(packet);
  }
  
  @Override
  public final void parseBody(com.google.gson.JsonObject body)
  {
  }
}
