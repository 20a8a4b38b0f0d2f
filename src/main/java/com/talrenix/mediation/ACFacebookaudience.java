/*
 * Manages one Audience Network interstitial for a placement id and acts as its own ad listener.
 * Init creates the ad on the UI thread and starts loading it. A dismissal or a click notifies the
 * optional closeAdListener and loads the next ad. isAvailable waits for the UI thread to report
 * whether an ad is loaded, and showInterstitial shows the ad and then reloads. Init must come
 * first, since every other method uses the ad it creates.
 */
package com.talrenix.mediation;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class ACFacebookaudience implements InterstitialAdListener {

    closeAdListener listener;
    private Activity activity;
    private boolean isAvailable = false;
    private InterstitialAd interstitialAd;
    private String _placement_id;

    public void setListener(closeAdListener listener) {
        this.listener = listener;
    }

    public void Init(String placement_id, Activity p_activity) {
        activity = p_activity;
        this._placement_id = placement_id;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd = new InterstitialAd(activity, _placement_id);
                // Registers this object, so the overridden callbacks below receive the ad's
                // events.
                interstitialAd.setAdListener(ACFacebookaudience.this);
                interstitialAd.loadAd();
                Log.d("Test List: ", "Facebook initialized: " + _placement_id);
            }
        });
    }

    /**
     * The caller holds r's monitor while it posts r, so the runnable's synchronized block can only
     * notify after wait releases the monitor, and the result is never signalled too early.
     */
    public boolean isAvailable() {
        isAvailable = false;

        // Query on the UI thread and block until the result is in
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    isAvailable = interstitialAd.isAdLoaded();
                    notify();
                }
            }
        };
        synchronized (r) {
            try {
                activity.runOnUiThread(r);
                r.wait();
            } catch (Exception e) {
            }
        }

        return isAvailable;
    }

    public void showInterstitial() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.show();
                interstitialAd.loadAd();
                Log.d("Test List: ", "Facebook showInterstitial");
            }
        });
    }

    public void cacheInterstitial(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        });
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("Test List: ", "Facebook Ad error: " + adError.getErrorCode());
    }

    @Override
    public void onAdLoaded(Ad ad) {
       Log.d("Test List: ", "Facebook Ad Loaded");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    /**
     * The listener is called first, then a fresh load starts so another ad is on its way for the
     * next show.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (listener != null) {
            listener.onAdClose();
        }
        interstitialAd.loadAd();
    }

    /**
     * A click is handled like a dismissal: the listener hears onAdClose and a new ad is requested.
     */
    @Override
    public void onAdClicked(Ad ad) {
        if (listener != null) {
            listener.onAdClose();
        }
        interstitialAd.loadAd();
    }

    public interface closeAdListener{
        void onAdClose();
    }
}
