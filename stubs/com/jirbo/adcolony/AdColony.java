// Stand-in for the AdColony SDK (stubs/): no network; configure readies the app's zones on the
// main looper, and a shown zone is readied again the same way.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class AdColony {

    static final Set<String> readyZones = new HashSet<>();

    public static void configure(Activity activity, String options, String appId, String... zoneIds) {
        readyZones.clear();
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        for (String zoneId : zoneIds) {
            if (!TextUtils.isEmpty(zoneId)) {
                cache(zoneId);
            }
        }
    }

    static void cache(String zoneId) {
        new Handler(Looper.getMainLooper()).post(() -> readyZones.add(zoneId));
    }
}
