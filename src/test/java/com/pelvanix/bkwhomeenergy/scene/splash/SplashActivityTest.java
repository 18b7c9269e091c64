/*
 * Checks under Robolectric that a fresh launch of the splash screen starts the landing screen, and
 * that the landing screen shows both its login button and its demo link. The splash hands over
 * from background work, so nextStarted polls the main looper for the started intent. The landing
 * activity is then built from that same intent.
 */
package com.pelvanix.bkwhomeenergy.scene.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;

import ch.bkw.homeenergy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.keystore.AndroidKeyStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() {
        // Done before any activity is built, so that "AndroidKeyStore" lookups made during set-up
        // are served by AndroidKeyStoreProvider.
        AndroidKeyStoreProvider.install();
    }

    /** Waits for the activity's background work to hand the next screen's intent to the main thread. */
    static Intent nextStarted(android.app.Activity activity) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about 5 s in all. Each round first runs the main looper's
        // queued tasks, so a hand-over posted from the background can reach startActivity. Null
        // means nothing was started in that time.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void freshInstallHandsOverToLandingWithLoginAndDemo() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertNotNull(next);
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());

        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, landing.findViewById(R.id.button_login).getVisibility());
        assertEquals(View.VISIBLE, landing.findViewById(R.id.text_view_demo).getVisibility());
    }
}
