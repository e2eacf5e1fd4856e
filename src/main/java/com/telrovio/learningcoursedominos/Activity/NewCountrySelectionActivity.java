/*
 * Second step: shows the chosen brand's logo and that brand's countries in a three-column grid,
 * then opens a login screen chosen by the selected country's login type. The brand name and image
 * come from the intent extras, while the country list is taken from NewBrandSelectionActivity's
 * static countries field during onCreate. A selection stores the country, its image and its login
 * type and reveals Proceed. Proceed opens LoginWithPasswordActivity for "password" and
 * LoginActivity for "otp", passing the brand, the country and both images.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.UiUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import b.learning.course.SelectionListener;
import b.learning.course.adapter.CountryAdapter;

import com.telrovio.learningcoursedominos.Model.BrandCountry.Country;
import com.telrovio.learningcoursedominos.R;

import java.util.List;

public class NewCountrySelectionActivity extends AppCompatActivity {

    public Bundle intentExtras;
    public String brandName;
    public String brandImage;

    public String country;
    public String loginType;
    public String countryImage;
    /**
     * Text after the last dot of the brand image, e.g. "logo.svg" gives "svg".
     */
    public String fileExtension;

    public RecyclerView countryList;
    public CountryAdapter countryAdapter;

    public GridLayoutManager gridManager;
    public Button proceedButton;
    public Button proceedGreyButton;
    public ImageView brandLogo;
    public RelativeLayout previousButton;

    public List<Country> countries;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_country_selection);

        intentExtras = getIntent().getExtras();
        // Both extras are expected; brandImage must be non-null for the contains check below.
        brandName = intentExtras.getString("brand");
        brandImage = intentExtras.getString("image");

       brandLogo = (ImageView) findViewById(R.id.brand_logo);
        proceedButton = (Button) findViewById(R.id.proceed);
        proceedGreyButton = (Button) findViewById(R.id.proceed_grey);
        previousButton = (RelativeLayout) findViewById(R.id.previous_button);
        countryList = (RecyclerView) findViewById(R.id.recyclerView);



        // An image path with no dot loads no logo. Only an exact, case-sensitive "svg" takes the
        // vector path with a cross-fade; any other extension goes to plain Glide.
        if (brandImage.contains(".")) {
            fileExtension = brandImage.substring(brandImage.lastIndexOf(".") + 1);

            if (fileExtension.equals("svg")) {
                UiUtils.prepareImageRequest(GlideToVectorYou.init().with(NewCountrySelectionActivity.this).getRequestBuilder().load(brandImage).transition(DrawableTransitionOptions.withCrossFade())).into(brandLogo);
            } else {

                com.bumptech.glide.Glide.with(NewCountrySelectionActivity.this).load(brandImage).into(brandLogo);
            }

        }

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to the brand screen below this one, which reloads its brands
                // on coming back.
                finish();
            }
        });

        // Takes the same list object that the brand screen clears and refills, not a copy.
        countries = NewBrandSelectionActivity.countries;
        gridManager = new GridLayoutManager(NewCountrySelectionActivity.this, 3, GridLayoutManager.VERTICAL, false);
        countryList.setLayoutManager(gridManager);

        countryAdapter = new CountryAdapter(NewCountrySelectionActivity.this, countries, new SelectionListener() {
            @Override
            public void onCountrySelected(Boolean selected, String c, String image, String login) {

                // Only a callback with selected set records the country, its image and its login type,
                // and reveals Proceed.
                if (selected) {

                    country = c;
                    proceedButton.setVisibility(View.VISIBLE);
                    proceedGreyButton.setVisibility(View.GONE);
                    loginType = login;
                    countryImage = image;
                }


            }

            @Override
            public void onBrandSelected(Boolean selected, String c, String image, List<Country> co) {

            }
        });

        countryList.setAdapter(countryAdapter);

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // loginType is set only by a selection, and Proceed appears only after one; a
                // value other than "password" or "otp" makes this click do nothing.
                if (loginType.equals("password")) {
                    Intent mIntent = new Intent(NewCountrySelectionActivity.this, LoginWithPasswordActivity.class);
                    mIntent.putExtra("brand", brandName);
                    mIntent.putExtra("country", country);
                    mIntent.putExtra("brand_image", brandImage);
                    mIntent.putExtra("country_image", countryImage);
                    startActivity(mIntent);
                } else if (loginType.equals("otp")) {
                    Intent mIntent = new Intent(NewCountrySelectionActivity.this, LoginActivity.class);
                    mIntent.putExtra("brand", brandName);
                    mIntent.putExtra("country", country);
                    mIntent.putExtra("brand_image", brandImage);
                    mIntent.putExtra("country_image", countryImage);
                    startActivity(mIntent);
                }

            }
        });
    }

    /**
     * These lifecycle overrides only delegate to super.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
