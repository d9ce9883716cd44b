package com.ad.adas.im.friends;

import android.view.View;

import com.ad.adas.R;

/**
 * Any view other than personal_action_btn that uses this listener triggers onRefuseFriend.
 */
final class PersonalInfoClickListener
  implements View.OnClickListener
{
  final PersonalInfoActivityIphone activity;

  PersonalInfoClickListener(PersonalInfoActivityIphone activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if (view.getId() == R.id.personal_action_btn)
    {
      activity.onAddFriend();
    }
    else
    {
      activity.onRefuseFriend();
    }
  }
}
