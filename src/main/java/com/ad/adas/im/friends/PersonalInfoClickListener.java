package com.ad.adas.im.friends;

import android.view.View;

import com.ad.adas.R;

/**
 * The avatar popup: its picture item takes a photo with the camera, its other item picks one from the gallery.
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
    if (view.getId() == R.id.share_item_picture)
    {
      PersonalInfoActivityIphone.openCamera(activity);
    }
    else
    {
      PersonalInfoActivityIphone.openGallery(activity);
    }
  }
}
