/*
 * Empty support-library Fragment base that WifiCameraFragment extends, adding no behavior.
 */
package com.ad.adas.ui.fragment;

import android.support.v4.app.Fragment;

@SuppressWarnings("deprecation")
public class BaseCameraFragment extends Fragment {

}
