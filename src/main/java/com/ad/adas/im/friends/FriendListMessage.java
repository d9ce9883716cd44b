package com.ad.adas.im.friends;

import com.ad.adas.im.packet.ImRequest;

/**
 * Request whose type code is 80. The constructor argument is stored but nothing shown reads it.
 */
public final class FriendListMessage
  extends ImRequest
{
  private int value = 0;
  
  public FriendListMessage(int value)
  {
    this.value = value;
  }
  
  @Override
  public final int getType()
  {
    return 80;
  }
}
