/*
 * Wraps one video ad zone of the AdColony SDK behind Init, isAvailable and showInterstitial, and
 * posts every SDK call to the activity's UI thread. Init must run first, because the other methods
 * use the activity it stores and the ad object it creates.
 */
package com.talrenix.mediation;

import android.app.Activity;
import android.util.Log;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyVideoAd;

public class ACAdcolony {

    AdColonyVideoAd ad;
    private Activity activity;
    private String appid = "";
    private String zoneid = "";
    private boolean isAvailable = false;

    /**
     * Only stores the ids and queues the configuration, so the ad object exists only after the
     * posted runnable has run on the UI thread.
     */
    public void Init(String app_id, String zone_id, Activity p_activity) {
        activity = p_activity;
        this.appid = app_id;
        this.zoneid = zone_id;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdColony.configure(activity, "version:1.0,store:google", appid, zoneid);
                ad = new AdColonyVideoAd(zoneid);
            }
        });

    }

    public boolean isAvailable() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isAvailable = ad.isReady();
            }
        });
        return isAvailable;
    }

    public void showInterstitial() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ad.show();
                Log.d("Test List: ", "AdColony showInterstitial");
            }
        });
    }

    public void cacheInterstitial(){

    }
}
