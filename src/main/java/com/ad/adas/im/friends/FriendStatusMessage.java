package com.ad.adas.im.friends;

import com.ad.adas.im.packet.ImRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the user FriendId (type 87).
 */
public final class FriendStatusMessage
  extends ImRequest
{
  @Expose
  @SerializedName("FriendId")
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
