/*
 * Runs interstitials through the Heyzap SDK and gives each request a counter tag, so every ad
 * shown has its own tag. Init starts the SDK, fetches the first ad under tag "0" and installs one
 * status listener. That listener reports audio end, click and hide to the optional
 * closeAdListener. isAvailable blocks the caller until the UI thread checks the current tag, and
 * showInterstitial displays that ad, moves to the next tag and fetches for it. All calls after
 * Init rely on the activity it stores.
 */
package com.talrenix.mediation;

import android.app.Activity;
import android.util.Log;

import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;

public class ACHeyzap {

    closeAdListener listener;
    private Activity activity;
    private boolean isAvailable = false;
    /**
     * Current ad tag, passed to the SDK as a string; it starts at 0 and grows by one with each
     * show, so the tags run "0", "1", "2" and so on.
     */
    private Integer tagCount = 0;

    public void setListener(closeAdListener listener) {
        this.listener = listener;
    }

    public void Init(Activity p_activity) {
        activity = p_activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", activity);

                InterstitialAd.fetch(tagCount.toString());

                InterstitialAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
                    @Override
                    public void onAudioFinished() {
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }

                    @Override
                    public void onAudioStarted() {

                    }

                    @Override
                    public void onAvailable(String s) {
                        Log.d("Test List", "Heyzap Ad Cached.");
                    }

                    @Override
                    public void onClick(String s) {
                        if (listener != null){
                            listener.onAdClose();
                        }
                    }

                    @Override
                    public void onFailedToFetch(String s) {
                        Log.d("Test List", "Heyzap Ad failed to load.");
                    }

                    @Override
                    public void onFailedToShow(String s) {

                    }

                    @Override
                    public void onHide(String s) {
                        if (listener != null){
                            listener.onAdClose();
                        }
                    }

                    @Override
                    public void onShow(String s) {

                    }
                });
            }
        });
    }

    /**
     * Holding r's monitor while posting keeps the runnable from notifying before wait has released
     * it; on an exception the message is logged and the method returns the field as it stands at
     * that point.
     */
    public boolean isAvailable() {
        isAvailable = false;

        // Query on the UI thread and block until the result is in
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                synchronized (this) {

                    isAvailable = InterstitialAd.isAvailable(tagCount.toString());
                    notify();
                }
            }
        };
        synchronized (r) {
            try {
                activity.runOnUiThread(r);
                r.wait();
            } catch (Exception e) {
                Log.d("Test List: ", "Exception Heyzap isAvailable: " + e.getMessage());
            }
        }

        return isAvailable;
    }

    public void showInterstitial() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the ad under the current tag, then moves to the next tag and fetches under
                // it; for example, after tag "3" is shown, tagCount becomes 4 and "4" is fetched
                // for the next isAvailable.
                InterstitialAd.display(activity, tagCount.toString());
                tagCount++;
                InterstitialAd.fetch(tagCount.toString());
                Log.d("Test List: ", "HZ showInterstitial");
            }
        });
    }

    public void cacheInterstitial() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Fetches under the current tag without moving it forward, so it refills the same
                // tag that the next show will use.
                InterstitialAd.fetch(tagCount.toString());
            }
        });
    }

    public interface closeAdListener {
        void onAdClose();
    }
}
