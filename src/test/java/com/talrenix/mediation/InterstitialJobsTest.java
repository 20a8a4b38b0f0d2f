/*
 * Drives each ad-network wrapper through its normal life on the SDK stubs and checks the outcome
 * through isAvailable, the closes counter and counts of log lines. Every wrapper call goes through
 * onGameThread, so the loads, closes and reloads the stubs post to the main looper have run before
 * each assertion.
 */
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

import java.util.function.BooleanSupplier;

/** Each wrapper as a host app drives it: Init, isAvailable, showInterstitial, cacheInterstitial. */
public class InterstitialJobsTest extends HostActivityTest {

    /** Ready after Init; a show ends with the listener told and the next ad queued; a cache loads again. */
    private void showsClosesAndCaches(BooleanSupplier isAvailable, Runnable show, Runnable cache, String loadedLog) {
        // Needing readiness again right after the close means the wrapper must start the next load
        // from its close callback.
        assertTrue(availableOnGameThread(isAvailable));
        onGameThread(show);
        assertEquals(1, closes);
        assertTrue(availableOnGameThread(isAvailable));

        // Counting before and after isolates the cache call, which must add exactly one load on
        // top of those from Init and the reload after the close.
        long loads = logged(loadedLog);
        onGameThread(cache);
        assertEquals(loads + 1, logged(loadedLog));
    }

    @Test
    public void admobShowsClosesAndReloads() {
        ACAdmob admob = new ACAdmob();
        admob.setListener(() -> closes++);
        onGameThread(() -> admob.Init("admob-unit", activity));
        // At this point only the load started by Init can have logged.
        assertEquals(1, logged("Admob ad loaded in seconds"));
        showsClosesAndCaches(admob::isAvailable, admob::showInterstitial, admob::cacheInterstitial,
                "Admob ad loaded");
    }

    @Test
    public void adcolonyAnswersWithThePreviousRead() {
        ACAdcolony adcolony = new ACAdcolony();
        onGameThread(() -> adcolony.Init("adcolony-app", "zone", activity));
        // The wrapper answers with a value it read earlier. Right after Init the first call still
        // gives false, and only the second sees the zone that configure readied.
        assertFalse(availableOnGameThread(adcolony::isAvailable));
        assertTrue(availableOnGameThread(adcolony::isAvailable));

        // The read posted right after the show finds the zone used up; the SDK readies it again.
        onGameThread(() -> {
            adcolony.showInterstitial();
            adcolony.isAvailable();
        });
        // This call returns the used-up read taken inside the show's run, and the next call
        // returns the re-cached state.
        assertFalse(availableOnGameThread(adcolony::isAvailable));
        assertTrue(availableOnGameThread(adcolony::isAvailable));
    }

    @Test
    public void chartboostShowsAndCachesAtDefault() {
        ACChartboost chartboost = new ACChartboost();
        chartboost.setListener(() -> closes++);
        onGameThread(() -> chartboost.Init("chartboost-app", "signature", activity));
        showsClosesAndCaches(chartboost::isAvailable, chartboost::showInterstitial, chartboost::cacheInterstitial,
                "Chartboost Ad Cached");
    }

    @Test
    public void facebookaudienceShowsDismissesAndReloads() {
        ACFacebookaudience facebook = new ACFacebookaudience();
        facebook.setListener(() -> closes++);
        onGameThread(() -> facebook.Init("placement", activity));
        showsClosesAndCaches(facebook::isAvailable, facebook::showInterstitial, facebook::cacheInterstitial,
                "Facebook Ad Loaded");
    }

    @Test
    public void heyzapFetchesUnderTheNextTagAfterAShow() {
        ACHeyzap heyzap = new ACHeyzap();
        heyzap.setListener(() -> closes++);
        onGameThread(() -> heyzap.Init(activity));
        showsClosesAndCaches(heyzap::isAvailable, heyzap::showInterstitial, heyzap::cacheInterstitial,
                "Heyzap Ad Cached.");
        // The stub keeps availability per tag. The show used up tag "0", and the following fetches
        // went under "1".
        assertFalse(com.heyzap.sdk.ads.InterstitialAd.isAvailable("0"));
        assertTrue(com.heyzap.sdk.ads.InterstitialAd.isAvailable("1"));
    }

    @Test
    public void mobilecoreShowConfirmsTheClose() {
        ACMobilecore mobilecore = new ACMobilecore();
        mobilecore.setListener(() -> closes++);
        onGameThread(() -> mobilecore.Init("developer-hash", activity));
        showsClosesAndCaches(mobilecore::isAvailable, mobilecore::showInterstitial, mobilecore::cacheInterstitial,
                "Mobilecore Ad Cached");
    }

    @Test
    public void mopubShowsDismissesAndReloads() {
        ACMopub mopub = new ACMopub();
        mopub.setListener(() -> closes++);
        onGameThread(() -> mopub.Init("mopub-unit", activity));
        showsClosesAndCaches(mopub::isAvailable, mopub::showInterstitial, mopub::cacheInterstitial,
                "Mopub onInterstitialLoaded");
    }

    @Test
    public void playhavenShowsFullScreenAndPreloadsOnDismissal() {
        ACPlayhaven playhaven = new ACPlayhaven();
        playhaven.setListener(() -> closes++);
        onGameThread(() -> playhaven.Init("token", "secret", activity));
        // PlayHaven's isAvailable is read on the test thread, not through availableOnGameThread.
        assertTrue(playhaven.isAvailable());

        onGameThread(playhaven::showInterstitial);
        // The show is only visible as a started FullScreen Intent, because the FullScreen stub
        // draws nothing.
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreen.class.getName(), shown.getComponent().getClassName());
        assertEquals("admediator", shown.getStringExtra(FullScreen.EXTRA_PLACEMENT));
        // The show uses up the preloaded content, so the wrapper reports it unavailable until
        // another load.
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
