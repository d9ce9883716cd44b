/*
 * Asks the package manager, once and in the constructor, for activities that answer MAIN with
 * LAUNCHER and fills two parallel lists; apps installed afterwards are not seen.
 */
package com.ad.shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;

/**
 * The launchable apps of the device: their names and, at the same index, their packages.
 */
public class ShortcutAppProvider {
    private final ArrayList<CharSequence> appNames = new ArrayList<CharSequence>();
    private final ArrayList<String> appPackages = new ArrayList<String>();

    public ShortcutAppProvider(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // There is one entry per launcher activity, so a package with two launcher activities
        // appears twice; index i of both lists always describes the same activity.
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            // Labels are loaded now, in the language the device uses at construction time.
            appNames.add(info.loadLabel(pm).toString());
            appPackages.add(info.activityInfo.packageName);
        }
    }

    /**
     * The live raw-typed lists are returned, so a caller's change alters this provider's data.
     */
    public ArrayList getAppNames() {
        return appNames;
    }

    public ArrayList getAppPackages() {
        return appPackages;
    }
}
