package com.ad.adas.im.friends;

import com.ad.adas.im.packet.ImRequest;

/**
 * Request whose type code is 87. The stored value is not read by anything shown.
 */
public final class FriendStatusMessage
  extends ImRequest
{
  private int value = 0;

  public FriendStatusMessage(int value)
  {
    this.value = value;
  }

  @Override
  public final int getType()
  {
    return 87;
  }
}
