/*
 * Hosts the learning screen: a ViewPager with two fragment tabs, "My Courses" and "My Learning
 * Path", below a toolbar that shows the brand and country logos from the "UID" preferences. The
 * hamburger icon opens HaumburgerActivity, and the notification icon and menu item open
 * NotificationActivity. The options menu also requests the notification count with the stored
 * token. The back button is consumed, and onResume asks the pager adapter to refresh.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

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
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.learning.core.fragment.CoursesFragment;
import app.learning.core.fragment.LearningPathFragment;
import app.learning.core.listener.NotificationCountCallback;
import com.telrovio.learningcoursedominos.network.ApiClient;
import com.telrovio.learningcoursedominos.UiUtils;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.tabs.TabLayout;
import com.telrovio.learningcoursedominos.R;

import java.util.ArrayList;
import java.util.List;

public class LearningActivity extends AppCompatActivity {
    public ImageView notificationIcon;
    public LinearLayout hamburgerIcon;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public int itemCount;
    public String token,brand,country;

    public Toolbar toolbar;
    public TextView cartBadge;
    public ImageView brandImageView,countryImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning);
        // The token, brand and country values default to empty strings when the "UID" file lacks
        // them.
        SharedPreferences userPrefs = getSharedPreferences("UID",MODE_PRIVATE);
        token = userPrefs.getString("Token","");
        brand = userPrefs.getString("brand", "");
        country = userPrefs.getString("country", "");

        toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);


        hamburgerIcon = findViewById(R.id.hamburger_icon);
        notificationIcon = findViewById(R.id.notification);
        brandImageView = findViewById(R.id.brand_logo);
        countryImageView = findViewById(R.id.country_logo);


        // Same logo loading as the menu screen: the brand image goes through a vector-capable
        // Glide request with a cross-fade, and the country image through plain Glide.
        UiUtils.prepareImageRequest(GlideToVectorYou.init().with(this).getRequestBuilder().load(brand).transition(DrawableTransitionOptions.withCrossFade())).into(brandImageView);
        Glide.with(this).load(country).into(countryImageView);


        hamburgerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LearningActivity.this, HaumburgerActivity.class));
            }
        });

        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LearningActivity.this,NotificationActivity.class));
            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The fragment and title lists are filled in pairs so that index 0 maps to courses and
        // index 1 to the learning path. A fragment added without its title would make getPageTitle
        // fail for that position.
        ViewPagerAdapter tabPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        tabPagerAdapter.fragmentList.add(new CoursesFragment());
        tabPagerAdapter.fragmentTitleList.add("My Courses");
        tabPagerAdapter.fragmentList.add(new LearningPathFragment());
        tabPagerAdapter.fragmentTitleList.add("My Learning Path");
        viewPager.setAdapter(tabPagerAdapter);

        viewPager.setCurrentItem(0);

        tabLayout = (TabLayout) findViewById(R.id.result_tabs);
        // setupWithViewPager creates one tab per page and labels it with the adapter's
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

    }


    /**
     * The body returns without calling super, so the back button does nothing here. The user
     * leaves this screen through the hamburger or notification screens.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_item, menu);

        final MenuItem menuItem = menu.findItem(R.id.action_notification);

        //to just view the item not an action button
        View actionView = menuItem.getActionView();

        cartBadge = (TextView) actionView.findViewById(R.id.cart_badge);

        // The count request is enqueued each time the menu is built, after cartBadge has been
        // assigned from the action view.
        ApiClient.instance().getNotificationCount(token).enqueue(new NotificationCountCallback(LearningActivity.this));

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LearningActivity.this, NotificationActivity.class));
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_notification) {
            startActivity(new Intent(LearningActivity.this, NotificationActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Page count and content come only from the two public lists. They must be filled before the
     * adapter is set on the pager, as onCreate does, since getCount reads the list size.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragmentList = new ArrayList<>();
        public final List<String> fragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return fragmentTitleList.get(position);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each return to the screen, the pager is asked to re-check its pages. The null checks
        // skip this when the pager or its adapter is missing.
        if (viewPager != null && viewPager.getAdapter() != null) {
            (viewPager.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

}
