/*
 * Receives the navigation SDK's authorization result during BNaviMapActivity's engine setup and
 * ignores it.
 */
package com.ad.adas.navigator;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

//百度鉴权api的逻辑类
final class AuthListener
  implements LBSAuthManagerListener
{
  final BNaviMapActivity activity;

  AuthListener(BNaviMapActivity paramBNaviMapActivity)
  {
    this.activity = paramBNaviMapActivity;
  }

  public final void onAuthResult(int paramInt, String paramString)
  {
  }
}
