package app.common.base.helper;

import android.content.Intent;

import com.telrovio.learningcoursedominos.Activity.IntroActivity;
import com.telrovio.learningcoursedominos.Activity.SplashActivity;
import com.telrovio.learningcoursedominos.MainActivity;

/**
 * Runs when the splash has played: a user with no saved token goes to the intro slides, a signed-in
 * user to the home dashboard. The splash is finished either way.
 */
public class SplashCompleteRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashCompleteRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.token == null || activity.token.equals("")) {
            activity.startActivity(new Intent(activity, IntroActivity.class));
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }
}
