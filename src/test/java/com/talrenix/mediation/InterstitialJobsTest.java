package com.talrenix.mediation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.playhaven.android.view.FullScreen;
import com.playhaven.android.view.PlayHavenView;

import org.junit.Test;

/** Each wrapper as a host app drives it: Init, isAvailable, showInterstitial, cacheInterstitial. */
public class InterstitialJobsTest extends HostActivityTest {

    @Test
    public void admobShowsClosesAndReloads() {
        ACAdmob admob = new ACAdmob();
        admob.setListener(() -> closes++);
        onGameThread(() -> admob.Init("admob-unit", activity));
        assertTrue(availableOnGameThread(admob::isAvailable));
        assertEquals(1, logged("Admob ad loaded in seconds"));

        onGameThread(admob::showInterstitial);
        assertEquals(1, closes);
        assertTrue(availableOnGameThread(admob::isAvailable));

        long loads = logged("Admob ad loaded");
        onGameThread(admob::cacheInterstitial);
        assertEquals(loads + 1, logged("Admob ad loaded"));
    }

    @Test
    public void adcolonyAnswersWithThePreviousRead() {
        ACAdcolony adcolony = new ACAdcolony();
        onGameThread(() -> adcolony.Init("adcolony-app", "zone", activity));
        assertFalse(availableOnGameThread(adcolony::isAvailable));
        assertTrue(availableOnGameThread(adcolony::isAvailable));

        // The read posted right after the show finds the zone used up; the SDK readies it again.
        onGameThread(() -> {
            adcolony.showInterstitial();
            adcolony.isAvailable();
        });
        assertFalse(availableOnGameThread(adcolony::isAvailable));
        assertTrue(availableOnGameThread(adcolony::isAvailable));
    }

    @Test
    public void chartboostShowsAndCachesAtDefault() {
        ACChartboost chartboost = new ACChartboost();
        chartboost.setListener(() -> closes++);
        onGameThread(() -> chartboost.Init("chartboost-app", "signature", activity));
        assertTrue(availableOnGameThread(chartboost::isAvailable));

        onGameThread(chartboost::showInterstitial);
        assertEquals(1, closes);
        assertTrue(availableOnGameThread(chartboost::isAvailable));

        long caches = logged("Chartboost Ad Cached");
        onGameThread(chartboost::cacheInterstitial);
        assertEquals(caches + 1, logged("Chartboost Ad Cached"));
    }

    @Test
    public void facebookaudienceShowsDismissesAndReloads() {
        ACFacebookaudience facebook = new ACFacebookaudience();
        facebook.setListener(() -> closes++);
        onGameThread(() -> facebook.Init("placement", activity));
        assertTrue(availableOnGameThread(facebook::isAvailable));

        onGameThread(facebook::showInterstitial);
        assertEquals(1, closes);
        assertTrue(availableOnGameThread(facebook::isAvailable));

        long loads = logged("Facebook Ad Loaded");
        onGameThread(facebook::cacheInterstitial);
        assertEquals(loads + 1, logged("Facebook Ad Loaded"));
    }

    @Test
    public void heyzapFetchesUnderTheNextTagAfterAShow() {
        ACHeyzap heyzap = new ACHeyzap();
        heyzap.setListener(() -> closes++);
        onGameThread(() -> heyzap.Init(activity));
        assertTrue(availableOnGameThread(heyzap::isAvailable));

        onGameThread(heyzap::showInterstitial);
        assertEquals(1, closes);
        assertFalse(com.heyzap.sdk.ads.InterstitialAd.isAvailable("0"));
        assertTrue(com.heyzap.sdk.ads.InterstitialAd.isAvailable("1"));
        assertTrue(availableOnGameThread(heyzap::isAvailable));

        long fetches = logged("Heyzap Ad Cached.");
        onGameThread(heyzap::cacheInterstitial);
        assertEquals(fetches + 1, logged("Heyzap Ad Cached."));
    }

    @Test
    public void mobilecoreShowConfirmsTheClose() {
        ACMobilecore mobilecore = new ACMobilecore();
        mobilecore.setListener(() -> closes++);
        onGameThread(() -> mobilecore.Init("developer-hash", activity));
        assertTrue(availableOnGameThread(mobilecore::isAvailable));

        onGameThread(mobilecore::showInterstitial);
        assertEquals(1, closes);
        assertTrue(availableOnGameThread(mobilecore::isAvailable));

        long refreshes = logged("Mobilecore Ad Cached");
        onGameThread(mobilecore::cacheInterstitial);
        assertEquals(refreshes + 1, logged("Mobilecore Ad Cached"));
    }

    @Test
    public void mopubShowsDismissesAndReloads() {
        ACMopub mopub = new ACMopub();
        mopub.setListener(() -> closes++);
        onGameThread(() -> mopub.Init("mopub-unit", activity));
        assertTrue(availableOnGameThread(mopub::isAvailable));

        onGameThread(mopub::showInterstitial);
        assertEquals(1, closes);
        assertTrue(availableOnGameThread(mopub::isAvailable));

        long loads = logged("Mopub onInterstitialLoaded");
        onGameThread(mopub::cacheInterstitial);
        assertEquals(loads + 1, logged("Mopub onInterstitialLoaded"));
    }

    @Test
    public void playhavenShowsFullScreenAndPreloadsOnDismissal() {
        ACPlayhaven playhaven = new ACPlayhaven();
        playhaven.setListener(() -> closes++);
        onGameThread(() -> playhaven.Init("token", "secret", activity));
        assertTrue(playhaven.isAvailable());

        onGameThread(playhaven::showInterstitial);
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreen.class.getName(), shown.getComponent().getClassName());
        assertEquals("admediator", shown.getStringExtra(FullScreen.EXTRA_PLACEMENT));
        assertFalse(playhaven.isAvailable());

        long loads = logged("Playhaven contentLoaded");
        onGameThread(playhaven::cacheInterstitial);
        assertEquals(loads + 1, logged("Playhaven contentLoaded"));
        assertTrue(playhaven.isAvailable());

        // The SDK tells of the dismissal on the UI thread; the content it preloads comes after.
        playhaven.contentDismissed(playhaven.common_placement, PlayHavenView.DismissType.CLOSE_BUTTON, null);
        assertEquals(1, closes);
        assertFalse(playhaven.isAvailable());
        shadowOf(getMainLooper()).idle();
        assertTrue(playhaven.isAvailable());
    }
}
