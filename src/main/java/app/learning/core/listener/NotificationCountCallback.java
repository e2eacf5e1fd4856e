/*
 * Sets the unread-notification badge on whatever activity it was built with. It looks up
 * cart_badge when the answer arrives, hides the badge at zero or null, and otherwise shows the
 * count capped at 99.
 */
package app.learning.core.listener;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.telrovio.learningcoursedominos.Model.Notification.NotificationCount;
import com.telrovio.learningcoursedominos.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Sets a screen's unread-notification badge (cart_badge) from the server's unread count; hidden at zero. */
public class NotificationCountCallback implements Callback<NotificationCount> {
    private final Activity activity;

    public NotificationCountCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NotificationCount> call, Response<NotificationCount> response) {
        TextView badge = activity.findViewById(R.id.cart_badge);
        // An activity without cart_badge, an error status or an empty body all leave the badge as
        // it was.
        if (badge == null || !response.isSuccessful() || response.body() == null) return;
        Integer unread = response.body().getUnread_count();
        if (unread == null || unread == 0) {
            badge.setVisibility(View.GONE);
        } else {
            // Capped at 99, so an unread count of 150 shows "99" and 12 shows "12".
            badge.setText(String.valueOf(Math.min(unread, 99)));
            badge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<NotificationCount> call, Throwable t) {
        t.printStackTrace();
    }
}
