/*
 * Binds each Country of the chosen brand to a tile and tracks a single selected position. On a tap
 * the tile's adapter position is stored and all tiles are rebound: the chosen one gets
 * selected_layout and the others blue_border. The SelectionListener is then told. The list and
 * listener are used as passed in.
 */
package b.learning.course.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import b.learning.course.SelectionListener;

import com.telrovio.learningcoursedominos.Model.BrandCountry.Country;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.UiUtils;

import java.util.List;

/**
 * One tile per country of the chosen brand in NewCountrySelectionActivity's grid: the country's flag and name.
 * A tap selects that tile alone and reports the country's id, flag and login type.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {

    public Activity activity;
    public List<Country> countries;
    public SelectionListener listener;
    /**
     * No tile matches -1, so the grid opens with every tile on blue_border until one is tapped.
     */
    public int selectedPosition = -1;

    public CountryAdapter(Activity activity, List<Country> countries, SelectionListener listener) {
        this.activity = activity;
        this.countries = countries;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.country_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Country country = countries.get(position);
        holder.countryName.setText(country.getCountryName());
        UiUtils.loadLogo(activity, country.getCountryLogo(), holder.countryLogo);
        // Assigned on each bind since recycled tiles would otherwise carry over an earlier tile's
        // highlight.
        holder.countryLayout.setBackgroundResource(position == selectedPosition ? R.drawable.selected_layout : R.drawable.blue_border);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is taken when the tap happens, so the stored index reflects
                // where the tile sits now.
                selectedPosition = holder.getAdapterPosition();
                // A full rebind removes the previous highlight; choosing tile 1 after tile 3
                // redraws both.
                notifyDataSetChanged();
                // The country id goes out as text, e.g. 9 becomes "9", together with the login
                // type; the flag passed is always true.
                listener.onCountrySelected(true, String.valueOf(country.getId()), country.getCountryLogo(), country.getLoginType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout countryLayout;
        public ImageView countryLogo;
        public TextView countryName;

        public ViewHolder(View itemView) {
            super(itemView);
            countryLayout = itemView.findViewById(R.id.country_layout);
            countryLogo = itemView.findViewById(R.id.country_image);
            countryName = itemView.findViewById(R.id.country_name);
        }
    }
}
