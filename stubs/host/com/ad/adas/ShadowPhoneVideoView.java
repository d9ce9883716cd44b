// Stand-in for the phone's display under a VideoView: the view keeps its own code (it plays through the
// phone's decoder, ShadowWavPlayer) on the surface that ShadowPhoneSurfaceView's host gives it.
package com.ad.adas;

import android.widget.VideoView;

import org.robolectric.annotation.Implements;

@Implements(VideoView.class)
public class ShadowPhoneVideoView extends ShadowPhoneSurfaceView {
}
