/*
 * Drives one MoPub interstitial for an ad unit and acts as its own interstitial listener. Init
 * creates and loads the ad on the UI thread, and showInterstitial shows it and loads again. A
 * click or dismissal reloads the ad and notifies the optional closeAdListener. isAvailable blocks
 * until the UI thread answers whether the ad is ready. Init must run first, because every other
 * method uses the interstitial it creates.
 */
package com.talrenix.mediation;

import android.app.Activity;
import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class ACMopub implements MoPubInterstitial.InterstitialAdListener {

    closeAdListener listener;
    private Activity activity;
    private boolean isAvailable = false;
    private MoPubInterstitial mInterstitial;
    private String _ad_unit_id;

    public void setListener(closeAdListener listener) {
        this.listener = listener;
    }

    public void Init(String ad_unit_id, Activity p_activity) {
        activity = p_activity;
        this._ad_unit_id = ad_unit_id;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInterstitial = new MoPubInterstitial(activity, _ad_unit_id);
                // Registering this object routes the load, fail, show, click and dismiss events to
                // the overrides below.
                mInterstitial.setInterstitialAdListener(ACMopub.this);
                mInterstitial.load();
                Log.d("Test List: ", "Mopub initialized");
            }
        });
    }

    /**
     * The caller holds r's monitor while it posts r, so the runnable's synchronized block waits
     * until wait releases the monitor, and its notify is never lost.
     */
    public boolean isAvailable() {
        isAvailable = false;

        // Query on the UI thread and block until the result is in
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    isAvailable = mInterstitial.isReady();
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
                // Loads again straight after show, so a new ad is requested as soon as this one is
                // shown.
                mInterstitial.show();
                mInterstitial.load();
                Log.d("Test List: ", "Mopub showInterstitial");
            }
        });
    }

    public void cacheInterstitial(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInterstitial.load();
            }
        });
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
        Log.d("Test List: ", "Mopub onInterstitialLoaded");
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
        Log.d("Test List: ", "Mopub onInterstitialFailed: " + moPubErrorCode);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
        Log.d("Test List: ", "Mopub onInterstitialShown");
    }

    /**
     * A click is handled like a dismissal: the ad is reloaded and the listener is told the ad has
     * closed.
     */
    @Override
    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
        mInterstitial.load();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
        // The reload is requested before the listener runs, so it is already under way when
        // control returns to the caller.
        mInterstitial.load();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    public interface closeAdListener{
        void onAdClose();
    }
}
