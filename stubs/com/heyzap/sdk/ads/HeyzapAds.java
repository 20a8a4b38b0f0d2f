// Stand-in for the Heyzap SDK (stubs/): start keeps the publisher id that fetches need.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {

    static String publisherId;

    public static void start(String publisher, Activity activity) {
        publisherId = publisher;
        InterstitialAd.available.clear();
    }

    public interface OnStatusListener {
        void onShow(String tag);

        void onClick(String tag);

        void onHide(String tag);

        void onFailedToShow(String tag);

        void onAvailable(String tag);

        void onFailedToFetch(String tag);

        void onAudioStarted();

        void onAudioFinished();
    }
}
