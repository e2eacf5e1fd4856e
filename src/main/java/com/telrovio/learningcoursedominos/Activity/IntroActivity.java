/*
 * Shows a three-slide intro in a ViewPager with a linked TabLayout as the page indicator. A
 * heading and a subtitle change to match the selected tab. Both the skip text and the arrow on the
 * last slide open NewBrandSelectionActivity; neither path finishes this activity.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.learning.core.adapter.SlideAdapter;

import com.google.android.material.tabs.TabLayout;
import com.telrovio.learningcoursedominos.R;

import java.util.ArrayList;

public class IntroActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TextView skipButton,tv,tv1;
    public ImageView arrowImageView;


    /**
     * The order of this array fixes slide positions 0 to 2. The tab listener's texts and the
     * arrow's last-page check both depend on those positions.
     */
    public Integer[] slideImages = {
            R.drawable.intro_slides_01,
            R.drawable.intro_slides_02,
            R.drawable.intro_slides_03
    };

    public SlideAdapter slideAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tablayout);

        //Hooks
        skipButton = findViewById(R.id.skip);
        tv = findViewById(R.id.tv);
        tv1 = findViewById(R.id.tv1);
        arrowImageView = findViewById(R.id.arrow);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntroActivity.this,NewBrandSelectionActivity.class));
            }
        });

        // The adapter takes a list, so the three array entries are copied into one in the same
        // order.
        ArrayList<Integer> myList = new ArrayList<>();
        myList.add(slideImages[0]);
        myList.add(slideImages[1]);
        myList.add(slideImages[2]);
        slideAdapter = new SlideAdapter(IntroActivity.this,myList);

        viewPager.setAdapter(slideAdapter);
        tabLayout.setupWithViewPager(viewPager);

        arrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Position 2 is the last of the three slides: on it the arrow opens brand
                // selection, and on any earlier slide it scrolls one page forward with animation.
                // Adding slides means changing this index.
                if(viewPager.getCurrentItem() == 2){
                    startActivity(new Intent(IntroActivity.this,NewBrandSelectionActivity.class));
                }else{
                    viewPager.setCurrentItem(viewPager.getCurrentItem()+1,true);
                }

            }
        });

        // setupWithViewPager keeps the tab selection in step with swipes, so the texts follow both
        // swipes and arrow taps. The listener is added after that setup, so it does not run for
        // the tab that starts selected; the first texts come from the layout.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab.getPosition() == 0) {
                    tv.setText("Accelerate your Career");
                    tv1.setText("Take charge of your career from your fingertips!");
                } else if (tab.getPosition() == 1) {
                    tv.setText("Stay Updated");
                    tv1.setText("Keep track of your growth and achievements, all in one place!");

                } else if (tab.getPosition() == 2) {
                    tv.setText("Learn, Revise, Repeat!");
                    tv1.setText("Hone your skills and advance in knowledge.");

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

}
