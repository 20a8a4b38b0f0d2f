// Stand-in for the Audience Network SDK (stubs/): no network; a load readies the ad and a show
// displays and dismisses it at once, each reported on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd implements Ad {

    private static final int ERROR_NO_PLACEMENT = 1;

    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded = false;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                adListener.onError(this, new AdError(ERROR_NO_PLACEMENT));
            } else {
                loaded = true;
                adListener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                adListener.onInterstitialDisplayed(this);
                adListener.onInterstitialDismissed(this);
            });
        }
    }
}
