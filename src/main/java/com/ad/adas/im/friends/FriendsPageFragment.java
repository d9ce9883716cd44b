/*
 * Tab page that only inflates the fragment_tab layout for its container without attaching it. It
 * keeps no state and wires no listeners.
 */
package com.ad.adas.im.friends;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ad.adas.R;

public final class FriendsPageFragment extends Fragment
{
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.fragment_tab, container, false);
  }
}
