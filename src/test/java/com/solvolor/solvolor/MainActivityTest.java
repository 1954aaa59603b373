/*
 * Robolectric tests that reach MainActivity the way a user does, through the splash handoff. They
 * check the first load, the offline error flow and the user-id bridge. Network state is set
 * through the shadow ConnectivityManager, and the WebView shadow reports the last loaded URL and
 * the registered JavaScript interface.
 */
package com.solvolor.solvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);

    /** Runs the launcher's splash and starts MainActivity with the intent that the splash sends. */
    private MainActivity startFromSplash() {
        // Idling 4500 ms lets the splash's delayed start fire, so its next started intent is the
        // one that opens MainActivity.
        SplashActivity splash = SplashActivityTest.launch().get();
        SplashActivityTest.idle(4500);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void loadsWebAppWhenOnline() {
        MainActivity main = startFromSplash();
        WebView webView = main.findViewById(R.id.webView);
        assertEquals(MainActivity.WEB_APP_URL, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, main.findViewById(R.id.layoutError).getVisibility());
    }

    @Test
    public void offlineShowsErrorUntilConnectionReturns() {
        // Keeps the default active network so the test can restore it later, which simulates the
        // connection coming back.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = startFromSplash();
        View error = main.findViewById(R.id.layoutError);
        ShadowWebView webView = shadowOf((WebView) main.findViewById(R.id.webView));
        assertEquals(View.VISIBLE, error.getVisibility());

        // Retry while offline must neither hide the error nor load anything, so the last loaded
        // URL stays null.
        main.findViewById(R.id.btnRetry).performClick();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertNull(webView.getLastLoadedUrl());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The broadcast reaches the activity's receiver only once the main looper runs, hence the
        // short idle. With the error showing and the network restored, the receiver reloads.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        SplashActivityTest.idle(100);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(MainActivity.WEB_APP_URL, webView.getLastLoadedUrl());
    }

    @Test
    public void bridgeStoresSignedInUserWhereTheFilterReadsIt() {
        MainActivity main = startFromSplash();
        // The bridge object is fetched back from the WebView shadow under the same Android name
        // the activity registered.
        MainActivity.UserSessionBridge bridge = (MainActivity.UserSessionBridge)
                shadowOf((WebView) main.findViewById(R.id.webView)).getJavascriptInterface("Android");
        SharedPreferences session = app.getSharedPreferences("USER_SESSION", Context.MODE_PRIVATE);
        bridge.setUserId("u1");
        assertEquals("u1", session.getString("user_id", null));
        // An empty id must remove the key, not store an empty string.
        bridge.setUserId("");
        assertFalse(session.contains("user_id"));
    }
}
