/*
 * Plays a splash animation of sixteen frames, then shows a final image and hands control to
 * SplashCompleteRunnable after one second. A Timer ticks on a background thread and only posts
 * frameUpdater to a Handler, so every image change runs on the main thread. onDestroy cancels the
 * timer.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

import app.common.base.helper.SplashCompleteRunnable;

import com.telrovio.learningcoursedominos.R;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {
    /**
     * Counts frames shown so far. It is shared between ticks and reaching 17 ends the animation.
     */
    public int imageIndex = 0;
    public Timer timer;
    public ImageView splashImage;
    public static final int INITIAL_INDEX = 0;
    public final int[] imageIds = {
            R.drawable.image_1, R.drawable.image_2, R.drawable.image_3, R.drawable.image_4,
            R.drawable.image_5, R.drawable.image_6, R.drawable.image_7, R.drawable.image_8,
            R.drawable.image_9, R.drawable.image_10, R.drawable.image_11, R.drawable.image_12,
            R.drawable.image_13, R.drawable.image_14, R.drawable.image_15, R.drawable.image_16,
            };
    public String token;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        SharedPreferences prefs = getSharedPreferences("UID", MODE_PRIVATE);
        token = prefs.getString("Token", "");
        // Created in onCreate on the main thread, so posted runnables run where views may be
        // changed.
        final Handler handler = new Handler();
        // Cycles through the frames, then shows the last image and moves on after a second
        final Runnable frameUpdater = new Runnable() {
            @Override
            public void run() {
                splashImage = findViewById(R.id.splash_image);
                try {
                    // The modulo keeps the index in range. On the 17th tick imageIndex is 16, so
                    // image_1 shows briefly before image_17 replaces it.
                    splashImage.setImageResource(imageIds[imageIndex % imageIds.length]);
                }catch (Exception e){
                    e.printStackTrace();
                }
                imageIndex++;
                // With a 200 ms start delay and a 100 ms period, the 17th tick comes at about 1800
                // ms and the completion runnable at about 2800 ms.
                if(imageIndex==17){
                    timer.cancel();
                    splashImage.setImageResource(R.drawable.image_17);
                    new Handler().postDelayed(new SplashCompleteRunnable(SplashActivity.this), 1000);
                }
            }
        };
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.post(frameUpdater);
            }
        }, 200, 100);
    }

    // Leaving before the last frame stops the frames, so the completion step never starts.
    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
