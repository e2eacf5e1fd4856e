/*
 * Hosts two tabbed training lists, Virtual and Classroom, in a ViewPager, and both are given the
 * same date range from the launching intent. The token and logo URLs come from the "UID"
 * preferences. The header icons open the hamburger and notification screens. The options menu
 * requests the unread notification count. TabPagerAdapter keeps parallel lists of fragments and
 * titles that this activity fills before attaching it. onResume asks the adapter to refresh.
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

import com.telrovio.learningcoursedominos.network.ApiClient;
import app.learning.core.listener.NotificationCountCallback;
import app.training.core.fragment.ClassroomTrainingFragment;
import app.training.core.fragment.VirtualTrainingFragment;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.google.android.material.tabs.TabLayout;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class TrainingTypeActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public TabLayout tabs;
    public ImageView brandLogo,countryLogo;
    public ImageView notificationIcon;
    public LinearLayout hamburgerIcon;
    public TextView cartBadge;
    public Toolbar toolbar;
    public Bundle extras;
    /**
     * These are read from the "fdate" and "ldate" extras and stay null when the intent carries no
     * extras. They are passed unchanged to both fragments.
     */
    public String fromDate, toDate;
    public String token,brand,country;
    public int selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_type);

        extras = getIntent().getExtras();
        // Unlike the OTP screen, this one tolerates a missing extras bundle: the dates simply stay
        // null.
        if (extras != null) {
            fromDate = extras.getString("fdate");
            toDate = extras.getString("ldate");
        }

        SharedPreferences sharedPreferences =
                getSharedPreferences("UID", MODE_PRIVATE);
        token = sharedPreferences.getString("Token", "");
        brand = sharedPreferences.getString("brand", "");
        country = sharedPreferences.getString("country", "");

        toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        hamburgerIcon = findViewById(R.id.hamburger_icon);
        notificationIcon = findViewById(R.id.notification);
        brandLogo = findViewById(R.id.brand_logo);
        countryLogo = findViewById(R.id.country_logo);

        // The brand logo goes through the GlideToVectorYou builder with a cross-fade and
        // UiUtils.prepareImageRequest. The country logo uses a plain Glide load.
        UiUtils.prepareImageRequest(com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou.init().with(this).getRequestBuilder().load(brand).transition(DrawableTransitionOptions.withCrossFade())).into(brandLogo);
        com.bumptech.glide.Glide.with(this).load(country).into(countryLogo);

        hamburgerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i =new Intent(TrainingTypeActivity.this, HaumburgerActivity.class);
                startActivity(i);
            }
        });

        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i =new Intent(TrainingTypeActivity.this, NotificationActivity.class);
                startActivity(i);
            }
        });

        viewPager = findViewById(R.id.viewpager);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        // The same Bundle instance is given to both fragments, so both receive identical "fdate"
        // and "ldate" values.
        Bundle bundle = new Bundle();
        bundle.putString("fdate", fromDate);
        bundle.putString("ldate", toDate);
        VirtualTrainingFragment virtualFragment = new VirtualTrainingFragment();
        ClassroomTrainingFragment classroomFragment = new ClassroomTrainingFragment();

        // Fragments and titles are added in pairs, so index i of each list describes one tab: 0 is
        // "Virtual" and 1 is "Classroom". Adding to only one list would make getItem and
        // getPageTitle disagree.
        adapter.fragments.add(virtualFragment);
        adapter.fragmentTitles.add("Virtual");
        adapter.fragments.add(classroomFragment);
        adapter.fragmentTitles.add("Classroom");

        // Arguments are attached before the adapter is set, which happens before the pager creates
        // any fragment.
        virtualFragment.setArguments(bundle);
        classroomFragment.setArguments(bundle);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        tabs = findViewById(R.id.result_tabs);
        // setupWithViewPager builds one tab per adapter page and labels each tab with
        // getPageTitle, so the tabs follow the list order above.
        tabs.setupWithViewPager(viewPager);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_notification);
        View actionView = menuItem.getActionView();
        cartBadge = actionView.findViewById(R.id.cart_badge);
        ApiClient.getService()
                .getNotificationCount(token)
                .enqueue(new NotificationCountCallback(this));

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i =new Intent(TrainingTypeActivity.this, NotificationActivity.class);

                startActivity(i);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == R.id.action_notification){
            Intent i =new Intent(this, NotificationActivity.class);
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // No adapter exists before onCreate has run. FragmentPagerAdapter's default
        // getItemPosition keeps existing pages in place, so this refresh recounts pages and titles
        // but does not rebuild the fragments.
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The public final lists are filled by the caller after construction. They must hold the same
     * number of entries, and they should be filled before the adapter is set on a pager.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> fragmentTitles = new ArrayList<>();

        // Constructor to the class
        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of tabs
        @Override
        public int getCount() {
            // The page count comes only from the fragment list. A shorter title list makes
            // getPageTitle throw IndexOutOfBoundsException for the extra pages.
            return fragments.size();
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }
    }
}
