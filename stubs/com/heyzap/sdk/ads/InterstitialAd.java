// Stand-in for the Heyzap SDK (stubs/): no network; a fetch readies an ad under its tag and a
// display shows and hides it at once, each reported on the main looper.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class InterstitialAd {

    static final Set<String> available = new HashSet<>();
    private static HeyzapAds.OnStatusListener statusListener;

    public static void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
        statusListener = listener;
    }

    public static void fetch(String tag) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(HeyzapAds.publisherId)) {
                statusListener.onFailedToFetch(tag);
            } else {
                available.add(tag);
                statusListener.onAvailable(tag);
            }
        });
    }

    public static boolean isAvailable(String tag) {
        return available.contains(tag);
    }

    public static void display(Activity activity, String tag) {
        if (available.remove(tag)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                statusListener.onShow(tag);
                statusListener.onHide(tag);
            });
        }
    }
}
