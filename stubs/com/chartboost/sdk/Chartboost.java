// Stand-in for the Chartboost SDK (stubs/): no network; caches per location and closes a shown ad
// at once, each reported to the delegate on the main looper. It draws no impression, so the host's
// lifecycle calls change nothing here.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

    private static final Set<String> cached = new HashSet<>();
    private static String appId;
    private static String appSignature;
    private static ChartboostDelegate delegate;

    public static void startWithAppId(Activity activity, String id, String signature) {
        appId = id;
        appSignature = signature;
        cached.clear();
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void setImpressionsUseActivities(boolean useActivities) {
    }

    public static void cacheInterstitial(String location) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSignature)) {
                delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.INVALID_CREDENTIALS);
            } else {
                cached.add(location);
                delegate.didCacheInterstitial(location);
            }
        });
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }

    public static void showInterstitial(String location) {
        if (cached.remove(location)) {
            new Handler(Looper.getMainLooper()).post(() -> delegate.didCloseInterstitial(location));
        }
    }
}
