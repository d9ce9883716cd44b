/*
 * Receives navigation engine setup callbacks from the initEngine call in
 * BNaviMapActivity.onCreate, made only when the engine is not ready, and shows a short toast on
 * that activity.
 */
package com.ad.adas.navigator;

import android.widget.Toast;

import com.baidu.navisdk.BNaviEngineManager;

final class EngineInitListener
  implements BNaviEngineManager.NaviEngineInitListener
{
  final BNaviMapActivity activity;

  EngineInitListener(BNaviMapActivity paramBNaviMapActivity)
  {
    this.activity = paramBNaviMapActivity;
  }

  /**
   * Only failure is reported. The start and success callbacks do nothing.
   */
  public final void engineInitFail()
  {
    Toast.makeText(this.activity, "导航初始化失败!", Toast.LENGTH_SHORT).show();
  }

  public final void engineInitStart()
  {
  }

  public final void engineInitSuccess()
  {
  }
}
