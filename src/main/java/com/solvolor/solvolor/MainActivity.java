/*
 * Hosts the web app in a WebView and shows an error layout whenever the device is offline or the
 * main page fails to load. onCreate wires up the views, the retry button and a connectivity
 * receiver. It then loads the page only if a network is connected. The receiver and the button
 * both call reload, which hides the error layout and loads the same URL again. The page reports
 * the signed-in user through a JavaScript bridge that keeps the id in the USER_SESSION
 * preferences.
 */
package com.solvolor.solvolor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.onesignal.OneSignal;

public class MainActivity extends AppCompatActivity {

    /** The web app's address: the owner sets the real one here. */
    static final String WEB_APP_URL = "https://example.com/";

    /** The owner's OneSignal app id; while it is empty the SDK ignores it and calls no server. */
    static final String ONESIGNAL_APP_ID = "";

    private WebView webView;
    private View layoutError;

    /**
     * Reloads only when the error layout is showing, so a connectivity change while the page is up
     * leaves the page alone. Going offline just shows the error layout over the page.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isOnline()) {
                layoutError.setVisibility(View.VISIBLE);
            } else if (layoutError.getVisibility() == View.VISIBLE) {
                reload();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        webView = findViewById(R.id.webView);
        layoutError = findViewById(R.id.layoutError);
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the bridge under the global name Android.
        webView.addJavascriptInterface(new UserSessionBridge(), "Android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Called for the main page only.
                layoutError.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.btnRetry).setOnClickListener(v -> {
            if (isOnline()) {
                reload();
            }
        });

        if (isOnline()) {
            webView.loadUrl(WEB_APP_URL);
        } else {
            layoutError.setVisibility(View.VISIBLE);
        }

        // The receiver is registered only after layoutError has been found, because onReceive
        // dereferences it. From API 26 the registration goes through NotificationApiHelper with
        // RECEIVER_NOT_EXPORTED.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationApiHelper.registerReceiver(this, connectivityReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(connectivityReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate before the activity goes away.
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    private boolean isOnline() {
        // getActiveNetworkInfo returns null when there is no active network, and that counts as
        // offline.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private void reload() {
        // The error layout is hidden before loading, so a failed load can show it again through
        // onReceivedError.
        layoutError.setVisibility(View.GONE);
        webView.loadUrl(WEB_APP_URL);
    }

    /** Called by the web app as Android.setUserId(id) after sign-in, with "" or null on sign-out. */
    class UserSessionBridge {
        /**
         * Page scripts call this on a WebView thread, not the main thread, and it touches only
         * SharedPreferences.
         */
        @JavascriptInterface
        public void setUserId(String userId) {
            SharedPreferences.Editor session = getSharedPreferences("USER_SESSION", MODE_PRIVATE).edit();
            // Null or empty clears the key instead of storing an empty id, so readers find no
            // signed-in user.
            if (userId == null || userId.isEmpty()) {
                session.remove("user_id");
            } else {
                session.putString("user_id", userId);
            }
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            session.apply();
        }
    }
}
