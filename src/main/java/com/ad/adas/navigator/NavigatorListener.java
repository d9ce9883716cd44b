/*
 * Receives route guidance events for BNavigatorActivity. Only the navigation-start and page-jump
 * events do anything; the others are empty.
 */
package com.ad.adas.navigator;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;
import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;

final class NavigatorListener
  implements IBNavigatorListener
{
  final BNavigatorActivity activity;

  NavigatorListener(BNavigatorActivity paramBNavigatorActivity)
  {
    this.activity = paramBNavigatorActivity;
  }

  public final void notifyGPSStatusData(int paramInt)
  {
  }

  public final void notifyLoacteData(LocData paramLocData)
  {
  }

  public final void notifyNmeaData(String paramString)
  {
  }

  public final void notifySensorData(SensorData paramSensorData)
  {
  }

  public final void notifyStartNav()
  {
    // Closes the wait dialog from the navigator manager and marks guidance as running for
    // BNavigatorActivity.isNavigating readers.
    BaiduNaviManager.getInstance().dismissWaitProgressDialog();
    BNavigatorActivity.isNavigating = true;
  }

  public final void notifyViewModeChanged(int paramInt)
  {
  }

  public final void onPageJump(int paramInt, Object paramObject)
  {
    // Codes 1 and 2 both close the guidance screen; any other code is ignored.
    if (1 == paramInt)
      this.activity.finish();
    else if (2 == paramInt)
      this.activity.finish();
  }

  public final void onYawingRequestStart()
  {
  }

  public final void onYawingRequestSuccess()
  {
  }
}
