/*
 * Checks the failure paths of the wrappers on the SDK stubs: empty ids or credentials, setups that
 * throw, ads that end with no listener, and Chartboost caching again on the host's start. A
 * failure must be logged exactly once, the ad must stay unavailable, and no close may reach the
 * listener.
 */
package com.talrenix.mediation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.playhaven.android.view.PlayHavenView;

import org.junit.Test;

/** The rules and error paths that the eight jobs rest on. */
public class RulesAndErrorPathsTest extends HostActivityTest {

    @Test
    public void emptyIdsFailTheLoadAndTellNoOne() {
        ACAdmob admob = new ACAdmob();
        ACChartboost chartboost = new ACChartboost();
        ACFacebookaudience facebook = new ACFacebookaudience();
        ACMopub mopub = new ACMopub();
        admob.setListener(() -> closes++);
        chartboost.setListener(() -> closes++);
        facebook.setListener(() -> closes++);
        mopub.setListener(() -> closes++);
        // All four Inits share one worker run. Each stub posts its failure to the main looper,
        // which onGameThread idles, so the log counts below are final.
        onGameThread(() -> {
            admob.Init("", activity);
            // Only the signature is empty, and that alone makes the Chartboost stub fail the cache
            // with INVALID_CREDENTIALS.
            chartboost.Init("chartboost-app", "", activity);
            facebook.Init("", activity);
            mopub.Init("", activity);
        });
        assertEquals(1, logged("Admob failed to load"));
        assertEquals(1, logged("Chartboost Ad Cache Failed"));
        assertEquals(1, logged("Facebook Ad error"));
        assertEquals(1, logged("Mopub onInterstitialFailed"));
        assertFalse(availableOnGameThread(admob::isAvailable));
        assertFalse(availableOnGameThread(chartboost::isAvailable));
        assertFalse(availableOnGameThread(facebook::isAvailable));
        assertFalse(availableOnGameThread(mopub::isAvailable));

        // The stubs ignore shows of ads that never loaded, so closes must stay 0. This holds only
        // if no wrapper calls its listener on its own.
        onGameThread(() -> {
            admob.showInterstitial();
            chartboost.showInterstitial();
            facebook.showInterstitial();
            mopub.showInterstitial();
        });
        assertEquals(0, closes);
    }

    @Test
    public void mobilecoreAndPlayhavenLogAFailedSetupAndCarryOn() {
        ACMobilecore mobilecore = new ACMobilecore();
        ACPlayhaven playhaven = new ACPlayhaven();
        mobilecore.setListener(() -> closes++);
        onGameThread(() -> {
            // MobileCore's stub throws on an empty hash and PlayHaven's configure throws on an
            // empty secret. The wrappers must catch and log these exceptions, which the counts
            // below check.
            mobilecore.Init("", activity);
            playhaven.Init("token", "", activity);
        });
        assertEquals(1, logged("Exception MobileCore Init"));
        assertEquals(1, logged("Playhaven init exception"));
        // The PlayHaven wrapper still preloads after the failed configure, and the stub reports
        // that preload as contentFailed.
        assertEquals(1, logged("Playhaven contentFailed"));
        assertFalse(availableOnGameThread(mobilecore::isAvailable));
        assertFalse(playhaven.isAvailable());

        onGameThread(mobilecore::showInterstitial);
        assertEquals(0, closes);
    }

    @Test
    public void adsThatEndWithNoListenerRaiseNothing() {
        ACAdmob admob = new ACAdmob();
        ACChartboost chartboost = new ACChartboost();
        ACFacebookaudience facebook = new ACFacebookaudience();
        ACHeyzap heyzap = new ACHeyzap();
        ACMobilecore mobilecore = new ACMobilecore();
        ACMopub mopub = new ACMopub();
        ACPlayhaven playhaven = new ACPlayhaven();
        // No listener is set on any wrapper, so each close or dismissal below must cope with a
        // null listener.
        onGameThread(() -> {
            admob.Init("admob-unit", activity);
            chartboost.Init("chartboost-app", "signature", activity);
            facebook.Init("placement", activity);
            heyzap.Init(activity);
            mobilecore.Init("developer-hash", activity);
            mopub.Init("mopub-unit", activity);
            playhaven.Init("token", "secret", activity);
        });
        onGameThread(() -> {
            admob.showInterstitial();
            chartboost.showInterstitial();
            facebook.showInterstitial();
            heyzap.showInterstitial();
            mobilecore.showInterstitial();
            mopub.showInterstitial();
            playhaven.showInterstitial();
        });
        playhaven.contentDismissed(playhaven.common_placement, PlayHavenView.DismissType.CLOSE_BUTTON, null);
        // A wrapper that told the missing listener would throw here, from the main looper.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void chartboostCachesAgainWhenTheHostStarts() {
        ACChartboost chartboost = new ACChartboost();
        onGameThread(() -> chartboost.Init("chartboost-app", "signature", activity));
        onGameThread(chartboost::onStop);
        onGameThread(chartboost::onStart);
        // One cache comes from Init and one from the wrapper's onStart. The stub's own onStart
        // does nothing, so the second cache must be the wrapper's.
        assertEquals(2, logged("Chartboost Ad Cached"));
    }
}
