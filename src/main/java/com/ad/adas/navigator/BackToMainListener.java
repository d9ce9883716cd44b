/*
 * Click handler that leaves the navigation screen for the main screen. It pauses the
 * route-guidance and map controllers, starts MainActivity from the owning activity, and then asks
 * MyApplication to finish the BNaviMapActivity screen.
 */
package com.ad.adas.navigator;

import android.content.Intent;
import android.view.View;

import com.ad.adas.MainActivity;
import com.ad.adas.MyApplication;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.ui.routeguide.BNavigator;

final class BackToMainListener implements View.OnClickListener {

    final BNavigatorActivity activity;

    BackToMainListener(BNavigatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        BNavigator.getInstance().pause();
        BNMapController.getInstance().onPause();
        activity.startActivity(intent);
        MyApplication.getInstance();
        MyApplication.finishActivity(BNaviMapActivity.class);
    }
}
