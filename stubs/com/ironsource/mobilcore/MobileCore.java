// Stand-in for the MobileCore SDK (stubs/): no network; init refuses an empty developer hash, a
// refresh readies the interstitial and a show closes it at once, each reported on the main looper.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class MobileCore {

    private static String devHash;
    private static AdUnitEventListener eventListener;
    private static boolean interstitialReady = false;

    public static void init(Activity activity, String developerHash, LOG_TYPE logType, AD_UNITS... adUnits) {
        devHash = developerHash;
        eventListener = null;
        interstitialReady = false;
        if (TextUtils.isEmpty(developerHash)) {
            throw new IllegalArgumentException("MobileCore needs a developer hash");
        }
    }

    public static void setAdUnitEventListener(AdUnitEventListener listener) {
        eventListener = listener;
    }

    public static void refreshOffers() {
        new Handler(Looper.getMainLooper()).post(() -> {
            interstitialReady = !TextUtils.isEmpty(devHash);
            if (eventListener != null) {
                eventListener.onAdUnitEvent(AD_UNITS.ALL_UNITS, interstitialReady
                        ? AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY
                        : AdUnitEventListener.EVENT_TYPE.AD_UNIT_NOT_READY);
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * The activity is ignored and nothing is displayed in this stub. The close is posted at once,
     * whereas the real SDK shows an interstitial screen first.
     */
    public static void showInterstitial(Activity activity, CallbackResponse callback) {
        if (interstitialReady) {
            interstitialReady = false;
            new Handler(Looper.getMainLooper()).post(
                    () -> callback.onConfirmation(CallbackResponse.TYPE.INTERSTITIAL_CLOSED));
        }
    }

    public enum LOG_TYPE {
        DEBUG
    }

    public enum AD_UNITS {
        ALL_UNITS
    }
}
