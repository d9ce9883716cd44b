// Stand-in for the apps installed on the phone: a launchable maps, phone and music app on the host's package manager.
package com.ad.host;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public final class InstalledApps {
    public static void install() {
        String[][] apps = {{"com.example.maps", "Maps"}, {"com.example.dialer", "Phone"}, {"com.example.music", "Music"}};
        for (String[] app : apps) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app[0];
            info.activityInfo.name = app[0] + ".Main";
            info.nonLocalizedLabel = app[1];
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
        }
    }
}
