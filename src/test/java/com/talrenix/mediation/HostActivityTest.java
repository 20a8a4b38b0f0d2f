/*
 * Base for the mediation tests. Each test gets a freshly set-up Activity and runs wrapper calls on
 * a separate thread while the test thread pumps the main looper, so handlers that the SDKs post
 * are delivered before any assertion. Results are read from the shared closes counter, which
 * subclass listeners increment, and from counts of log lines.
 */
package com.talrenix.mediation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/**
 * A host Activity whose game-thread calls run on a worker thread while the test, the UI thread,
 * idles the main looper.
 */
@RunWith(RobolectricTestRunner.class)
abstract class HostActivityTest {

    Activity activity;
    int closes = 0;

    @Before
    public void startHost() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    void onGameThread(Runnable call) {
        Thread game = new Thread(call);
        game.start();
        // Alternates idling the looper with a 5 ms join, up to 1000 rounds, so a worker waiting on
        // a main-thread result gets it; about 5 s of joining before the assertion fails.
        for (int i = 0; i < 1000 && game.isAlive(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                game.join(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertFalse("the game thread is still waiting", game.isAlive());
        // A last idle delivers anything the call posted just before it finished, such as a close
        // callback.
        shadowOf(getMainLooper()).idle();
    }

    boolean availableOnGameThread(BooleanSupplier isAvailable) {
        // The one-element array lets the lambda store its result, since captured locals must be
        // effectively final.
        boolean[] answer = new boolean[1];
        onGameThread(() -> answer[0] = isAvailable.getAsBoolean());
        return answer[0];
    }

    static long logged(String text) {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.contains(text)).count();
    }
}
