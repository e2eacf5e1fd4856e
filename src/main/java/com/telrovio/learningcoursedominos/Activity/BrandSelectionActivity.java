/*
 * Lets the user pick one of four brands and passes it on to CountrySelectionActivity. The four
 * layouts are paired by index with four brand keys; a tap calls select, which highlights the
 * matching layout, resets the others and swaps the grey proceed button for the active one. A
 * "brand" extra selects that brand on start. Proceed sends the chosen brand with an empty country.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telrovio.learningcoursedominos.R;

/**
 * The older brand picker: one of the four brands CountrySelectionActivity knows by name, then that screen with
 * "brand" and an empty "country". CountrySelectionActivity returns here with "brand", which stays selected.
 */
public class BrandSelectionActivity extends AppCompatActivity {

    public LinearLayout dominosLayout, ekdumLayout, dunkinLayout, hongLayout;
    public Button proceedGreyButton, proceedButton;

    /**
     * Stays empty until select finds a matching key.
     */
    public String brand = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_selection);

        dominosLayout = findViewById(R.id.dominos_linear);
        ekdumLayout = findViewById(R.id.ekdum_linear);
        dunkinLayout = findViewById(R.id.dunkin_linear);
        hongLayout = findViewById(R.id.hong_linear);
        proceedButton = findViewById(R.id.proceed);
        proceedGreyButton = findViewById(R.id.proceed_grey);

        // The two arrays are parallel: layouts[i] belongs to brands[i], so their order must stay
        // aligned.
        final LinearLayout[] layouts = {dominosLayout, ekdumLayout, dunkinLayout, hongLayout};
        final String[] brands = {"dominos", "ekdum", "dunkin", "hong"};
        for (int i = 0; i < layouts.length; i++) {
            // Copied to a final local so each anonymous listener keeps its own key.
            final String name = brands[i];
            layouts[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(layouts, brands, name);
                }
            });
        }

        Bundle extras = getIntent().getExtras();
        // A key that matches none of the four resets every layout to the blue border and leaves
        // brand and the buttons as they were.
        if (extras != null && extras.getString("brand") != null) {
            select(layouts, brands, extras.getString("brand"));
        }

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BrandSelectionActivity.this, CountrySelectionActivity.class);
                intent.putExtra("brand", brand);
                intent.putExtra("country", "");
                startActivity(intent);
            }
        });
    }

    /**
     * Walks all four pairs: a name equal to brands[1] gives layouts[1] the selected background,
     * sets brand and shows the active proceed button, while the other three get the blue border.
     */
    public void select(LinearLayout[] layouts, String[] brands, String name) {
        for (int i = 0; i < layouts.length; i++) {
            if (brands[i].equals(name)) {
                brand = name;
                layouts[i].setBackgroundResource(R.drawable.selected_layout);
                proceedGreyButton.setVisibility(View.GONE);
                proceedButton.setVisibility(View.VISIBLE);
            } else {
                layouts[i].setBackgroundResource(R.drawable.blue_border);
            }
        }
    }
}
