/*
 * Wraps the ironSource mobileCore SDK. On the UI thread, Init builds an event listener that logs
 * ready and not-ready units and passes dismissals to the optional closeAdListener. It then
 * initialises the SDK for all ad units, installs the listener and refreshes offers.
 * showInterstitial shows an interstitial whose confirmation callback also notifies the listener,
 * then refreshes offers. isAvailable blocks the caller until the UI thread reports whether an
 * interstitial is ready. Exceptions thrown during Init are caught and logged, so they do not reach
 * the caller. Every method uses the activity that Init sets.
 */
package com.talrenix.mediation;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;

public class ACMobilecore {

    closeAdListener listener;
    private Activity activity;
    private String dev_Hash = "";
    private boolean isAvailable = false;

    public void setListener(closeAdListener listener) {
        this.listener = listener;
    }

    public void Init(String devHash, Activity p_activity) {
        activity = p_activity;
        dev_Hash = devHash;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdUnitEventListener statusListener = new AdUnitEventListener() {
                        @Override
                        public void onAdUnitEvent(MobileCore.AD_UNITS adUnit,
                                                  EVENT_TYPE event) {
                            // Each event type is tested in turn; only a dismissal reaches the
                            // listener, while the ready and not-ready events are only logged.
                            if (event == AdUnitEventListener.EVENT_TYPE.AD_UNIT_NOT_READY) {
                                Log.d("Test List: ", "Mobilecore Ad Load Failed");
                            }
                            if (event == AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY)
                            {
                                Log.d("Test List: ", "Mobilecore Ad Cached");
                            }
                            if (event == AdUnitEventListener.EVENT_TYPE.AD_UNIT_DISMISSED) {
                                if (listener != null) {
                                    listener.onAdClose();
                                }
                            }
                        }
                    };

                    // The event listener is installed after init and before the first
                    // refreshOffers call, so it is already in place when content is first
                    // requested.
                    MobileCore.init(activity, dev_Hash, MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.ALL_UNITS);

                    MobileCore.setAdUnitEventListener(statusListener);

                    MobileCore.refreshOffers();
                } catch (Exception e) {
                    Log.d("Test List: ", "Exception MobileCore Init: " + e.getMessage());
                } catch (Error e) {
                }
            }
        });
    }

    public void showInterstitial() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Any confirmation type is treated as the end of the ad and reported as onAdClose.
                CallbackResponse cb = new CallbackResponse() {
                    @Override
                    public void onConfirmation(TYPE confirmationType) {
                        if (listener != null){
                            listener.onAdClose();
                        }
                    }
                };

                MobileCore.showInterstitial(activity, cb);


                // Refreshes right after showing, so content is requested for the next call.
                MobileCore.refreshOffers();
                Log.d("Test List: ", "MC showOfferWall");
            }
        });
    }

    /**
     * Blocking query: holding r's monitor while posting means notify cannot run before wait
     * releases the monitor. On an exception the message is logged, and the method returns the
     * field as it stands at that point.
     */
    public boolean isAvailable() {
        isAvailable = false;

        // Query on the UI thread and block until the result is in
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                synchronized (this) {

                    isAvailable = MobileCore.isInterstitialReady();
                    notify();
                }
            }
        };
        synchronized (r) {
            try {
                activity.runOnUiThread(r);
                r.wait();
            } catch (Exception e) {
                Log.d("Test List: ", "Exception MobileCore isAvailable: " + e.getMessage());
            }
        }

        return isAvailable;
    }

    public void cacheInterstitial() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MobileCore.refreshOffers();
            }
        });
    }

    public interface closeAdListener {
        void onAdClose();
    }
}
