/*
 * Shows an animated splash screen, then hands off to MainActivity. onCreate looks up the splash
 * views, starts XML animations on them, and fades and scales the logo and title in with view
 * property animators. It then posts openMainActivity on a main-thread handler to run after
 * TOTAL_SPLASH_TIME. onDestroy clears that handler, so the hand-off cannot fire once the activity
 * is gone.
 */
package com.solvolor.solvolor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    private static final long STAGE_1_DURATION = 2200;
    private static final long STAGE_2_DURATION = 2300;
    /**
     * 2200 + 2300 = 4500 ms; only this sum is used in this class.
     */
    private static final long TOTAL_SPLASH_TIME = STAGE_1_DURATION + STAGE_2_DURATION;

    /**
     * Bound to the main looper, so the delayed runnable runs on the UI thread, where startActivity
     * and finish must be called.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable openMainActivity = () -> {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // Called right after startActivity, so the fade animations replace the default transition.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
        // Removes the splash from the back stack, so Back from MainActivity does not return here.
        finish();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageView stadium = findViewById(R.id.imgStadium);
        View stadiumLight = findViewById(R.id.stadiumLight);
        ImageView logoCpt = findViewById(R.id.logoCpt);
        View glow = findViewById(R.id.logoGlow);
        ImageView radar = findViewById(R.id.radarRing);
        View pulse = findViewById(R.id.pulseWave);
        View shine = findViewById(R.id.logoShine);
        View titleContainer = findViewById(R.id.titleContainer);
        View loader = findViewById(R.id.loaderPulse);
        
        View p1 = findViewById(R.id.p1);
        View p2 = findViewById(R.id.p2);
        View p3 = findViewById(R.id.p3);

        // Apply animations to 2D views
        stadium.startAnimation(AnimationUtils.loadAnimation(this, R.anim.cinematic_zoom));
        stadiumLight.startAnimation(AnimationUtils.loadAnimation(this, R.anim.background_light_drift));

        // One Animation instance is shared by all three particles, so they move in step on the
        // same timing.
        Animation floatAnim = AnimationUtils.loadAnimation(this, R.anim.floating_particle);
        p1.startAnimation(floatAnim);
        p2.startAnimation(floatAnim);
        p3.startAnimation(floatAnim);

        // Starting state for the entrance: invisible and at 85% size, animated to full over 1200
        // ms after a 300 ms delay, so it is fully shown by 1500 ms.
        logoCpt.setAlpha(0f);
        logoCpt.setScaleX(0.85f);
        logoCpt.setScaleY(0.85f);
        logoCpt.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(1200)
                .setStartDelay(300)
                .start();

        radar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.radar_rotate));
        shine.startAnimation(AnimationUtils.loadAnimation(this, R.anim.light_sweep));
        // Visibility is set before the animation starts, so the pulse is drawn while it plays.
        pulse.setVisibility(View.VISIBLE);
        pulse.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse_expand));
        glow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.glow_pulse));
        loader.startAnimation(AnimationUtils.loadAnimation(this, R.anim.loader_pulse));

        // Only the scale is preset here; alpha rises to 1 from the layout's value. The animation
        // finishes at 2500 ms (1000 ms delay + 1500 ms), well before the 4500 ms hand-off.
        titleContainer.setScaleX(0.9f);
        titleContainer.setScaleY(0.9f);
        titleContainer.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(1500)
                .setStartDelay(1000)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        // Open the main screen once after the splash (4.5s)
        handler.postDelayed(openMainActivity, TOTAL_SPLASH_TIME);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, including openMainActivity, so
        // a splash destroyed before 4.5 s does not launch MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
