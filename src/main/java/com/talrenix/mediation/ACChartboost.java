/*
 * Connects the app to Chartboost interstitials at the fixed location "Default". Init starts the
 * SDK on the UI thread, registers the delegate and caches the first ad, and the delegate reports
 * clicks and closes to the optional closeAdListener. isAvailable blocks the caller until the UI
 * thread answers whether an interstitial is cached, and showInterstitial shows one and caches the
 * next. onStart, onStop and onDestroy pass the activity lifecycle to the SDK on the UI thread.
 * Every method assumes Init has already set the activity.
 */
package com.talrenix.mediation;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class ACChartboost {

    closeAdListener listener;
    private Activity activity;
    private boolean isAvailable = false;
    private String appId = "";
    private String appSignature = "";
    /**
     * Delegate handed to the SDK in Init; the listener hears onAdClose both when an interstitial
     * is clicked and when it is closed.
     */
    private ChartboostDelegate delegate = new ChartboostDelegate() {

        @Override
        public void didCacheInterstitial(String location) {
            super.didCacheInterstitial(location);

            Log.d("Test List: ", "Chartboost Ad Cached");
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {

            super.didFailToLoadInterstitial(location, error);

            Log.d("Test List: ", "Chartboost Ad Cache Failed");
        }

        @Override
        public void didClickInterstitial(String location) {
            super.didClickInterstitial(location);
            if (listener != null) {
                listener.onAdClose();
            }
        }

        @Override
        public void didCloseInterstitial(String location) {
            super.didCloseInterstitial(location);
            if (listener != null) {
                listener.onAdClose();
            }
        }
    };


    public void setListener(closeAdListener listener) {
        this.listener = listener;
    }

    public void Init(String app_Id, String app_Signature, Activity p_activity) {
        activity = p_activity;
        appId = app_Id;
        appSignature = app_Signature;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The SDK is started and given its create and start calls before the delegate is
                // set, and the first cache request follows, so the cache events below reach the
                // delegate.
                Chartboost.startWithAppId(activity, appId, appSignature);
                Chartboost.onCreate(activity);
                Chartboost.onStart(activity);
                Chartboost.setDelegate(delegate);

                Chartboost.cacheInterstitial("Default");

                Chartboost.setImpressionsUseActivities(true);
            }
        });
    }

    /**
     * Same blocking query as the other providers: the caller holds r's monitor while it posts r,
     * so the runnable can only notify after wait has released the monitor.
     */
    public boolean isAvailable() {
        isAvailable = false;

        // Query on the UI thread and block until the result is in
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    isAvailable = Chartboost.hasInterstitial("Default");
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
                Chartboost.showInterstitial("Default");
                // Asks for the next ad right after showing one, so the location can be filled
                // again before the next isAvailable check.
                Chartboost.cacheInterstitial("Default");
                Log.d("Test List: ", "CB showInterstitial");
            }
        });
    }

    public void cacheInterstitial(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Chartboost.cacheInterstitial("Default");
            }
        });
    }

    /**
     * Also sends a cache request, so the location is refilled when the activity starts again.
     */
    public void onStart() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Chartboost.onStart(activity);
                Chartboost.cacheInterstitial("Default");
            }
        });
    }

    public void onDestroy() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Chartboost.onDestroy(activity);
            }
        });
    }

    public void onStop() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Chartboost.onStop(activity);
            }
        });
    }

    public interface closeAdListener{
        void onAdClose();
    }
}
