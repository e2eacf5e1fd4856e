/*
 * Shows one career-progression entry. On create, resume and restart it asks the API service for
 * the entry's details, sending the token and user id from the "UID" preferences and the cp_id and
 * ucp_id intent extras. It then fills the header views and hands the returned modules to a
 * ModulesAdapter in a vertical list, keeping a transparent progress dialog up until the request
 * answers. Module clicks come back through onModuleClick, which copies the module's learning items
 * into the static learningItems list and opens a checklist screen for open modules. Toolbar icons
 * and the menu action view route to other screens.
 */
package com.telrovio.learningcoursedominos.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.learning.common.adapter.ModuleListener;
import com.learning.common.adapter.ModulesAdapter;
import app.learning.core.listener.NotificationCountCallback;
import com.telrovio.learningcoursedominos.network.ApiClient;
import com.telrovio.learningcoursedominos.MainActivity;
import com.telrovio.learningcoursedominos.Model.CPIntgration.LearningItem;
import com.telrovio.learningcoursedominos.Model.CPIntgration.Modules;
import com.telrovio.learningcoursedominos.Model.CPNew.CPDashboardNew;
import com.telrovio.learningcoursedominos.R;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CPDetailActivity extends AppCompatActivity implements ModuleListener.OnModuleClickListener {

    public RecyclerView recyclerView;
    public ModulesAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * The same list instance is reused across reloads; it is cleared and refilled rather than
     * reassigned.
     */
    public List<Modules> modules;
    /**
     * One Dialog serves every load; loadCpDetails resets its content view and shows it again each
     * time.
     */
    public Dialog progressDialog = null;
    /**
     * Static, so the values read in onCreate are shared by every instance and outlive this one;
     * loadCpDetails and setupBadge send them with each request.
     */
    public static String token, userId;
    //Toolbar Views
    public ImageView backArrow;
    public LinearLayout hamburgerIcon;
    public ImageView notificationIcon;
    public ImageView bottomImage;
    public TextView titleText;
    public TextView progressText;
    public TextView assignedDateText;
    public ImageView coverImage;
    public ImageView brandLogo;
    public ImageView countryLogo;
    public String brand;
    public String country;
    /**
     * Static holder for the learning items of the last clicked module; onModuleClick replaces its
     * contents before starting the next screen, and onCreate gives it a fresh empty list.
     */
    public static List<LearningItem> learningItems;
    /**
     * Read from the launching intent in onCreate; being static, a later instance overwrites
     * whatever an earlier one read.
     */
    public static String cpId;
    public static String ucpId;
    public Toolbar toolbar;
    public Bundle extras;
    public int counter;
    /**
     * Set by loadCpDetails from the progress dialog's layout; it stays null until the first load.
     */
    public AVLoadingIndicatorView loadingIndicator;
    public TextView cartBadge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cp_detail);
        learningItems = new ArrayList<>();

        // Each value falls back to an empty string when absent, and an empty token or user id is
        // then sent as is.
        SharedPreferences sharedPreferences = getSharedPreferences("UID", MODE_PRIVATE);
        token = sharedPreferences.getString("Token", "");
        userId = sharedPreferences.getString("UserId", "");
        brand = sharedPreferences.getString("brand", "");
        country = sharedPreferences.getString("country", "");
        // Expects the launching intent to carry extras with cp_id and ucp_id as strings; the casts
        // fail for other types.
        extras = getIntent().getExtras();
        cpId = (String) extras.get("cp_id");
        ucpId = (String) extras.get("ucp_id");
        toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        progressDialog = new Dialog(this);
        recyclerView = findViewById(R.id.recyclerView);
        hamburgerIcon = findViewById(R.id.hamburger_icon);
        notificationIcon = findViewById(R.id.notification);
        bottomImage = findViewById(R.id.botton_image);
        backArrow = findViewById(R.id.back_arrow);
        titleText = findViewById(R.id.title);
        progressText = findViewById(R.id.txtProgress);
        assignedDateText = findViewById(R.id.assigned_date);
        coverImage = findViewById(R.id.rel_cover);
        brandLogo = findViewById(R.id.brand_logo);
        countryLogo = findViewById(R.id.country_logo);

        // The brand preference string is used directly as the image source. It is loaded through
        // GlideToVectorYou so vector images can be drawn, then cross-faded in, cropped to a circle
        // and cached on disk automatically.
        GlideToVectorYou.init().with(this).getRequestBuilder().load(brand)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(brandLogo);
        // The country preference string is loaded with plain Glide, with no crop or transition.
        Glide.with(this).load(country)
                .into(countryLogo);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts CareerProgressionActivity on top without finishing this screen or
                // clearing the stack, unlike onBackPressed.
                startActivity(new Intent(CPDetailActivity.this, CareerProgressionActivity.class));
            }
        });

        bottomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CPDetailActivity.this, MainActivity.class));
            }
        });

        hamburgerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CPDetailActivity.this, HaumburgerActivity.class));
            }
        });

        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CPDetailActivity.this, NotificationActivity.class));
            }
        });

        // The list must exist before loadCpDetails runs, since its response handler and onRestart
        // both read it.
        modules = new ArrayList<>();
        layoutManager = new LinearLayoutManager(CPDetailActivity.this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // First load; onResume follows onCreate and calls loadCpDetails as well.
        loadCpDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_item, menu);
        MenuItem menuItem = menu.findItem(R.id.action_notification);
        View actionView = menuItem.getActionView();
        // Found inside the menu item's action view; setupBadge then requests the count.
        cartBadge = actionView.findViewById(R.id.cart_badge);
        setupBadge();
        // Taps on a menu item's custom action view are not routed to onOptionsItemSelected, so the
        // view needs its own listener.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CPDetailActivity.this, NotificationActivity.class));
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
    private void setupBadge() {
        // Sends the notification count request asynchronously with the stored token; the reply is
        // handled by a NotificationCountCallback built with this activity, not here.
        ApiClient.getApiService().getNotificationCount(token).enqueue(new NotificationCountCallback(this));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the details and module list are fetched again
        // each time.
        loadCpDetails();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Empties the list before the reload; onStart and onResume then run after onRestart, and
        // onResume loads again.
        if(modules.size()>0)
            modules.clear();
        loadCpDetails();
    }

    public void loadCpDetails() {
        // The dialog setup repeats on each call: a transparent background (ARGB color 0), the
        // progress_bar layout, and a fresh lookup of the indicator that showClick and hideClick
        // use.
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        progressDialog.setContentView(R.layout.progress_bar);
        loadingIndicator = progressDialog.findViewById(R.id.avi);
        showClick(loadingIndicator);
        progressDialog.show();

        // Asynchronous; Retrofit delivers the callback on the main thread, so it can update views
        // directly.
        Call<CPDashboardNew> call = ApiClient.getApiService().getCpDetail(token,userId,cpId,ucpId);
        call.enqueue(new Callback<CPDashboardNew>() {
            @Override
            public void onResponse(Call<CPDashboardNew> call, Response<CPDashboardNew> response) {
                // Dismissed first so the dialog closes for successful and error responses alike.
                progressDialog.dismiss();
                if (response.isSuccessful()) {

                    // Skips the update when the body is null or the activity is already destroyed,
                    // because Glide rejects loads tied to a destroyed activity.
                    if (response.body() != null && !isDestroyed()) {
                        // Uses the server cover image when it is a non-empty string, and the
                        // bundled cp_cover drawable otherwise.
                        if (response.body().getCpImage() != null && !response.body().getCpImage().equals(""))
                            Glide.with(CPDetailActivity.this)
                                    .load( response.body().getCpImage())
                                    .into(coverImage);
                        else
                            Glide.with(CPDetailActivity.this)
                                    .load(R.drawable.cp_cover)
                                    .into(coverImage);
                        titleText.setText(response.body().getCurrentCp());
                        assignedDateText.setText(response.body().getAssignedDate());
                        // The percentage gets a % suffix, so 75 becomes "75%"; the adapter below
                        // receives the same text.
                        progressText.setText(response.body().getCpPercentage()+"%");
                        // Cleared here as well because onResume reloads without clearing, and a
                        // second response would otherwise append a duplicate set.
                        if(!modules.isEmpty()){
                            modules.clear();
                        }
                        // Copies each returned module into the existing list, keeping the server's
                        // order.
                        for(int i=0;i<response.body().getModules().size();i++){
                            modules.add(response.body().getModules().get(i));
                        }

                        // Each response builds a new adapter with the entry title and percentage
                        // text and swaps it into the list.
                        adapter = new ModulesAdapter(CPDetailActivity.this, modules, response.body().getCurrentCp(), ""+response.body().getCpPercentage()+"%");
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    try {
                        progressDialog.dismiss();
                        // The error body is read as JSON with a "detail" field. If the body is
                        // missing, is not JSON or has no detail, the exception is caught below and
                        // no dialog appears.
                        final String detail = new JSONObject(response.errorBody().string()).getString("detail");
                        AlertDialog.Builder dialog = new AlertDialog.Builder(CPDetailActivity.this);
                        dialog.setMessage(detail);
                        dialog.setTitle("Alert !");
                        // Not cancelable, so the user must press Ok, which either leaves the
                        // screen or retries.
                        dialog.setCancelable(false);
                        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // the session moved to another device: go back to brand selection, otherwise retry
                                if(detail.equals("Token - You have logged into another device using the same login. Only one device is permitted at a single time")){
                                    Intent intent = new Intent(CPDetailActivity.this, NewBrandSelectionActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                                else
                                    loadCpDetails();
                            }
                        });
                        AlertDialog alertDialog = dialog.create();
                        alertDialog.show();
                        Log.e("Status", detail);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CPDashboardNew> call, Throwable t) {
                // On a network or conversion failure the dialog closes and the error is only
                // logged, leaving the current list unchanged.
                progressDialog.dismiss();
                Log.e("onFailure",""+t.getLocalizedMessage());
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes this activity, and a fresh CareerProgressionActivity then replaces the one beneath.
        startActivity(new Intent(CPDetailActivity.this, CareerProgressionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

    }

    @Override
    public void onModuleClick(String title, String percentage, final String moduleName, final String moduleId, String status, final String submoduleName, List<LearningItem> item, String submissionDoneBy) {
        // Clears and refills the static list in place rather than reassigning it, so the same list
        // object is kept.
        if(learningItems.size()>0)
            learningItems.clear();
        for(int j=0;j<item.size();j++)
            learningItems.add(item.get(j));
        Intent intent;
        // Only "open" and "close" are handled; any other status does nothing.
        if(status.equals("open")){
            // The "BA - Declaration" submodule gets the radio-list screen and every other open
            // submodule gets the checklist screen, both with the same extras.
            if(submoduleName.equals("BA - Declaration")){
                intent = new Intent(CPDetailActivity.this, ParticipantRadioListActivity.class);
            }
            else{
                intent = new Intent(CPDetailActivity.this, ParticipantsChecklistActivity.class);
            }
            // cp_id comes from the static field, not from the clicked module.
            intent.putExtra("cp_id", cpId);
            intent.putExtra("cp_title", title);
            intent.putExtra("score", percentage);
            intent.putExtra("module_name", moduleName);
            intent.putExtra("module_id", moduleId);
            intent.putExtra("submodule_name", submoduleName);
            intent.putExtra("submissionDoneBy", submissionDoneBy);
            startActivity(intent);
        }
        else if(status.equals("close")){
            Toast.makeText(getApplicationContext(), "You can open this section only when it's unlocked", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Acts on the indicator found by loadCpDetails, so it has an effect only after a load has
     * started.
     */
    public void hideClick(View view) {
        loadingIndicator.hide();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Still falls through to super, whose result is returned.
        if (id == R.id.action_notification) {
            startActivity(new Intent(this, NotificationActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void showClick(View view) {
        loadingIndicator.show();
    }

}
