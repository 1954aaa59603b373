/*
 * Robolectric tests for the launcher splash. It must open MainActivity exactly 4500 ms after
 * launch and finish itself, and it must open nothing if destroyed first. MainActivityTest reuses
 * the launch and idle helpers to reach MainActivity through the real handoff.
 */
package com.solvolor.solvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the launcher activity that the manifest names, as the home screen does. */
    static ActivityController<SplashActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher entry is not SplashActivity.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // Pauses the shadow choreographer before setup, so frame callbacks follow the main
        // looper's clock instead of running at once.
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    static void idle(long millis) {
        // Advances the main looper's clock by the given time and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launcherOpensMainActivityAfter4500ms() {
        SplashActivity splash = launch().get();
        // After 4499 ms nothing may have started, and one more millisecond must start
        // MainActivity, which pins the delay to exactly 4500 ms.
        idle(4499);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void destroyedSplashOpensNothing() {
        ActivityController<SplashActivity> splash = launch();
        idle(1000);
        // Tears the splash down 1000 ms in, before its delay ends, and the following 5000 ms idle
        // runs well past where the start would have fired.
        splash.pause().stop().destroy();
        idle(5000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
