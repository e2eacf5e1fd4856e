/*
 * First step of a brand-then-country choice. It fetches brands from the API into a two-column
 * grid, and a selection records the brand id, its image and its countries. The countries go into
 * the static countries list, which NewCountrySelectionActivity reads directly when it opens, so a
 * brand must be selected before Proceed starts that screen with the brand and image extras.
 * loadBrands runs from onCreate, onResume and onRestart; each run shows the shared progress dialog
 * and replaces the adapter when a successful, non-null body arrives.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.learning.course.SelectionListener;
import b.learning.course.adapter.BrandAdapter;
import com.telrovio.learningcoursedominos.network.ApiClient;

import com.telrovio.learningcoursedominos.Model.BrandCountry.Brand;
import com.telrovio.learningcoursedominos.Model.BrandCountry.Country;
import com.telrovio.learningcoursedominos.R;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class NewBrandSelectionActivity extends AppCompatActivity {

    /**
     * Starts from the "brand" extra when extras exist, which can be null if that key is absent,
     * and is replaced by the id of each selected brand.
     */
    public String selectedBrand = "";
    public String brandImage = "";
    public Bundle intentExtras;
    public RecyclerView brandList;
    public BrandAdapter brandAdapter;

    public GridLayoutManager gridManager;
    public Button proceedButton;
    public Button proceedGreyButton;

    public AVLoadingIndicatorView loadingIndicator;

    public Dialog progressDialog = null;
    /**
     * Static list shared with the country screen; each onCreate replaces it with a new empty list,
     * and each brand selection refills it in place.
     */
    public static List<Country> countries;

    @Override
    public void onBackPressed() {
        // Back opens the home screen instead of finishing, so this activity stays in its task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void showClick(View v) {
        loadingIndicator.show();
    }

    public void hideClick(View v) {
        loadingIndicator.hide();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_brand_selection);

        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            selectedBrand = intentExtras.getString("brand");
        }

        // One dialog per activity instance, reused by every loadBrands call.
        progressDialog = new Dialog(NewBrandSelectionActivity.this);
        proceedButton = (Button) findViewById(R.id.proceed);
        proceedGreyButton = (Button) findViewById(R.id.proceed_grey);
        brandList = (RecyclerView) findViewById(R.id.recyclerView);


        countries = new ArrayList<>();


        gridManager = new GridLayoutManager(NewBrandSelectionActivity.this,  2, GridLayoutManager.VERTICAL, false);
        brandList.setLayoutManager(gridManager);



        // The countries reach the next screen through the static field, not the intent.
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(NewBrandSelectionActivity.this, NewCountrySelectionActivity.class);
                mIntent.putExtra("brand", selectedBrand);
                mIntent.putExtra("image", brandImage);
                startActivity(mIntent);
            }
        });

        // On a fresh start, onCreate and then onResume each call loadBrands, so two requests go
        // out; whichever answers last supplies the adapter that stays.
        loadBrands();

    }

    /**
     * Shows the loading dialog, fetches the brands and sets a new adapter. The dialog is dismissed
     * on every answer and on failure; the failure path also logs.
     */
    public final void loadBrands(){

        // The dialog is reconfigured on every call, and loadingIndicator is rebound to the view in
        // the newly set content.
        progressDialog.setCancelable(true);

        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 0);
        progressDialog.getWindow().setBackgroundDrawable(insetDrawable);

        progressDialog.setContentView(R.layout.progress_bar);
        loadingIndicator = (AVLoadingIndicatorView) progressDialog.findViewById(R.id.avi);
        showClick(loadingIndicator);
        progressDialog.show();

        // Retrofit runs the request off the main thread and on Android delivers the callbacks on
        // the main thread, so the views can be touched there.
        Call<List<Brand>> call = ApiClient.getApiService().getBrands();
        call.enqueue(new Callback<List<Brand>>() {
            @Override
            public void onResponse(Call<List<Brand>> call, Response<List<Brand>> response) {
                // Dismissed before the status check, so an error answer also closes it; a failed
                // or empty answer keeps whatever adapter was set before.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        List<Brand> brands = response.body();

                        brandAdapter = new BrandAdapter(NewBrandSelectionActivity.this, brands, new SelectionListener() {
                            @Override
                            public void onCountrySelected(Boolean selected, String c, String image, String loginType) {

                            }

                            @Override
                            public void onBrandSelected(Boolean selected, String id, String image, List<Country> c) {

                                // Only a callback with selected set records the brand and its image
                                // and reveals Proceed.
                                if(selected) {
                                    selectedBrand = id;
                                    brandImage = image;
                                    proceedButton.setVisibility(View.VISIBLE);
                                    proceedGreyButton.setVisibility(View.GONE);


                                    // The list is emptied and refilled rather than replaced, so it
                                    // holds only the latest selected brand's countries, e.g.
                                    // choosing a brand with 3 countries after one with 5 leaves 3.
                                    if(countries.size() > 0){
                                        countries.clear();
                                    }
                                    for (int i= 0; i< c.size(); i++){
                                        countries.add(c.get(i));
                                    }



                                }

                            }
                        });

                        brandList.setAdapter(brandAdapter);
                    }
                }

            }

            @Override
            public void onFailure(Call<List<Brand>> call, Throwable t) {
                progressDialog.dismiss();
                // The "" + concatenation turns a null message into the text "null".
                Log.e("Exception", "" + t.getMessage());
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the front, including after returning from the
        // country screen.
        loadBrands();
    }


    @Override
    public void onRestart() {
        super.onRestart();
        loadBrands();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
