/*
 * Hosts the participant list screen. It has a toolbar with brand and country logos read from the
 * "UID" preferences, menu and notification shortcuts, and a ViewPager with two pages, All
 * Participants and Pending Approvals, shown as tabs. The notification count request starts when
 * the options menu is built, and the pager adapter is refreshed on every resume.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.learning.core.listener.NotificationCountCallback;
import app.learning.core.fragment.AllParticipantsFragment;
import app.learning.core.fragment.PendingApprovalsFragment;
import com.telrovio.learningcoursedominos.network.ApiClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;

import com.google.android.material.tabs.TabLayout;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.UiUtils;

public class NewParticipantListActivity extends AppCompatActivity{

    public Toolbar toolbar;
    public int count;
    public TextView cartBadge;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String token;
    public LinearLayout hamburgerIcon;
    public ImageView notificationIcon,brandLogo, countryLogo;
    public String brand, country;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_participant_list);

        SharedPreferences uidPref = getSharedPreferences("UID", Context.MODE_PRIVATE);
        token = uidPref.getString("Token", "");
        brand = uidPref.getString("brand", "");
        country = uidPref.getString("country", "");

        toolbar = findViewById(R.id.my_toolbar);

        setSupportActionBar(toolbar);

        hamburgerIcon = findViewById(R.id.hamburger_icon);
        notificationIcon = findViewById(R.id.notification);
        brandLogo =  (ImageView) findViewById(R.id.brand_logo);
        countryLogo =  (ImageView) findViewById(R.id.country_logo);

        // The brand logo goes through GlideToVectorYou's request builder with a cross-fade,
        // wrapped by UiUtils.prepareImageRequest. The country logo is loaded with plain Glide.
        UiUtils.prepareImageRequest(GlideToVectorYou.init().with(this).getRequestBuilder().load(brand).transition(DrawableTransitionOptions.withCrossFade())).into(brandLogo);

        Glide.with(this).load(country).into(countryLogo);

        hamburgerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewParticipantListActivity.this, HaumburgerActivity.class));

            }
        });
        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewParticipantListActivity.this, NotificationActivity.class));
            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Each fragment is added together with its title, which keeps the two lists the same
        // length and in the same order.
        LearningActivity.ViewPagerAdapter pagerAdapter = new LearningActivity.ViewPagerAdapter(getSupportFragmentManager());
        AllParticipantsFragment allPart = new AllParticipantsFragment();
        pagerAdapter.fragmentList.add(allPart);
        pagerAdapter.fragmentTitleList.add("All Participants");

        PendingApprovalsFragment pendingApp = new PendingApprovalsFragment();
        pagerAdapter.fragmentList.add(pendingApp);
        pagerAdapter.fragmentTitleList.add("Pending Approvals");

        viewPager.setAdapter(pagerAdapter);

        // Starts on the first page, All Participants. setupWithViewPager then builds the tabs from
        // the pager.
        viewPager.setCurrentItem(0);
        //setting tab over viewPager
        tabLayout=(TabLayout)findViewById(R.id.result_tabs);
        tabLayout.setupWithViewPager(viewPager);




    }


    /**
     * Left empty with no super call, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item, menu);

        final View menu_notification = menu.findItem(R.id.action_notification).getActionView();
        // The badge view is kept in cartBadge before the count request is enqueued, and the
        // callback is given this activity.
        cartBadge = menu_notification.findViewById(R.id.cart_badge);
        ApiClient.getService().getNotificationCount(token).enqueue(new NotificationCountCallback(this));

        // A custom action view takes its own clicks instead of passing them to
        // onOptionsItemSelected, so it gets its own listener that also opens notifications.
        menu_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewParticipantListActivity.this,
                        NotificationActivity.class));
            }
        });

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Other items fall through to the default handling.
        if (id == R.id.action_notification) {
            startActivity(new Intent(NewParticipantListActivity.this,
                    NotificationActivity.class));
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onRestart() {
        super.onRestart();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks the pager adapter to refresh whenever the screen comes back. The checks skip this
        // if the pager or its adapter is not set.
        if (viewPager!=null && viewPager.getAdapter()!=null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }

    }

    @Override
    public void onStop() {
        super.onStop();

    }
}
