/*
 * Shows the logo of the brand passed in the launching intent and lets the user pick one of three
 * countries, keeping the choice in the country field. Each pick highlights its row, shows its
 * check icon, hides the other two and swaps the grey proceed button for the active one. A country
 * passed in the same intent is preselected the same way. Proceed opens one of two login screens
 * with the brand and country as extras. Back and the previous button both reopen brand selection,
 * carrying the brand.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import com.telrovio.learningcoursedominos.R;

public class CountrySelectionActivity extends AppCompatActivity {

    /**
     * One clickable row per country; the chosen row gets the selected_layout background and the
     * other two get blue_border.
     */
    public LinearLayout indiaLayout, lankaLayout, bangladeshLayout;
    public ImageView indiaCheck, lankaCheck, bangladeshCheck, brandLogo;
    public RelativeLayout previousButton;
    public Button proceedGreyButton, proceedButton;

    /**
     * Both start from the launching intent's extras. Each row click overwrites country, so the
     * proceed handler always reads the latest choice.
     */
    public String brand, country;

    public Bundle extras;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(CountrySelectionActivity.this, BrandSelectionActivity.class);
        intent.putExtra("brand", brand);
        startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_selection);

        // The intent must carry a "brand" extra; "country" may be an empty string when nothing was
        // chosen before.
        extras = getIntent().getExtras();
        brand = extras.getString("brand");
        country = extras.getString("country");

        indiaLayout = (LinearLayout) findViewById(R.id.india_linear);
        lankaLayout = (LinearLayout) findViewById(R.id.lanka_linear);
        bangladeshLayout = (LinearLayout) findViewById(R.id.bangladesh_linear);

        brandLogo = (ImageView) findViewById(R.id.brand_logo);

        indiaCheck = (ImageView) findViewById(R.id.india_check);
        lankaCheck = (ImageView) findViewById(R.id.lanka_check);
        bangladeshCheck = (ImageView) findViewById(R.id.bangladesh_check);

        proceedButton = (Button) findViewById(R.id.proceed);
        proceedGreyButton = (Button) findViewById(R.id.proceed_grey);

        previousButton = (RelativeLayout) findViewById(R.id.previous_button);


        // The brand string picks one drawable for Glide to load into the logo view. A brand
        // matching none of the four values leaves the logo as the layout defines it.
        if (brand.equals("dominos")) {
            Glide.with(CountrySelectionActivity.this)
                    .load(R.drawable.dominos_pizza)
                    .into(brandLogo);
        } else if (brand.equals("ekdum")) {
            Glide.with(CountrySelectionActivity.this)
                    .load(R.drawable.ekdum_logo)
                    .into(brandLogo);
        } else if (brand.equals("dunkin")) {
            Glide.with(CountrySelectionActivity.this)
                    .load(R.drawable.dunkin_donuts_logo)
                    .into(brandLogo);
        } else if (brand.equals("hong")) {
            Glide.with(CountrySelectionActivity.this)
                    .load(R.drawable.hong_logo)
                    .into(brandLogo);
        }


        // An empty country, or any value other than the three handled, leaves rows and buttons as
        // the layout defines them. A known value runs the same highlighting as the matching row's
        // click handler.
        if (!country.equals("")) {
            if (country.equals("india")) {
                country = "india";
                indiaLayout.setBackgroundResource(R.drawable.selected_layout);
                lankaLayout.setBackgroundResource(R.drawable.blue_border);
                bangladeshLayout.setBackgroundResource(R.drawable.blue_border);

                indiaCheck.setVisibility(View.VISIBLE);
                lankaCheck.setVisibility(View.GONE);
                bangladeshCheck.setVisibility(View.GONE);

                proceedGreyButton.setVisibility(View.GONE);
                proceedButton.setVisibility(View.VISIBLE);
            } else if (country.equals("lanka")) {
                country = "lanka";
                lankaLayout.setBackgroundResource(R.drawable.selected_layout);
                indiaLayout.setBackgroundResource(R.drawable.blue_border);
                bangladeshLayout.setBackgroundResource(R.drawable.blue_border);

                lankaCheck.setVisibility(View.VISIBLE);
                indiaCheck.setVisibility(View.GONE);
                bangladeshCheck.setVisibility(View.GONE);

                proceedGreyButton.setVisibility(View.GONE);
                proceedButton.setVisibility(View.VISIBLE);
            } else if (country.equals("bangladesh")) {
                country = "bangladesh";
                bangladeshLayout.setBackgroundResource(R.drawable.selected_layout);
                lankaLayout.setBackgroundResource(R.drawable.blue_border);
                indiaLayout.setBackgroundResource(R.drawable.blue_border);

                bangladeshCheck.setVisibility(View.VISIBLE);
                lankaCheck.setVisibility(View.GONE);
                indiaCheck.setVisibility(View.GONE);

                proceedGreyButton.setVisibility(View.GONE);
                proceedButton.setVisibility(View.VISIBLE);
            }
        }

        // Same as the back key: reopens brand selection with the brand so that screen can show it.
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CountrySelectionActivity.this, BrandSelectionActivity.class);
                intent.putExtra("brand", brand);
                startActivity(intent);
            }
        });

        // Each row handler sets all three backgrounds and all three check icons, so exactly one
        // row looks selected whatever was chosen before. The three handlers and the preselect
        // block must be kept in step.
        indiaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                country = "india";
                indiaLayout.setBackgroundResource(R.drawable.selected_layout);
                lankaLayout.setBackgroundResource(R.drawable.blue_border);
                bangladeshLayout.setBackgroundResource(R.drawable.blue_border);

                indiaCheck.setVisibility(View.VISIBLE);
                lankaCheck.setVisibility(View.GONE);
                bangladeshCheck.setVisibility(View.GONE);

                proceedGreyButton.setVisibility(View.GONE);
                proceedButton.setVisibility(View.VISIBLE);
            }
        });

        lankaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                country = "lanka";
                lankaLayout.setBackgroundResource(R.drawable.selected_layout);
                indiaLayout.setBackgroundResource(R.drawable.blue_border);
                bangladeshLayout.setBackgroundResource(R.drawable.blue_border);

                lankaCheck.setVisibility(View.VISIBLE);
                indiaCheck.setVisibility(View.GONE);
                bangladeshCheck.setVisibility(View.GONE);

                proceedGreyButton.setVisibility(View.GONE);
                proceedButton.setVisibility(View.VISIBLE);
            }
        });

        bangladeshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                country = "bangladesh";
                bangladeshLayout.setBackgroundResource(R.drawable.selected_layout);
                lankaLayout.setBackgroundResource(R.drawable.blue_border);
                indiaLayout.setBackgroundResource(R.drawable.blue_border);

                bangladeshCheck.setVisibility(View.VISIBLE);
                lankaCheck.setVisibility(View.GONE);
                indiaCheck.setVisibility(View.GONE);

                proceedGreyButton.setVisibility(View.GONE);
                proceedButton.setVisibility(View.VISIBLE);
            }
        });

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Only this one brand paired with "india" goes to LoginActivity. Every other pair,
                // such as a different brand with "india" or this brand with "lanka", goes to
                // LoginWithPasswordActivity.
                if (brand.equals("dominos") && country.equals("india")) {
                    intent = new Intent(CountrySelectionActivity.this, LoginActivity.class);
                } else {
                    intent = new Intent(CountrySelectionActivity.this, LoginWithPasswordActivity.class);
                }
                // Both login screens receive the same four extras, whichever one was chosen.
                intent.putExtra("brand", brand);
                intent.putExtra("country", country);
                // LoginActivity reads both images; this older pair shows its logos from drawables by name.
                intent.putExtra("brand_image", "");
                intent.putExtra("country_image", "");
                startActivity(intent);
            }
        });


    }
}
