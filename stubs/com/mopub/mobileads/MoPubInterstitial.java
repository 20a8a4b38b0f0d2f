// Stand-in for the MoPub SDK (stubs/): no network; a load readies the ad and a show dismisses it
// at once, each reported on the main looper.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class MoPubInterstitial {

    private final String adUnitId;
    private InterstitialAdListener adListener;
    private boolean ready = false;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        adListener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                adListener.onInterstitialFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
            } else {
                ready = true;
                adListener.onInterstitialLoaded(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * No ad is displayed here: shown and dismissed are posted together at once. The real MoPub SDK
     * opens an interstitial and reports the dismissal only when the user closes it.
     */
    public void show() {
        if (ready) {
            ready = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                adListener.onInterstitialShown(this);
                adListener.onInterstitialDismissed(this);
            });
        }
    }

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
