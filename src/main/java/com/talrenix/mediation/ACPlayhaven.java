/*
 * Shows PlayHaven content for the placement "admediator" and tracks readiness in a flag instead of
 * asking the SDK. Init creates the placement with this object as its listener, configures the SDK
 * and sends an open request on the UI thread, then preloads the placement. contentLoaded sets the
 * flag, and a show or a dismissal clears it. showInterstitial opens the full-screen activity for
 * the placement, and a dismissal preloads again and notifies the optional closeAdListener.
 */
package com.talrenix.mediation;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.playhaven.android.Placement;
import com.playhaven.android.PlacementListener;
import com.playhaven.android.PlayHaven;
import com.playhaven.android.PlayHavenException;
import com.playhaven.android.req.OpenRequest;
import com.playhaven.android.view.FullScreen;
import com.playhaven.android.view.PlayHavenView;

public class ACPlayhaven implements PlacementListener{

    private Activity activity;
    /**
     * True from contentLoaded until the next show or dismissal.
     */
    private boolean isAvailable = false;
    private String _token;
    private String _secret;
    Placement common_placement;

    closeAdListener listener;

    public void setListener(closeAdListener listener) {
        this.listener = listener;
    }

    public void Init(String token, String secret, Activity p_activity) {
        activity = p_activity;
        this._token = token;
        this._secret = secret;

        common_placement = new Placement("admediator");
        common_placement.setListener(this);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    PlayHaven.configure(activity, _token, _secret);

                    new OpenRequest().send(activity);
                } catch (PlayHavenException e) {
                    Log.d("Test List: ", "Playhaven init exception " + e.getMessage());
                }
            }
        });

        // Unlike the configuration above, this first preload is issued directly from the calling
        // thread.
        common_placement.preload(activity);
        Log.d("Test List: ", "Playhaven initialized");
    }

    /**
     * Returns the flag without asking the SDK, so it reflects only the callbacks received so far.
     */
    public boolean isAvailable() {
        return isAvailable;
    }

    public void showInterstitial() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(FullScreen.createIntent(activity, "admediator"));

                Log.d("Test List: ", "Playhaven showInterstitial");

                // Cleared right after the full-screen activity is started, so the next show waits
                // for another contentLoaded.
                isAvailable = false;
            }
        });
    }

    public void cacheInterstitial(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                common_placement.preload(activity);
            }
        });
    }

    @Override
    public void contentLoaded(Placement placement) {
       isAvailable = true;
       Log.d("Test List: ", "Playhaven contentLoaded ");
    }

    @Override
    public void contentFailed(Placement placement, PlayHavenException ex) {
        Log.d("Test List: ", "Playhaven contentFailed " + ex.getMessage());
    }

    @Override
    public void contentDismissed(Placement placement, PlayHavenView.DismissType dismiss, Bundle data) {

        // Preloads the dismissed placement before the flag is cleared and the listener is told;
        // the flag then stays false until contentLoaded fires again.
        placement.preload(activity);
        isAvailable = false;

        if (listener != null) {
            listener.onAdClose();
        }
    }

    public interface closeAdListener{
        void onAdClose();
    }
}
