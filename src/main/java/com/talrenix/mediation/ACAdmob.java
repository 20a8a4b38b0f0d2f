/*
 * Drives one Google Mobile Ads interstitial for a single ad unit. Init builds the ad and one
 * reusable request on the UI thread and starts the first load. Each close or leave-application
 * event loads the next ad and notifies the optional closeAdListener. isAvailable blocks the caller
 * until the UI thread reports whether an ad is loaded, and showInterstitial shows the ad and
 * requests another at once. Init must run before any other method, since they all use the activity
 * and ad it sets up.
 */
package com.talrenix.mediation;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ACAdmob {

    /**
     * Time in milliseconds of the latest loadAd call, which onAdLoaded subtracts to log the load
     * time; for example, a load started at 10000 ms that finishes at 12500 ms logs 2.5 seconds.
     */
    long adloadtime = 0L;
    boolean isAvailable = false;
    AdRequest adRequest;
    closeAdListener listener;
    private Activity activity;
    private String adUnit_ID = "";
    private InterstitialAd interstitialAd;

    public void setListener(closeAdListener listener) {
        this.listener = listener;
    }

    public void Init(final String adUnitID, Activity p_activity) {
        activity = p_activity;
        adUnit_ID = adUnitID;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd = new InterstitialAd(activity);

                interstitialAd.setAdUnitId(adUnit_ID);
                // This one request is reused for every later loadAd call in this class.
                adRequest = new AdRequest.Builder().build();

                Log.d("Admob", "AdUnitId: " + adUnit_ID);

                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        long diff = System.currentTimeMillis() - adloadtime;
                        Log.d("Test List: ", "Admob ad loaded in seconds: " + diff / 1000.0);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // The replacement starts loading before the listener is told, so the next
                        // ad is already on its way when the caller resumes.
                        interstitialAd.loadAd(adRequest);
                        adloadtime = System.currentTimeMillis();
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                        interstitialAd.loadAd(adRequest);
                        adloadtime = System.currentTimeMillis();
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorcode) {
                        super.onAdFailedToLoad(errorcode);
                        Log.d("Test List: ", "Admob failed to load" + errorcode);
                    }
                });

                interstitialAd.loadAd(adRequest);
                adloadtime = System.currentTimeMillis();
                Log.d("Test List: ", "Admob loadAd");
            }
        });
    }

    public boolean isAvailable() {
        isAvailable = false;

        // Query on the UI thread and block until the result is in
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    isAvailable = interstitialAd.isLoaded();
                    notify();
                }
            }
        };
        // The caller holds r's monitor while it posts r, so the runnable's synchronized block
        // cannot enter, and cannot notify, until wait releases the monitor; the wake-up therefore
        // cannot come before the wait.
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
                interstitialAd.loadAd(adRequest);
            }
        });
    }

    public void cacheInterstitial(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd(adRequest);
            }
        });
    }

    public interface closeAdListener{
        void onAdClose();
    }
}
